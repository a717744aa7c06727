/*
 * Models the withdrawable-balance response: an error_code and message pair plus a list of DataBean
 * records, each with a record id, a time and a settled amount. Nothing here parses or totals the
 * amounts, so any sum across data is up to the caller.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 可提现余额（BankRecode/viewAllowWithdraw）
 */
public class MyYesBalance {

    private String error_code;
    private String message;
    /**
     * data is null until setData runs, which is different from an empty list, so callers should
     * check before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条可提现的记录
     */
    public static class DataBean {
        private String recode_id;
        /**
         * get_w_time is an unparsed string, and no ordering of records by it is applied here.
         */
        private String get_w_time;
        /**
         * settle_money is text, so each value must be parsed before it can be added to another.
         */
        private String settle_money;

        public String getRecode_id() {
            return recode_id;
        }

        public void setRecode_id(String recode_id) {
            this.recode_id = recode_id;
        }

        public String getGet_w_time() {
            return get_w_time;
        }

        public void setGet_w_time(String get_w_time) {
            this.get_w_time = get_w_time;
        }

        public String getSettle_money() {
            return settle_money;
        }

        public void setSettle_money(String settle_money) {
            this.settle_money = settle_money;
        }
    }
}
