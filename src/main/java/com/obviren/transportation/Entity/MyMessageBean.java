/*
 * Holds a flag, a message and a list of MyMessageDataBean entries, each with an id, category sign,
 * title, creation time and read state. This class has no error_code field, so status comes only
 * from flag and message.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 我的消息列表（News/newsList）
 */
public class MyMessageBean {

    private String flag;
    private String message;
    /**
     * data can be null when unset; check it before iterating or reading its size.
     */
    private List<MyMessageDataBean> data;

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

    public List<MyMessageDataBean> getData() {
        return data;
    }

    public void setData(List<MyMessageDataBean> data) {
        this.data = data;
    }

    /**
     * 一条消息：cate_sign 为 SYSTEM/OPERATE/AUDIT/WAYBILL/NOTICE，read_state 为 READ/NOT_READ
     */
    public static class MyMessageDataBean {
        private String mm_id;
        /**
         * cate_sign is plain text; an unknown value needs a default branch in any switch or equals
         * chain on it.
         */
        private String cate_sign;
        private String title;
        private String ctime;
        /**
         * read_state is compared as an exact string; a null or unexpected value matches neither
         * READ nor NOT_READ.
         */
        private String read_state;

        public String getMm_id() {
            return mm_id;
        }

        public void setMm_id(String mm_id) {
            this.mm_id = mm_id;
        }

        public String getCate_sign() {
            return cate_sign;
        }

        public void setCate_sign(String cate_sign) {
            this.cate_sign = cate_sign;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getRead_state() {
            return read_state;
        }

        public void setRead_state(String read_state) {
            this.read_state = read_state;
        }
    }
}
