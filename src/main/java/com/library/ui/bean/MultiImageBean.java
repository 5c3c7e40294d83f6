package com.library.ui.bean;

/**
 * One picture in the photo grid and the image browser.
 */
public class MultiImageBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
