/*
 * Models the payment-voucher list response: an error_code and message pair plus a list of
 * vouchers. Each voucher has an order identifier, a picture string and the list of BankRecode
 * entries it covers. Because every voucher holds a list of its own, reaching a single record takes
 * two levels of iteration over data.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 支付凭证（BankVoucher/withdrawVoucherList）
 */
public class PaymentVoucher {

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
     * 一张支付凭证及其包含的结算记录
     */
    public static class DataBean {
        private String payment_order;
        /**
         * payment_pic is held as a raw string, and this class neither loads nor validates it.
         */
        private String payment_pic;
        /**
         * BankRecode is used with no import, so it is a type in this same package; this list is
         * null until setBank_recode_list is called.
         */
        private List<BankRecode> bank_recode_list;

        public String getPayment_order() {
            return payment_order;
        }

        public void setPayment_order(String payment_order) {
            this.payment_order = payment_order;
        }

        public String getPayment_pic() {
            return payment_pic;
        }

        public void setPayment_pic(String payment_pic) {
            this.payment_pic = payment_pic;
        }

        public List<BankRecode> getBank_recode_list() {
            return bank_recode_list;
        }

        public void setBank_recode_list(List<BankRecode> bank_recode_list) {
            this.bank_recode_list = bank_recode_list;
        }
    }
}
