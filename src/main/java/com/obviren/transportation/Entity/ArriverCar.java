/*
 * Models a sign-in record reply: a status pair plus one DataBean of seven text fields covering
 * where, when and by whom the sign-in was made, the vehicle and driver, and two picture values.
 * Every member is a plain String with a getter and setter and no checks, so any member that is
 * never set reads as null.
 */
package com.obviren.transportation.Entity;

/**
 * 到达装车点（签到记录）DriverProtocol/signInfo 的返回
 */
public class ArriverCar {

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
     * Callers should check getData() for null before reading any sign-in field.
     */
    public static class DataBean {
        private String sign_address;
        /**
         * sign_time is text, not a date type; parsing, ordering or formatting it is up to the
         * reader.
         */
        private String sign_time;
        private String sign_person;
        private String car_number;
        private String driver_name;
        /**
         * pick_coal_pic and transport_pic hold picture values as text; nothing here checks their
         * form, so an empty or null value must be handled before an image is loaded.
         */
        private String pick_coal_pic;
        private String transport_pic;

        public String getSign_address() {
            return sign_address;
        }

        public void setSign_address(String sign_address) {
            this.sign_address = sign_address;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getSign_person() {
            return sign_person;
        }

        public void setSign_person(String sign_person) {
            this.sign_person = sign_person;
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

        public String getPick_coal_pic() {
            return pick_coal_pic;
        }

        public void setPick_coal_pic(String pick_coal_pic) {
            this.pick_coal_pic = pick_coal_pic;
        }

        public String getTransport_pic() {
            return transport_pic;
        }

        public void setTransport_pic(String transport_pic) {
            this.transport_pic = transport_pic;
        }
    }
}
