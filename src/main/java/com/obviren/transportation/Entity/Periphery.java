/*
 * Models the nearby-events response as just a list of DataBean events, each with a description, an
 * address and a list of picture strings. Unlike the other response beans shown here, it has no
 * error_code or message field.
 */
package com.obviren.transportation.Entity;

import java.util.List;

/**
 * 周边事件（Event/peripheryEvents）
 */
public class Periphery {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条事件：描述、地址、图片地址
     */
    public static class DataBean {
        private String event_desc;
        private String address;
        /**
         * An event can carry several pictures, and the list is null until set, which is not the
         * same as empty.
         */
        private List<String> event_pic;

        public String getEvent_desc() {
            return event_desc;
        }

        public void setEvent_desc(String event_desc) {
            this.event_desc = event_desc;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getEvent_pic() {
            return event_pic;
        }

        public void setEvent_pic(List<String> event_pic) {
            this.event_pic = event_pic;
        }
    }
}
