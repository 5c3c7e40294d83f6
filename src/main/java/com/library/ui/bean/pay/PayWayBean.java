/*
 * Two public string fields with no accessors, read and written directly.
 */
package com.library.ui.bean.pay;

/**
 * @describe pay来的填写的去支付方式
 */

public class PayWayBean {

    public String payWay;

    public String payWayDesc;
}
