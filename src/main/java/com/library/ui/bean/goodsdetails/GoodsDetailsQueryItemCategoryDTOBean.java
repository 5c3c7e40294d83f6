/*
 * Holds only the goods' category id, a read-only string.
 */
package com.library.ui.bean.goodsdetails;

/**
 * Category of the goods.
 */
public class GoodsDetailsQueryItemCategoryDTOBean {
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }
}
