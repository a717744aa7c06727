/*
 * Holds one message-detail response: a flag and a message string, plus a nested DataBean with a
 * title, a content and a ctime. Every value is a plain string with a getter and a setter, and
 * nothing here checks or converts it.
 */
package com.obviren.transportation.Entity;

/**
 * 消息详情（News/newsDetails）
 */
public class MyMessageInfoBean {

    /**
     * Status comes in flag here, not in the error_code field most other response beans in this
     * package use, so callers must read getFlag.
     */
    private String flag;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 消息内容
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * ctime is kept as an unparsed string, so any date formatting or comparison is done by the
         * caller.
         */
        private String ctime;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
