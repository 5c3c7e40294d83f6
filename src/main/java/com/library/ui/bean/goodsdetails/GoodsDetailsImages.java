package com.library.ui.bean.goodsdetails;

/**
 * One image of the goods details banner.
 */
public class GoodsDetailsImages {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
