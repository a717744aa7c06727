/*
 * Models the consignee-confirmation response: an error_code and message pair plus one DataBean
 * holding the confirmation picture, the person who confirmed and the confirmation time, all as
 * strings.
 */
package com.obviren.transportation.Entity;

/**
 * 货主确认收货 DriverProtocol/confirmInfo 的返回
 */
public class Shipper {

    private String error_code;
    private String message;
    /**
     * data is a single object, not a list, and it stays null until setData is called, so callers
     * should check it before reading the nested fields.
     */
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
        private String confirm_pic;
        private String confirm_person;
        /**
         * confirm_time is an unparsed string, so any formatting or comparison happens outside this
         * class.
         */
        private String confirm_time;

        public String getConfirm_pic() {
            return confirm_pic;
        }

        public void setConfirm_pic(String confirm_pic) {
            this.confirm_pic = confirm_pic;
        }

        public String getConfirm_person() {
            return confirm_person;
        }

        public void setConfirm_person(String confirm_person) {
            this.confirm_person = confirm_person;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }
    }
}
