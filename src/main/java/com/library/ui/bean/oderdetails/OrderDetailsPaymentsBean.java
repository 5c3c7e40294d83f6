/*
 * One payment's pay way and pay record id, held as strings with getters only; unset values read
 * null.
 */
package com.library.ui.bean.oderdetails;

/**
 * One payment of an order.
 */
public class OrderDetailsPaymentsBean {
    private String payWay;
    private String payRecordId;

    public String getPayWay() {
        return payWay;
    }

    public String getPayRecordId() {
        return payRecordId;
    }
}
