/*
 * A getter-only title and description pair; both read null until populated.
 */
package com.library.ui.bean.goodsdetails;

public class PlatformAssureBean {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
