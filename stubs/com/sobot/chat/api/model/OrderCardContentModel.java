/* Stand-in for the Sobot chat SDK (com.sobot.chat): the order card a chat session starts with. */
package com.sobot.chat.api.model;

public class OrderCardContentModel {

    private String orderCode;
    private String statusCustom;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStatusCustom() {
        return statusCustom;
    }

    public void setStatusCustom(String statusCustom) {
        this.statusCustom = statusCustom;
    }
}
