package com.library.ui.bean.goodslist;

/**
 * Brand filter option of the goods list.
 */
public class GoodsListBrandDTOListBean {
    private String brandId;
    private String brandNameZh;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandNameZh() {
        return brandNameZh;
    }
}
