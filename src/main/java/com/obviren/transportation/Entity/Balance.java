/*
 * Holds the figures of one freight settlement: a status pair and a DataBean with freight price,
 * coal weight, fine and two settlement amounts, all kept as text. This class does no arithmetic,
 * so each amount keeps whatever value was set, even when the amounts disagree with each other.
 */
package com.obviren.transportation.Entity;

/**
 * 运费结算 DriverProtocol/settleInfo 的返回
 */
public class Balance {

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

    public static class DataBean {
        /**
         * Each figure is an independent String; converting with Double.parseDouble throws on null
         * or empty text, so check before parsing.
         */
        private String freight_price;
        private String coal_weight;
        /**
         * fined, settlement_cost and final_settlement_cost are not derived from one another here,
         * so a screen must not assume final equals settlement minus fine unless it computes that
         * itself.
         */
        private String fined;
        private String settlement_cost;
        private String final_settlement_cost;

        public String getFreight_price() {
            return freight_price;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public String getCoal_weight() {
            return coal_weight;
        }

        public void setCoal_weight(String coal_weight) {
            this.coal_weight = coal_weight;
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
    }
}
