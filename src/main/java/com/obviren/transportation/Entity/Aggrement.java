/*
 * Carries one protocol record as a flat bag of strings: a status pair (error_code, message) at the
 * top and one DataBean with twenty-five text fields. Those fields cover the protocol, the shipper,
 * two contact parties, the driver and vehicle, the cargo, the route, the price, a penalty note and
 * bank details. Nothing is validated or converted here; each getter returns exactly what was last
 * set, or null if it was never set. A numeric value such as freight_price stays text, so the
 * caller must parse it.
 */
package com.obviren.transportation.Entity;

/**
 * 运单协议（承运协议）ProtocolRecode/protocolRecodeInfo 的返回
 */
public class Aggrement {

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
     * The whole record lives in this one bean, so a screen that shows the agreement reads every
     * line from here. Check getData() for null before reading any field.
     */
    public static class DataBean {
        /**
         * protocol_name, sketch, protocol_code and ctime identify and date the record; ctime is
         * text rather than a date type, so any ordering or formatting is left to the reader.
         */
        private String protocol_name;
        private String sketch;
        private String protocol_code;
        private String ctime;
        /**
         * shipper and shipper_address are separate strings, so either one can be null while the
         * other is set.
         */
        private String shipper;
        private String shipper_address;
        /**
         * The source and end parties each have a name and a phone field, set independently;
         * showing a name without its phone, or a phone without its name, needs its own null check.
         */
        private String source_person_name;
        private String source_person_phone;
        private String end_person_name;
        private String end_person_phone;
        /**
         * driver_name and driver_phone follow the same pattern as the contact pairs above, with no
         * link kept between the two values.
         */
        private String driver_name;
        private String driver_phone;
        /**
         * card_number and car_number differ by one letter but are separate fields; check which
         * getter a screen calls before changing either one.
         */
        private String card_number;
        private String car_number;
        /**
         * coal_cate, load_type_name, settle_name and car_type_name are display labels kept as raw
         * text, with no mapping to codes here.
         */
        private String coal_cate;
        private String load_type_name;
        private String settle_name;
        /**
         * load_address and unload_address are free text; nothing here checks that they differ or
         * that either is present.
         */
        private String load_address;
        private String unload_address;
        private String car_type_name;
        /**
         * freight_price is a String, so arithmetic needs an explicit parse; an empty or null value
         * throws when passed to Double.parseDouble, so guard before converting.
         */
        private String freight_price;
        /**
         * punish_describe is descriptive text, not an amount.
         */
        private String punish_describe;
        /**
         * bank_address and account_number are stored whole; any masking of the account for display
         * must be done by the caller.
         */
        private String bank_address;
        private String account_number;
        /**
         * fixed_content is one string that is returned as set, with no templating or substitution
         * done here.
         */
        private String fixed_content;

        public String getProtocol_name() {
            return protocol_name;
        }

        public void setProtocol_name(String protocol_name) {
            this.protocol_name = protocol_name;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getProtocol_code() {
            return protocol_code;
        }

        public void setProtocol_code(String protocol_code) {
            this.protocol_code = protocol_code;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
        }

        public String getShipper_address() {
            return shipper_address;
        }

        public void setShipper_address(String shipper_address) {
            this.shipper_address = shipper_address;
        }

        public String getSource_person_name() {
            return source_person_name;
        }

        public void setSource_person_name(String source_person_name) {
            this.source_person_name = source_person_name;
        }

        public String getSource_person_phone() {
            return source_person_phone;
        }

        public void setSource_person_phone(String source_person_phone) {
            this.source_person_phone = source_person_phone;
        }

        public String getEnd_person_name() {
            return end_person_name;
        }

        public void setEnd_person_name(String end_person_name) {
            this.end_person_name = end_person_name;
        }

        public String getEnd_person_phone() {
            return end_person_phone;
        }

        public void setEnd_person_phone(String end_person_phone) {
            this.end_person_phone = end_person_phone;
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

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCoal_cate() {
            return coal_cate;
        }

        public void setCoal_cate(String coal_cate) {
            this.coal_cate = coal_cate;
        }

        public String getLoad_type_name() {
            return load_type_name;
        }

        public void setLoad_type_name(String load_type_name) {
            this.load_type_name = load_type_name;
        }

        public String getSettle_name() {
            return settle_name;
        }

        public void setSettle_name(String settle_name) {
            this.settle_name = settle_name;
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

        public String getPunish_describe() {
            return punish_describe;
        }

        public void setPunish_describe(String punish_describe) {
            this.punish_describe = punish_describe;
        }

        public String getBank_address() {
            return bank_address;
        }

        public void setBank_address(String bank_address) {
            this.bank_address = bank_address;
        }

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public String getFixed_content() {
            return fixed_content;
        }

        public void setFixed_content(String fixed_content) {
            this.fixed_content = fixed_content;
        }
    }
}
