/*
 * Holds a pair of strings, protocol_code and settle_money, with plain accessors; settle_money
 * stays text, so summing several records requires parsing each value first.
 */
package com.obviren.transportation.Entity;

/**
 * 支付凭证中的一条结算记录
 */
public class BankRecode {

    private String protocol_code;
    private String settle_money;

    public String getProtocol_code() {
        return protocol_code;
    }

    public void setProtocol_code(String protocol_code) {
        this.protocol_code = protocol_code;
    }

    public String getSettle_money() {
        return settle_money;
    }

    public void setSettle_money(String settle_money) {
        this.settle_money = settle_money;
    }
}
