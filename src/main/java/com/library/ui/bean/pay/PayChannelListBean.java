/*
 * One pay channel with its code, label, pay way, balance and list of pay ways; payWay is the only
 * field with a setter.
 */
package com.library.ui.bean.pay;

import java.util.List;

/**
 * One pay channel of the pay page.
 */
public class PayChannelListBean {
    private String payChannel;
    private String payChannelDesc;
    private String payWay;
    /**
     * Balance in fen, for the balance channel.
     */
    private String balance;
    private List<PayWayBean> payWayList;

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChannelDesc() {
        return payChannelDesc;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * Fen as text, for example "1250" is 12.50 yuan once divided by 100; null when the channel has
     * no balance.
     */
    public String getBalance() {
        return balance;
    }

    public List<PayWayBean> getPayWayList() {
        return payWayList;
    }
}
