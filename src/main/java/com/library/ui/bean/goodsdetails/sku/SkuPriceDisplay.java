package com.library.ui.bean.goodsdetails.sku;

import com.library.ui.bean.goodslist.SkuPriceDisplayDTO;

/**
 * Min-max price inside SkuExtendInfoDTO; the same min/max price pair as the goods list's
 * SkuPriceDisplayDTO, so it takes its fields from there.
 */
public class SkuPriceDisplay extends SkuPriceDisplayDTO {
}
