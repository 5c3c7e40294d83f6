/*
 * One fee line for a sku: name, skuId, sup, type and val, all strings with getters only; the val
 * text is not parsed here.
 */
package com.library.ui.bean.goodsdetails.sku;

public class FeeItemListBean {
    private String name;
    private String skuId;
    private String sup;
    private String type;
    private String val;

    public String getName() {
        return name;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSup() {
        return sup;
    }

    public String getVal() {
        return val;
    }

    public String getType() {
        return type;
    }
}
