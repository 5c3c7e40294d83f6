/*
 * Describes a pop-up ad: background color, image address, target link with its description, link
 * id and link type, an id, and whether it closes through a button.
 */
package com.library.ui.bean;

/**
 * Description:弹窗广告参数
 */
public class PopUpAdExtendDTO {
    private String appBackColor;//背景色

    private String appImgUrl ;  //图片地址
    private String modAppUrl;   //跳转路径
    private String id;
    /**
     * Explicitly false until set. Only this field and id have setters; every other field is
     * read-only.
     */
    private boolean closeByButton = false;   //端外关闭
    private String modAppUrlDesc;
    private String modAppUrlLinkId;
    private String modAppUrlType;

    public String getAppBackColor() {
        return appBackColor;
    }

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public String getModAppUrl() {
        return modAppUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCloseByButton() {
        return closeByButton;
    }

    public void setCloseByButton(boolean closeByButton) {
        this.closeByButton = closeByButton;
    }

    public String getModAppUrlDesc() {
        return modAppUrlDesc;
    }

    public String getModAppUrlLinkId() {
        return modAppUrlLinkId;
    }

    public String getModAppUrlType() {
        return modAppUrlType;
    }
}
