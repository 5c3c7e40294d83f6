/*
 * Read-only wrapper around a single link string, which has no setter.
 */
package com.library.ui.bean.goodsdetails.sku;

public class ShortLinkResRpcDTO {
    private String link;

    public String getLink() {
        return link;
    }
}
