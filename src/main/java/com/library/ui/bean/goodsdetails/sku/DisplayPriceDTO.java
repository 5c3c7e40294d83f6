/*
 * Wraps a getter-only list of SkuPriceBean display prices; null until populated.
 */
package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

public class DisplayPriceDTO {
    private List<SkuPriceBean> skuDisplayPrice;

    public List<SkuPriceBean> getSkuDisplayPrice() {
        return skuDisplayPrice;
    }
}
