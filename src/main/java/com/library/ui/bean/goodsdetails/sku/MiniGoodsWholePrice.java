/*
 * Read-only holder of a start number, a maximum number and a price, all strings, with no setters
 * and no parsing.
 */
package com.library.ui.bean.goodsdetails.sku;

public class MiniGoodsWholePrice {
    private String startNum;
    private String maxNum;
    private String price;

    public String getStartNum() {
        return startNum;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getPrice() {
        return price;
    }
}
