/*
 * Models the common-problems response: an error_code and message pair plus a list of DataBean
 * entries, each holding a title and a content string.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 常见问题列表（Event/commonProblemList）
 */
public class OffenProblem {

    private String error_code;
    private String message;
    /**
     * data stays null until set, so an absent list must be told apart from an empty one.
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
     * 一条问题：标题与答案（HTML）
     */
    public static class DataBean {
        private String title;
        /**
         * The class note says content is HTML, so it needs rendering as markup, not plain text,
         * and this class leaves it unescaped.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
