package com.library.ui.bean.h5;

/**
 * Message sent by the H5 page through appSendMessage; type selects the action.
 */
public class H5ParseBean {
    private String type;
    private String imageUrl;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
