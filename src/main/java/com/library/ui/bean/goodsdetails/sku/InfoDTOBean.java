package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

/**
 * Fee items for one skuId. The list is returned as stored and may be null.
 */
public class InfoDTOBean {
    private String skuId;
    private List<FeeItemListBean> feeItemList;

    public String getSkuId() {
        return skuId;
    }

    public List<FeeItemListBean> getFeeItemList() {
        return feeItemList;
    }
}
