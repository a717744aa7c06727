/*
 * Models the unloading weigh-ticket response: an error_code and message pair plus one DataBean for
 * a single weighing at unloading. It holds the ticket, the vehicle, the driver, three weight
 * readings, the person who recorded it and the time. Every value is a string, so any arithmetic on
 * the weights needs parsing first.
 */
package com.obviren.transportation.Entity;

/**
 * 卸车过磅单 DriverProtocol/unloadInfo 的返回
 */
public class UnLoadWeighing {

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

    public static class DataBean {
        /**
         * unload_pound is kept as a raw string, and this class does not interpret it.
         */
        private String unload_pound;
        private String car_number;
        private String driver_name;
        /**
         * The three weight fields are stored independently; this class neither computes one from
         * the others nor checks that they agree, so a caller relying on a relation between them
         * must check it itself.
         */
        private String unload_coal_weight;
        private String unload_car_weight;
        private String unload_weight;
        /**
         * unload_person and unload_time record who logged the weighing and when, and both stay
         * unparsed strings.
         */
        private String unload_person;
        private String unload_time;

        public String getUnload_pound() {
            return unload_pound;
        }

        public void setUnload_pound(String unload_pound) {
            this.unload_pound = unload_pound;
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

        public String getUnload_coal_weight() {
            return unload_coal_weight;
        }

        public void setUnload_coal_weight(String unload_coal_weight) {
            this.unload_coal_weight = unload_coal_weight;
        }

        public String getUnload_car_weight() {
            return unload_car_weight;
        }

        public void setUnload_car_weight(String unload_car_weight) {
            this.unload_car_weight = unload_car_weight;
        }

        public String getUnload_weight() {
            return unload_weight;
        }

        public void setUnload_weight(String unload_weight) {
            this.unload_weight = unload_weight;
        }

        public String getUnload_person() {
            return unload_person;
        }

        public void setUnload_person(String unload_person) {
            this.unload_person = unload_person;
        }

        public String getUnload_time() {
            return unload_time;
        }

        public void setUnload_time(String unload_time) {
            this.unload_time = unload_time;
        }
    }
}
