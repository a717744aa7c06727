/*
 * Holds one waybill record inside an envelope of flag, message, error_code and max_page text, with
 * a single nested DataBean carrying the waybill's ids, route, cargo, pricing, schedule, contact
 * and state fields. Values go in through setters and come out through getters unchanged: nothing
 * is parsed, checked or derived. Every field is a String and starts as null. The envelope keeps
 * its DataBean by reference, so setData stores the given object and getData returns that same
 * object.
 */
package com.obviren.transportation.Entity;

public class WayBillDetail {
    /**
     * Null until setData runs, because no constructor fills it; code that calls
     * getData().getWaybill_id() or any other DataBean getter must handle the null case first.
     */
    private DataBean data;
    private String flag;
    private String message;
    private String error_code;
    /**
     * Kept as text here, unlike the int max_page in WayBillYJBean and WayBillYJInfoBean. A page
     * count must therefore be parsed by the caller, and an unset value reads as null rather than
     * 0.
     */
    private String max_page;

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

    public String getMax_page() {
        return max_page;
    }

    public void setMax_page(String max_page) {
        this.max_page = max_page;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * show up in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean outright; fields of the old and new objects
     * are never merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own with new WayBillDetail.DataBean() and needs no
     * enclosing WayBillDetail. It holds no link back to the envelope that stores it.
     */
    public static class DataBean {
        private String waybill_id;
        private String waybill_code;
        private String ctime;
        private String load_address;
        private String unload_address;
        private String coal_cate;
        private String settle_name;
        private String load_type_name;
        private String car_type_name;
        /**
         * Price, fees and car counts in this class are all text. Nothing converts or validates
         * them, so a freight_price of "35.5" stays the String "35.5", and any arithmetic must
         * parse it first and deal with null or non-numeric values.
         */
        private String freight_price;
        private String freight_unit;
        private String load_fee;
        private String unload_fee;
        /**
         * Loading and unloading moments are split into separate date and time strings with no
         * combined value, so comparing or ordering them is left to the caller.
         */
        private String load_date;
        private String load_time;
        private String wait_time;
        private String unload_date;
        private String unload_time;
        private String source_person_phone;
        private String end_person_phone;
        /**
         * The needed and remaining car counts are independent fields; nothing here keeps
         * remain_car_number at or below needed_car_number.
         */
        private String needed_car_number;
        private String remain_car_number;
        private String remark;
        private String termination_time;
        private String waybill_state;
        private String is_allow;

        public String getWaybill_id() {
            return waybill_id;
        }

        /**
         * Like every setter in this class, stores the argument as given, including null or blank
         * text, and gives no signal when a value is unusable.
         */
        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getWaybill_code() {
            return waybill_code;
        }

        public void setWaybill_code(String waybill_code) {
            this.waybill_code = waybill_code;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getLoad_address() {
            return load_address;
        }

        public void setLoad_address(String load_address) {
            this.load_address = load_address;
        }

        public String getUnload_address() {
            return unload_address;
        }

        public void setUnload_address(String unload_address) {
            this.unload_address = unload_address;
        }

        public String getCoal_cate() {
            return coal_cate;
        }

        public void setCoal_cate(String coal_cate) {
            this.coal_cate = coal_cate;
        }

        public String getSettle_name() {
            return settle_name;
        }

        public void setSettle_name(String settle_name) {
            this.settle_name = settle_name;
        }

        public String getLoad_type_name() {
            return load_type_name;
        }

        public void setLoad_type_name(String load_type_name) {
            this.load_type_name = load_type_name;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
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

        public String getWait_time() {
            return wait_time;
        }

        public void setWait_time(String wait_time) {
            this.wait_time = wait_time;
        }

        public String getUnload_date() {
            return unload_date;
        }

        public void setUnload_date(String unload_date) {
            this.unload_date = unload_date;
        }

        public String getUnload_time() {
            return unload_time;
        }

        public void setUnload_time(String unload_time) {
            this.unload_time = unload_time;
        }

        public String getSource_person_phone() {
            return source_person_phone;
        }

        public void setSource_person_phone(String source_person_phone) {
            this.source_person_phone = source_person_phone;
        }

        public String getEnd_person_phone() {
            return end_person_phone;
        }

        public void setEnd_person_phone(String end_person_phone) {
            this.end_person_phone = end_person_phone;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTermination_time() {
            return termination_time;
        }

        public void setTermination_time(String termination_time) {
            this.termination_time = termination_time;
        }

        /**
         * Free text with no fixed set of states enforced here, so any value, or null, is read back
         * exactly as it was set.
         */
        public String getWaybill_state() {
            return waybill_state;
        }

        public void setWaybill_state(String waybill_state) {
            this.waybill_state = waybill_state;
        }

        public String getIs_allow() {
            return is_allow;
        }

        /**
         * is_allow is a String rather than a boolean. Any text or null can be stored and read back
         * unchanged, and no yes/no conversion happens in this class.
         */
        public void setIs_allow(String is_allow) {
            this.is_allow = is_allow;
        }
    }
}
