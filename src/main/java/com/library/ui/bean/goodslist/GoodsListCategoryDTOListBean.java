package com.library.ui.bean.goodslist;

/**
 * Category filter option of the goods list.
 */
public class GoodsListCategoryDTOListBean {
    private String categoryId;
    private String categoryNameZh;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryNameZh() {
        return categoryNameZh;
    }
}
