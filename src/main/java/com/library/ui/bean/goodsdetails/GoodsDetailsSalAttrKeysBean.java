/*
 * Pairs a sale attribute with its values; only the value list can be replaced.
 */
package com.library.ui.bean.goodsdetails;

import java.util.List;

/**
 * One sale attribute (keyType is its name) with its values.
 */
public class GoodsDetailsSalAttrKeysBean {
    private String keyType;
    private List<GoodsDetailsItemAttrListBean> itemAttrList;

    public String getKeyType() {
        return keyType;
    }

    public List<GoodsDetailsItemAttrListBean> getItemAttrList() {
        return itemAttrList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show here.
     */
    public void setItemAttrList(List<GoodsDetailsItemAttrListBean> itemAttrList) {
        this.itemAttrList = itemAttrList;
    }
}
