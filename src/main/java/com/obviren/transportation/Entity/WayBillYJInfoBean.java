/*
 * Holds the full detail of one waybill entry: an envelope of flag, message, error_code and an int
 * max_page, plus a single WayBillYJInfoDataBean. That bean carries protocol and waybill ids and
 * codes, transport state, a show_cancel marker, creation time, route, cargo, vehicle type,
 * pricing, fees, the loading and unloading schedule, contact phones and a remark. All nested
 * values are plain strings that pass through setters and getters unchanged. The envelope keeps its
 * data object by reference.
 */
package com.obviren.transportation.Entity;

public class WayBillYJInfoBean {
    private String flag;
    private String message;
    private String error_code;
    /**
     * Primitive int, so it reads as 0 when never set, while the String fields start as null.
     */
    private int max_page;
    /**
     * One object rather than the List held by WayBillYJBean. It is null until setData runs, so
     * getData() must be checked before its getters are called.
     */
    private WayBillYJInfoDataBean data;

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
     * Returns the stored object itself, not a copy, so edits through it change what this envelope
     * holds.
     */
    public WayBillYJInfoDataBean getData() {
        return data;
    }

    public void setData(WayBillYJInfoDataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class: every instance is tied to an enclosing WayBillYJInfoBean and must
     * be created through one, as in info.new WayBillYJInfoDataBean(). The class keeps no other
     * link to the envelope.
     */
    public class WayBillYJInfoDataBean {
        /**
         * protocol_id and protocol_code are separate fields, and nothing checks that they describe
         * the same record. The same holds for waybill_id here versus any waybill field elsewhere.
         */
        private String protocol_id;
        private String waybill_id;
        private String transport_state;
        /**
         * Stored as text, not as a boolean, so any value including null is read back unchanged and
         * nothing here turns it into a yes/no answer.
         */
        private String show_cancel;
        private String ctime;
        private String load_address;
        private String unload_address;
        private String coal_cate;
        private String settle_name;
        private String load_type_name;
        private String car_type_name;
        private String freight_price;
        private String freight_unit;
        private String load_fee;
        private String unload_fee;
        private String load_date;
        private String load_time;
        /**
         * Wait time is text with no unit or format enforced; callers must parse it themselves
         * before comparing or adding it to the load time.
         */
        private String wait_time;
        private String unload_date;
        private String unload_time;
        private String source_person_phone;
        private String end_person_phone;
        private String remark;
        private String protocol_code;

        /**
         * Accessors do not follow field declaration order. When adding, removing or renaming a
         * field, find its getter and setter by name rather than by position.
         */
        public String getWait_time() {
            return wait_time;
        }

        public void setWait_time(String wait_time) {
            this.wait_time = wait_time;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getProtocol_code() {
            return protocol_code;
        }

        /**
         * Like every setter in this class, stores the argument as given, including null or blank
         * text, with no validation or trimming.
         */
        public void setProtocol_code(String protocol_code) {
            this.protocol_code = protocol_code;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProtocol_id() {
            return protocol_id;
        }

        public void setProtocol_id(String protocol_id) {
            this.protocol_id = protocol_id;
        }

        public String getTransport_state() {
            return transport_state;
        }

        public void setTransport_state(String transport_state) {
            this.transport_state = transport_state;
        }

        public String getShow_cancel() {
            return show_cancel;
        }

        /**
         * Overwrites any earlier value outright. Since show_cancel is plain text, the value set is
         * the exact value later returned by getShow_cancel.
         */
        public void setShow_cancel(String show_cancel) {
            this.show_cancel = show_cancel;
        }
    }
}
