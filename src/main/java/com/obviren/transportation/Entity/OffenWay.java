/*
 * Models the frequent-routes list response: an error_code and message pair plus a list of DataBean
 * routes, each pairing a start province and city with an end province and city. Each place is
 * stored twice, as an id and as a display name, all as separate strings. The setters take each
 * value independently, so nothing ties an id to its name.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 常跑路线列表
 */
public class OffenWay {

    private String error_code;
    private String message;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * data is declared after the message accessors but is an ordinary field like the others, and
     * it is null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * route_id marks one route entry, and nothing here checks that it is unique within the
         * list.
         */
        private String route_id;
        /**
         * The source fields describe the start of the route in province-then-city order, each as
         * an id followed by its name; an id and a name set separately can disagree, since no check
         * links them.
         */
        private String source_prov_id;
        private String source_prov_name;
        private String source_city_id;
        private String source_city_name;
        /**
         * The end fields mirror the source fields for the destination, in the same id-then-name
         * order and with the same lack of any check between them.
         */
        private String end_prov_id;
        private String end_prov_name;
        private String end_city_id;
        private String end_city_name;

        public String getRoute_id() {
            return route_id;
        }

        public void setRoute_id(String route_id) {
            this.route_id = route_id;
        }

        public String getSource_prov_id() {
            return source_prov_id;
        }

        public void setSource_prov_id(String source_prov_id) {
            this.source_prov_id = source_prov_id;
        }

        public String getSource_prov_name() {
            return source_prov_name;
        }

        public void setSource_prov_name(String source_prov_name) {
            this.source_prov_name = source_prov_name;
        }

        public String getSource_city_id() {
            return source_city_id;
        }

        public void setSource_city_id(String source_city_id) {
            this.source_city_id = source_city_id;
        }

        public String getSource_city_name() {
            return source_city_name;
        }

        public void setSource_city_name(String source_city_name) {
            this.source_city_name = source_city_name;
        }

        public String getEnd_prov_id() {
            return end_prov_id;
        }

        public void setEnd_prov_id(String end_prov_id) {
            this.end_prov_id = end_prov_id;
        }

        public String getEnd_prov_name() {
            return end_prov_name;
        }

        public void setEnd_prov_name(String end_prov_name) {
            this.end_prov_name = end_prov_name;
        }

        public String getEnd_city_id() {
            return end_city_id;
        }

        public void setEnd_city_id(String end_city_id) {
            this.end_city_id = end_city_id;
        }

        public String getEnd_city_name() {
            return end_city_name;
        }

        public void setEnd_city_name(String end_city_name) {
            this.end_city_name = end_city_name;
        }

    }
}
