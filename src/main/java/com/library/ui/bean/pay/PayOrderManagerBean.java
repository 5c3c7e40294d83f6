/*
 * Holds a payment order's state as strings (current time, status, amount, channel, way and
 * pre-close time) plus lists of channel options and queried orders. Values pass through the
 * accessors unchanged. Because currentTime and preCloseTime are both strings, any countdown
 * between them is computed by callers after parsing.
 */
package com.library.ui.bean.pay;

import java.util.List;

public class PayOrderManagerBean {

    private String currentTime;
    /**
     * hasPayPassword is a string, not a boolean, so tests on it compare text, and no value is
     * normalized here.
     */
    private String hasPayPassword;
    private String orderStatus;
    /**
     * payAmt stays a string: arithmetic needs parsing by the caller, and no number format is
     * enforced.
     */
    private String payAmt;
    private String payChannel;
    private String orderPaymentNo;
    private String payWay;
    private String preCloseTime;
    /**
     * Both list setters keep the caller's list and the getters return it, so edits to a returned
     * list change this bean. Either list may be null.
     */
    private List<PayChannelListBean> payChannelList;
    private List<QueryOrderListBean> queryOrderList;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(String hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public List<PayChannelListBean> getPayChannelList() {
        return payChannelList;
    }

    public void setPayChannelList(List<PayChannelListBean> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPreCloseTime() {
        return preCloseTime;
    }

    public void setPreCloseTime(String preCloseTime) {
        this.preCloseTime = preCloseTime;
    }

    public List<QueryOrderListBean> getQueryOrderList() {
        return queryOrderList;
    }

    public void setQueryOrderList(List<QueryOrderListBean> queryOrderList) {
        this.queryOrderList = queryOrderList;
    }

    public String getOrderPaymentNo() {
        return orderPaymentNo;
    }
}
