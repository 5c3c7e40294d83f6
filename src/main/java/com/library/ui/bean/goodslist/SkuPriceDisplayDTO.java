/*
 * Read-only min and max price strings; nothing checks that min is at most max.
 */
package com.library.ui.bean.goodslist;

public class SkuPriceDisplayDTO {
    private String minPrice;
    private String maxPrice;

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }
}
