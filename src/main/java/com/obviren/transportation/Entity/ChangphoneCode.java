/*
 * Holds the same status triple as ChangePhone but has no data field, so it fits replies that
 * report only an outcome. flag and error_code are stored separately, and nothing here keeps the
 * two in step.
 */
package com.obviren.transportation.Entity;

/**
 * 验证码等只返回 error_code、message 的结果
 */
public class ChangphoneCode {

    private String flag;
    private String error_code;
    private String message;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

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
