/*
 * Models the waybill progress response: a flag and a message plus one data object. That object
 * holds a status string for each stage, an abnormal_state value, and the vehicle number, driver
 * name and driver phone. The seven stage fields run protocol, sign, load, sending, unload, confirm
 * and settle. Nothing here checks a stage value against the status names or enforces any order
 * between stages, so any combination can be set.
 */
package com.obviren.transportation.Entity;

/**
 * 运单进度（七个环节的状态 WAIT/DOING/END/CANCEL）Protocol/transportState 的返回
 */
public class WayBillYJStatusBean {

    /**
     * As with the message-detail bean, status comes in flag rather than error_code.
     */
    private String flag;
    private String message;
    private WayBillYJStatusDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WayBillYJStatusDataBean getData() {
        return data;
    }

    public void setData(WayBillYJStatusDataBean data) {
        this.data = data;
    }

    /**
     * The nested type is named WayBillYJStatusDataBean rather than DataBean, so outside code must
     * refer to it by that full name.
     */
    public static class WayBillYJStatusDataBean {
        /**
         * The stage fields are free strings, so a comparison with a status name is only as exact
         * as the equals call the caller uses, with case mattering.
         */
        private String protocol;
        private String sign;
        private String load;
        private String sending;
        private String unload;
        private String confirm;
        private String settle;
        /**
         * abnormal_state is not one of the seven stage fields; it is stored independently, and
         * this class does not tie it to their values.
         */
        private String abnormal_state;
        /**
         * The last three fields identify the vehicle and driver rather than any stage.
         */
        private String car_number;
        private String driver_name;
        private String driver_phone;

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public String getSending() {
            return sending;
        }

        public void setSending(String sending) {
            this.sending = sending;
        }

        public String getUnload() {
            return unload;
        }

        public void setUnload(String unload) {
            this.unload = unload;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getSettle() {
            return settle;
        }

        public void setSettle(String settle) {
            this.settle = settle;
        }

        public String getAbnormal_state() {
            return abnormal_state;
        }

        public void setAbnormal_state(String abnormal_state) {
            this.abnormal_state = abnormal_state;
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

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }
    }
}
