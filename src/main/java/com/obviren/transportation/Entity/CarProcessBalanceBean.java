/*
 * Bundles a status triple (flag, message, error_code) with one DataBean of seven strings: five
 * money and weight figures and two type markers. The class does no checking or conversion. flag
 * and error_code are both stored, so a caller can test either one, and any member that is unset
 * reads as null.
 */
package com.obviren.transportation.Entity;

/**
 * StaffProtocol/settle 的结果：员工结算页的运费数据。
 */
public class CarProcessBalanceBean {

    /**
     * flag and error_code are separate fields, and nothing here keeps them consistent, so pick one
     * to branch on and use it everywhere.
     */
    private String flag;
    private String message;
    private String error_code;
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

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 运费、重量、罚款、结算金额；settle_type/over_type 为 ALLOW 或 REFUSE
     */
    public static class DataBean {
        /**
         * freight_price, weight, fined and both settlement costs are text; parse them before any
         * calculation, and guard against null or empty values, which make Double.parseDouble
         * throw.
         */
        private String freight_price;
        private String weight;
        private String fined;
        private String settlement_cost;
        private String final_settlement_cost;
        /**
         * Compare settle_type and over_type with equals against the literal markers; a null value
         * matches neither marker, so the code needs a branch for when neither value is present.
         */
        private String settle_type;
        private String over_type;

        public String getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getFined() {
            return fined;
        }

        public void setFined(String fined) {
            this.fined = fined;
        }

        public String getSettlement_cost() {
            return settlement_cost;
        }

        public void setSettlement_cost(String settlement_cost) {
            this.settlement_cost = settlement_cost;
        }

        public String getFinal_settlement_cost() {
            return final_settlement_cost;
        }

        public void setFinal_settlement_cost(String final_settlement_cost) {
            this.final_settlement_cost = final_settlement_cost;
        }

        public String getSettle_type() {
            return settle_type;
        }

        public void setSettle_type(String settle_type) {
            this.settle_type = settle_type;
        }

        public String getOver_type() {
            return over_type;
        }

        public void setOver_type(String over_type) {
            this.over_type = over_type;
        }
    }
}
