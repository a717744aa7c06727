/*
 * Holds a paged list of waybill entries: an envelope of flag, message, error_code and an int
 * max_page, plus a List of WayBillYJDataBean items. Each item carries protocol and waybill ids,
 * transport state, route, cargo, pricing, fees and loading schedule as text. Values go in through
 * setters and come out through getters unchanged, with no parsing or checks.
 */
package com.obviren.transportation.Entity;

import java.util.List;

public class WayBillYJBean {
    private String flag;
    private String message;
    private String error_code;
    /**
     * Primitive int, so an envelope whose page count was never set reads as 0 rather than null.
     */
    private int max_page;
    /**
     * Null until setData runs, so callers must tell a missing list apart from an empty one before
     * iterating.
     */
    private List<WayBillYJDataBean> data;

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
     * Returns the stored list itself, not a copy, so adding or removing items through it alters
     * this bean.
     */
    public List<WayBillYJDataBean> getData() {
        return data;
    }

    public void setData(List<WayBillYJDataBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an enclosing
     * WayBillYJBean. Code outside the class must create it through an existing outer instance, as
     * in bean.new WayBillYJDataBean(). This is unlike WayBillDetail.DataBean, which is static.
     */
    public class WayBillYJDataBean {
        private String protocol_id;
        private String waybill_id;
        /**
         * Free text; no set of allowed transport states is enforced, and no relation to other
         * fields is checked.
         */
        private String transport_state;
        private String load_address;
        private String unload_address;
        private String coal_cate;
        private String settle_name;
        private String load_type_name;
        /**
         * Price and fee fields are text, so a value such as "120" must be parsed before any
         * arithmetic, and null or non-numeric text has to be handled by the caller.
         */
        private String freight_price;
        private String freight_unit;
        private String load_fee;
        private String unload_fee;
        private String load_date;
        private String load_time;

        public String getProtocol_id() {
            return protocol_id;
        }

        public void setProtocol_id(String protocol_id) {
            this.protocol_id = protocol_id;
        }

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getTransport_state() {
            return transport_state;
        }

        public void setTransport_state(String transport_state) {
            this.transport_state = transport_state;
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
    }
}
