package com.library.ui.bean.goodsdetails.spec;

/**
 * Spec list entry of GoodsSpecManagerBean.
 */
public class GoodsSpecListBean {
}
