/*
 * Holds a generic status result whose data slot is typed Object, so one class serves replies whose
 * payload varies or is empty.
 */
package com.obviren.transportation.Entity;

/**
 * 员工操作类接口的通用结果 {flag, message, data}，data 为空时是 ""。
 */
public class CarProcessShipperDBean {

    private String flag;
    private String message;
    private String error_code;
    /**
     * Check the runtime type with instanceof before casting data; an empty string and null are
     * distinct values here, and both must be handled.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
