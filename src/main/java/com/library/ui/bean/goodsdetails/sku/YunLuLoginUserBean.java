/*
 * Read-only login record of an access token, an openId, a buyer name and a nested shop info
 * object, none of which has a setter.
 */
package com.library.ui.bean.goodsdetails.sku;

public class YunLuLoginUserBean {
    private String accessToken;//	云路accessToken
    private String openId;//	云路openId
    private String buyer;//	采购商昵称
    private YunLuShopInfoBean ylShopInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getBuyer() {
        return buyer;
    }

    public YunLuShopInfoBean getYlShopInfo() {
        return ylShopInfo;
    }
}
