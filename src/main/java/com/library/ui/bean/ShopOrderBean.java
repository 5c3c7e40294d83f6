package com.library.ui.bean;

/**
 * Sample item of the test layout binding.
 */
public class ShopOrderBean {
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
