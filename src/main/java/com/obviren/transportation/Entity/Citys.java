/*
 * Models a two-level region tree: data is a list of Province, and each Province has its own id and
 * name plus a list of City entries. Province and City declare the same id and name fields but are
 * separate classes.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 省市联动数据：省份列表，每个省份下有城市列表
 */
public class Citys {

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
     * data may be null or empty; check it before indexing, for example before selecting the first
     * province by default.
     */
    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }

    public static class Province {
        private String city_id;
        private String city_name;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        /**
         * city_list can be null or empty for a given province, so iterate only after a null check.
         */
        private List<City> city_list;

        public List<City> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<City> city_list) {
            this.city_list = city_list;
        }
    }

    /**
     * City has no child list, which ends the hierarchy at two levels; a selection is fully
     * described by one Province and one City.
     */
    public static class City {
        private String city_id;
        private String city_name;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

    }
}
