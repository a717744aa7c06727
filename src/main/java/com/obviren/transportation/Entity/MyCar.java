/*
 * Holds one vehicle record: a status pair and a DataBean of seven strings covering a check state,
 * the car number and phone, and four picture fields. Values are stored exactly as set, with no
 * validation.
 */
package com.obviren.transportation.Entity;

/**
 * 我的车辆（Car/myCarInfo）
 */
public class MyCar {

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
     * 车辆信息及四张照片地址
     */
    public static class DataBean {
        /**
         * check_state is free text; any branching on it must compare exact strings, and null
         * matches no state.
         */
        private String check_state;
        /**
         * car_number and car_phone are independent strings, and either can be null while the other
         * is set.
         */
        private String car_number;
        private String car_phone;
        /**
         * drive_license and road_license, like front_pic and side_pic below, are picture strings;
         * each can be null or empty on its own, so check each one before loading it.
         */
        private String drive_license;
        private String road_license;
        private String front_pic;
        private String side_pic;

        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCar_phone() {
            return car_phone;
        }

        public void setCar_phone(String car_phone) {
            this.car_phone = car_phone;
        }

        public String getDrive_license() {
            return drive_license;
        }

        public void setDrive_license(String drive_license) {
            this.drive_license = drive_license;
        }

        public String getRoad_license() {
            return road_license;
        }

        public void setRoad_license(String road_license) {
            this.road_license = road_license;
        }

        public String getFront_pic() {
            return front_pic;
        }

        public void setFront_pic(String front_pic) {
            this.front_pic = front_pic;
        }

        public String getSide_pic() {
            return side_pic;
        }

        public void setSide_pic(String side_pic) {
            this.side_pic = side_pic;
        }
    }
}
