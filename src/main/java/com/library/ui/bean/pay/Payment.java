/*
 * Holds one payment's data: batch and order identifiers, a payment number, an amount, a call URL,
 * pay info, integer payWay and payChannel codes, and a mini-program id with a path. Every accessor
 * stores or returns its value unchanged, and no field depends on another. Choosing which fields
 * matter for a given payWay is up to callers.
 */
package com.library.ui.bean.pay;

public class Payment {

    private String batchPlaceId;
    private String orderId;
    private String orderPaymentNo;
    private String payAmt;
    private String callUrl;
    /**
     * payWay is an int here, while PayOrderManagerBean keeps payWay and payChannel as strings, so
     * moving values between the two beans requires conversion.
     */
    private int payWay;

    /**
     * Both int codes default to 0 when never set, which looks the same as an explicit 0.
     */
    private int payChannel;
    private String payInfo;

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPaymentNo() {
        return orderPaymentNo;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPaymentNo(String orderPaymentNo) {
        this.orderPaymentNo = orderPaymentNo;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    /**
     * miniProgramId and wxAppPayPath are set independently, default to null, and nothing checks
     * that both are present together.
     */
    private String  miniProgramId;
    private String  wxAppPayPath;

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getWxAppPayPath() {
        return wxAppPayPath;
    }

    public void setWxAppPayPath(String wxAppPayPath) {
        this.wxAppPayPath = wxAppPayPath;
    }
}
