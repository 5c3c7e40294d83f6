package com.library.ui.bean.goodsdetails.sku;

import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;

/**
 * Min-max price of a SKU on the details page; the same min/max price pair as the goods list's
 * SkuPriceDisplayDTO, so it takes its fields from there.
 */
public class PriceDisplayDTO extends SkuPriceDisplayDTO {
}
