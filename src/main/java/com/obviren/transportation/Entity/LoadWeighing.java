/*
 * Describes one loading weigh record: a status pair and a DataBean with a pound picture, the
 * vehicle and driver, three weight figures, the person who did the loading and the load time.
 * Every member is a String passed through unchanged, and any member that is never set reads as
 * null.
 */
package com.obviren.transportation.Entity;

/**
 * 装车过磅单 DriverProtocol/loadInfo 的返回
 */
public class LoadWeighing {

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
     * Check getData() for null before reading any weigh field.
     */
    public static class DataBean {
        /**
         * pound_pic is a picture value kept as text; handle an empty or null value before any
         * image load.
         */
        private String pound_pic;
        private String car_number;
        private String driver_name;
        /**
         * load_coal_weight, load_car_weight and load_weight are three separate strings; this class
         * computes none of them from the others, so they show as set even when they do not add up.
         */
        private String load_coal_weight;
        private String load_car_weight;
        private String load_weight;
        /**
         * load_person and load_time are plain text; load_time is not parsed into a date here.
         */
        private String load_person;
        private String load_time;

        public String getPound_pic() {
            return pound_pic;
        }

        public void setPound_pic(String pound_pic) {
            this.pound_pic = pound_pic;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getLoad_coal_weight() {
            return load_coal_weight;
        }

        public void setLoad_coal_weight(String load_coal_weight) {
            this.load_coal_weight = load_coal_weight;
        }

        public String getLoad_car_weight() {
            return load_car_weight;
        }

        public void setLoad_car_weight(String load_car_weight) {
            this.load_car_weight = load_car_weight;
        }

        public String getLoad_weight() {
            return load_weight;
        }

        public void setLoad_weight(String load_weight) {
            this.load_weight = load_weight;
        }

        public String getLoad_person() {
            return load_person;
        }

        public void setLoad_person(String load_person) {
            this.load_person = load_person;
        }

        public String getLoad_time() {
            return load_time;
        }

        public void setLoad_time(String load_time) {
            this.load_time = load_time;
        }
    }
}
