/*
 * Mutable container for a spec list and a spec SKU list; setters keep the passed references, so
 * caller edits show through the getters, and both stay null until set.
 */
package com.library.ui.bean.goodsdetails.spec;

import java.util.List;

public class GoodsSpecManagerBean {
    private List<GoodsSpecListBean> speList;
    private List<GoodsSpecSkuListBean> specSkuList;

    public List<GoodsSpecListBean> getSpeList() {
        return speList;
    }

    public void setSpeList(List<GoodsSpecListBean> speList) {
        this.speList = speList;
    }

    public List<GoodsSpecSkuListBean> getSpecSkuList() {
        return specSkuList;
    }

    public void setSpecSkuList(List<GoodsSpecSkuListBean> specSkuList) {
        this.specSkuList = specSkuList;
    }
}
