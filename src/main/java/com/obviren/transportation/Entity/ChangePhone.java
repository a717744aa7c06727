/*
 * Holds a status triple (flag, error_code, message) plus a DataBean that carries a single string,
 * m_phone. The outer data field and m_phone are each null until they are set.
 */
package com.obviren.transportation.Entity;

/**
 * 修改手机号
 */
public class ChangePhone {

    private String flag;
    private String error_code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * m_phone is the only payload, so a caller reading it must first check that getData() is
         * not null.
         */
        private String m_phone;

        public String getM_phone() {
            return m_phone;
        }

        public void setM_phone(String m_phone) {
            this.m_phone = m_phone;
        }
    }
}
