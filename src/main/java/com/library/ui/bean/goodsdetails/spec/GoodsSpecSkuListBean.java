package com.library.ui.bean.goodsdetails.spec;

/**
 * Spec SKU entry of GoodsSpecManagerBean.
 */
public class GoodsSpecSkuListBean {
}
