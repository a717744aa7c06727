/*
 * Holds a paged list of records, each pairing ids, a car_number and two abnormal_ fields with a
 * nested object of seven stage strings. The structure is three levels deep: the outer bean owns a
 * List of StaffWayBillProtocolDataBean, and each of those owns one
 * StaffWayBillProtocolDataStateBean through transport_state. Both nested classes are non-static
 * inner classes. Building a state object by hand needs a data object as its enclosing instance,
 * and a data object needs an outer bean. No method does more than store or return a field.
 */
package com.obviren.transportation.Entity;

import java.util.List;

public class StaffWayBillProtocolBean {

    private String flag;
    private String message;
    private String error_code;
    /**
     * An int as in StaffWayBillBean, so an unset page count reads as 0.
     */
    private int max_page;
    /**
     * Same list reference in and out; null until setData is called.
     */
    private List<StaffWayBillProtocolDataBean> data;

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

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public List<StaffWayBillProtocolDataBean> getData() {
        return data;
    }

    public void setData(List<StaffWayBillProtocolDataBean> data) {
        this.data = data;
    }

    public class StaffWayBillProtocolDataBean {

        private String protocol_id;
        /**
         * The only non-String field of the row. It is null until set, so
         * getTransport_state().getLoad() on a fresh row throws NullPointerException.
         */
        private StaffWayBillProtocolDataStateBean transport_state;
        private String driver_id;
        /**
         * abnormal_state and abnormal_settle are free text; nothing here ties them to the stage
         * values in transport_state.
         */
        private String abnormal_state;
        private String car_number;
        private String abnormal_settle;

        public String getAbnormal_settle() {
            return abnormal_settle;
        }

        public void setAbnormal_settle(String abnormal_settle) {
            this.abnormal_settle = abnormal_settle;
        }

        public String getAbnormal_state() {
            return abnormal_state;
        }

        public void setAbnormal_state(String abnormal_state) {
            this.abnormal_state = abnormal_state;
        }

        public String getProtocol_id() {
            return protocol_id;
        }

        public void setProtocol_id(String protocol_id) {
            this.protocol_id = protocol_id;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public StaffWayBillProtocolDataStateBean getTransport_state() {
            return transport_state;
        }

        public void setTransport_state(StaffWayBillProtocolDataStateBean transport_state) {
            this.transport_state = transport_state;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        /**
         * Created as dataBean.new StaffWayBillProtocolDataStateBean(). Its seven fields are all
         * strings, and nothing enforces an order between them, so any mix of set and unset stages
         * can be stored.
         */
        public class StaffWayBillProtocolDataStateBean {

            private String protocol;
            private String sign;
            private String load;
            private String sending;
            private String unload;
            private String confirm;
            private String settle;

            public String getProtocol() {
                return protocol;
            }

            public void setProtocol(String protocol) {
                this.protocol = protocol;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getLoad() {
                return load;
            }

            public void setLoad(String load) {
                this.load = load;
            }

            public String getSending() {
                return sending;
            }

            public void setSending(String sending) {
                this.sending = sending;
            }

            public String getUnload() {
                return unload;
            }

            public void setUnload(String unload) {
                this.unload = unload;
            }

            public String getConfirm() {
                return confirm;
            }

            public void setConfirm(String confirm) {
                this.confirm = confirm;
            }

            public String getSettle() {
                return settle;
            }

            public void setSettle(String settle) {
                this.settle = settle;
            }
        }
    }
}
