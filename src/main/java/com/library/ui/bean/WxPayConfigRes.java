/*
 * Holds the WeChat Pay app id, read and written through one getter and one setter.
 */
package com.library.ui.bean;

public class WxPayConfigRes {
    private String wxappid;//微信支付APPID

    public String getWxappid() {
        return wxappid;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }
}
