/*
 * Holds a status pair and one DataBean of three strings: the account number, a phone number and a
 * total money value. Each accessor passes its value through untouched.
 */
package com.obviren.transportation.Entity;

/**
 * 余额提现：银行卡、合计金额、手机号（BankRecode/bankAndTotalMoney）
 */
public class CashWithdrawal {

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
     * 提现信息
     */
    public static class DataBean {
        /**
         * account_number is stored whole; any masking for display must be done by the caller.
         */
        private String account_number;
        private String phone;
        /**
         * total_money is text; convert it before comparing it with an entered withdrawal amount,
         * and expect null if it was never set.
         */
        private String total_money;

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
