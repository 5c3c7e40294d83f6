/*
 * Read-only pair of a store id and a seller id string, with no setters.
 */
package com.library.ui.bean.goodsdetails.sku;

public class YunLuShopInfoBean {
    private String storeId;//	云路storeId
    private String ylSellerId;//	云路店铺ID

    public String getStoreId() {
        return storeId;
    }

    public String getYlSellerId() {
        return ylSellerId;
    }
}
