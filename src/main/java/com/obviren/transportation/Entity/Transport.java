/*
 * Models the tracking response: an error_code and message pair plus one DataBean with three
 * coordinate pairs, for the vehicle's current position and for the loading and unloading points.
 * Each latitude and longitude is a separate string field. A caller building a map point must read
 * both halves of a pair and parse them, for example Double.parseDouble on car_lat and car_lng.
 */
package com.obviren.transportation.Entity;

/**
 * StaffProtocol/sending 的结果：车辆当前位置与装、卸货地坐标（均为字符串）。
 */
public class Transport {

    private String error_code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 车辆、装货地、卸货地的经纬度
     */
    public static class DataBean {
        /**
         * The fields come in lat/lng pairs and are only usable together. Parsing an empty or
         * non-numeric value with Double.parseDouble throws NumberFormatException, so callers must
         * guard each half before building a point.
         */
        private String car_lat;
        private String car_lng;
        private String load_lat;
        private String load_lng;
        private String unload_lat;
        private String unload_lng;

        public String getCar_lat() {
            return car_lat;
        }

        public void setCar_lat(String car_lat) {
            this.car_lat = car_lat;
        }

        public String getCar_lng() {
            return car_lng;
        }

        public void setCar_lng(String car_lng) {
            this.car_lng = car_lng;
        }

        public String getLoad_lat() {
            return load_lat;
        }

        public void setLoad_lat(String load_lat) {
            this.load_lat = load_lat;
        }

        public String getLoad_lng() {
            return load_lng;
        }

        public void setLoad_lng(String load_lng) {
            this.load_lng = load_lng;
        }

        public String getUnload_lat() {
            return unload_lat;
        }

        public void setUnload_lat(String unload_lat) {
            this.unload_lat = unload_lat;
        }

        public String getUnload_lng() {
            return unload_lng;
        }

        public void setUnload_lng(String unload_lng) {
            this.unload_lng = unload_lng;
        }
    }
}
