/*
 * Holds a paged list of waybill rows plus status text, with the page count as an int and the rows
 * as a non-static inner class. Each StaffWayBillDataBean carries the same nineteen text fields, in
 * the same order, as WayBill.DataBean, so code mapping one to the other can copy field by field.
 * Values go in through setters and come out through getters unchanged; nothing is validated or
 * copied.
 */
package com.obviren.transportation.Entity;

import java.util.List;

public class StaffWayBillBean {

    private String flag;
    private String message;
    private String error_code;
    /**
     * Being an int, max_page defaults to 0 when never set, so a reader cannot tell an unset count
     * from a real 0. Text such as "3" has to be parsed before it can be passed to setMax_page.
     */
    private int max_page;
    private List<StaffWayBillDataBean> data;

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

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    /**
     * Returns the same list object that setData stored, or null if setData was never called.
     */
    public List<StaffWayBillDataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also change this bean's data.
     */
    public void setData(List<StaffWayBillDataBean> data) {
        this.data = data;
    }

    /**
     * Not static, so each row holds a hidden reference to an enclosing StaffWayBillBean. From
     * outside this class a row can only be created as outer.new StaffWayBillDataBean(), not with a
     * plain new.
     */
    public class StaffWayBillDataBean {

        private String waybill_id;
        private String waybill_code;
        private String load_address;
        /**
         * Latitude and longitude stay as strings. They must be parsed before any numeric use, e.g.
         * Double.parseDouble("112.5"), and null or malformed text throws at that point.
         */
        private String load_lat;
        private String load_lng;
        private String unload_address;
        private String unload_lat;
        private String unload_lng;
        private String freight_price;
        private String freight_unit;
        private String load_fee;
        private String unload_fee;
        /**
         * The two car counts are separate strings, with no check tying one to the other.
         */
        private String needed_car_number;
        private String remain_car_number;
        private String load_date;
        private String load_time;
        /**
         * termination_time and waybill_state are the two fields this row has beyond
         * OffenWayBill.DataBean. Both are free text, with no format or allowed set of values
         * enforced here.
         */
        private String termination_time;
        private String waybill_state;
        /**
         * Stored as a String, so callers comparing it to a literal must use equals, not ==.
         */
        private String is_allow;

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getWaybill_code() {
            return waybill_code;
        }

        public void setWaybill_code(String waybill_code) {
            this.waybill_code = waybill_code;
        }

        public String getLoad_address() {
            return load_address;
        }

        public void setLoad_address(String load_address) {
            this.load_address = load_address;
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

        public String getUnload_address() {
            return unload_address;
        }

        public void setUnload_address(String unload_address) {
            this.unload_address = unload_address;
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

        public String getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public String getFreight_unit() {
            return freight_unit;
        }

        public void setFreight_unit(String freight_unit) {
            this.freight_unit = freight_unit;
        }

        public String getLoad_fee() {
            return load_fee;
        }

        public void setLoad_fee(String load_fee) {
            this.load_fee = load_fee;
        }

        public String getUnload_fee() {
            return unload_fee;
        }

        public void setUnload_fee(String unload_fee) {
            this.unload_fee = unload_fee;
        }

        public String getNeeded_car_number() {
            return needed_car_number;
        }

        public void setNeeded_car_number(String needed_car_number) {
            this.needed_car_number = needed_car_number;
        }

        public String getRemain_car_number() {
            return remain_car_number;
        }

        public void setRemain_car_number(String remain_car_number) {
            this.remain_car_number = remain_car_number;
        }

        public String getLoad_date() {
            return load_date;
        }

        public void setLoad_date(String load_date) {
            this.load_date = load_date;
        }

        public String getLoad_time() {
            return load_time;
        }

        public void setLoad_time(String load_time) {
            this.load_time = load_time;
        }

        public String getTermination_time() {
            return termination_time;
        }

        public void setTermination_time(String termination_time) {
            this.termination_time = termination_time;
        }

        public String getWaybill_state() {
            return waybill_state;
        }

        public void setWaybill_state(String waybill_state) {
            this.waybill_state = waybill_state;
        }

        public String getIs_allow() {
            return is_allow;
        }

        public void setIs_allow(String is_allow) {
            this.is_allow = is_allow;
        }
    }
}
