/*
 * Read-only record of one created order, holding its id, order number and payment number as
 * strings, with getters only.
 */
package com.library.ui.bean.confirmorder.submitorder;

/**
 * One order created by a submit.
 */
public class OrderListBean {
    private String orderId;
    private String orderNo;
    private String paymentNo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }
}
