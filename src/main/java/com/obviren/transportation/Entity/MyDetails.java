/*
 * Models a dated list: data holds one DataBean per day, and each day has a time label and its own
 * list of ListInfoBean entries. A reader walks the outer list for the days and the inner list for
 * the entries in each day. Either list may be null when unset, so both levels need a null check.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 我的明细（BankRecode/viewDetails）：按日期分组的结算记录
 */
public class MyDetails {

    private String error_code;
    private String message;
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
     * 一天的记录
     */
    public static class DataBean {
        private String time;
        /**
         * list_info belongs to this day only; an empty list means a day with no entries.
         */
        private List<ListInfoBean> list_info;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListInfoBean> getList_info() {
            return list_info;
        }

        public void setList_info(List<ListInfoBean> list_info) {
            this.list_info = list_info;
        }
    }

    /**
     * 一条记录，withdraw_state：未提现 / 已提现 / 已支付
     */
    public static class ListInfoBean {
        private String protocol_code;
        /**
         * settle_money is text; totals for a day require parsing every entry and skipping or
         * guarding null values.
         */
        private String settle_money;
        private String get_w_time;
        /**
         * withdraw_state is a string label; match it exactly, since nothing here maps it to a
         * typed value, and an unknown value falls through any comparison.
         */
        private String withdraw_state;

        public String getProtocol_code() {
            return protocol_code;
        }

        public void setProtocol_code(String protocol_code) {
            this.protocol_code = protocol_code;
        }

        public String getSettle_money() {
            return settle_money;
        }

        public void setSettle_money(String settle_money) {
            this.settle_money = settle_money;
        }

        public String getGet_w_time() {
            return get_w_time;
        }

        public void setGet_w_time(String get_w_time) {
            this.get_w_time = get_w_time;
        }

        public String getWithdraw_state() {
            return withdraw_state;
        }

        public void setWithdraw_state(String withdraw_state) {
            this.withdraw_state = withdraw_state;
        }
    }
}
