/*
 * Pairs the id of a created order with a string returned alongside it, held in aliStr. Both are
 * stored and returned unchanged.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class CreateOrderResult {
    private String aliStr;
    private String orderId;

    public String getAliStr() {
        return aliStr;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAliStr(String aliStr) {
        this.aliStr = aliStr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
