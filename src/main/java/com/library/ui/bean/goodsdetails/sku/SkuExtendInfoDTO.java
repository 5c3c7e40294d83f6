/*
 * Read-only bundle of an original price string, a list of flag type entries and a price display
 * object; each getter returns the held reference, which is null when unset.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

public class SkuExtendInfoDTO {
    private String originalPrice;
    private List<SkuFlagTypeInfoListBean> skuFlagTypeInfoList;
    private SkuPriceDisplay skuPriceDisplay;

    public SkuPriceDisplay getSkuPriceDisplay() {
        return skuPriceDisplay;
    }

    public List<SkuFlagTypeInfoListBean> getSkuFlagTypeInfoList() {
        return skuFlagTypeInfoList;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
