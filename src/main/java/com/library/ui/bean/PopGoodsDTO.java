/*
 * Holds one advertised goods' ids, name, image and price as strings; with no setters or
 * constructor, the fields are filled only by reflection, such as a JSON parser.
 */
package com.library.ui.bean;

/**
 * Goods shown in the home advert popup.
 */
public class PopGoodsDTO {
    private String spuId;
    private String cspuId;
    private String goodsName;
    private String goodsImg;
    private String goodsPrice;

    public String getSpuId() {
        return spuId;
    }

    public String getCspuId() {
        return cspuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }
}
