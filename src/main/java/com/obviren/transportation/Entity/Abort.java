/*
 * Holds one reply made of error_code, message and a data object that carries a single content
 * string. Every field is a plain String with a pass-through getter and setter, and each reads as
 * null until it is set.
 */
package com.obviren.transportation.Entity;

/**
 * 关于我们（Index/aboutUs）
 */
public class Abort {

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
     * A reader of content must first check getData() for null, because a reply without data leaves
     * the outer field unset.
     */
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
