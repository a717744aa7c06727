/*
 * Represents one waybill row held as ten strings: a code, load and unload addresses, a freight
 * price with load and unload fees, a load date and time, and the needed and remaining car counts.
 * Every value stays as text, and nothing here validates it or relates one value to another.
 */
package com.obviren.transportation.Entity;

/**
 * 运单列表的一条运单（WayBillAdapter 使用）
 */
public class DataBean {

    /**
     * waybill_code is the only identifying field; keep it as text so that leading zeros or letters
     * survive.
     */
    private String waybill_code;
    private String load_address;
    private String unload_address;
    private String freight_price;
    /**
     * freight_price, load_fee and unload_fee are independent strings; a total needs each one
     * parsed and null-checked first.
     */
    private String load_fee;
    private String unload_fee;
    /**
     * load_date and load_time are stored apart, so combining them into a single moment is the
     * caller's job.
     */
    private String load_date;
    private String load_time;
    /**
     * needed_car_number and remain_car_number are counts kept as text; nothing here enforces
     * remain not exceeding needed, so compare them only after parsing both with Integer.parseInt.
     */
    private String needed_car_number;
    private String remain_car_number;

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

    public String getUnload_address() {
        return unload_address;
    }

    public void setUnload_address(String unload_address) {
        this.unload_address = unload_address;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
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
}
