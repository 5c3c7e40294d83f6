package com.library.ui.bean.goodslist;

/**
 * Trade type of a goods, also a filter option of the goods list.
 */
public class GoodsListOrderTypeDTOListBean {
    private String orderTypeId;
    private String orderTypeName;

    public String getOrderTypeId() {
        return orderTypeId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }
}
