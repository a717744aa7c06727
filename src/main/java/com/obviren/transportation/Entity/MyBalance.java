/*
 * Holds a status pair plus a DataBean with a single balance string.
 */
package com.obviren.transportation.Entity;

/**
 * 我的钱包：余额（BankRecode/myBalance）
 */
public class MyBalance {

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
     * balance：未提现的结算运费合计，无余额时为空串
     */
    public static class DataBean {
        /**
         * Test for null and for isEmpty before parsing, since Double.parseDouble("") throws
         * NumberFormatException and a null value throws as well.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
