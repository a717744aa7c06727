/*
 * Models the withdrawal result as only an error_code and a message string, with no data payload,
 * so success or failure has to be read from error_code alone.
 */
package com.obviren.transportation.Entity;

/**
 * 提现结果（BankRecode/withdraw）
 */
public class Withdrawals {

    private String error_code;
    private String message;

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
}
