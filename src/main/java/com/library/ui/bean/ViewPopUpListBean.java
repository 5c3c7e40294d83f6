/*
 * Read-only description of one browsing pop-up: its id, its client, module, push and push-user
 * type codes, a list of PopGoodsDTO goods, and a PopUpAdExtendDTO with the ad details.
 */
package com.library.ui.bean;

import java.util.List;

/**
 * Description:浏览弹窗
 */
public class ViewPopUpListBean {
    /**
     * The type codes are plain ints, so a missing value reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int clientType;
    private List<PopGoodsDTO> goodsList ;
    private String id;
    private int moduleType;
    private PopUpAdExtendDTO popUpAdExtendDTO;
    private int pushType;
    private int pushUserType;

    public int getClientType() {
        return clientType;
    }

    public List<PopGoodsDTO> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public int getModuleType() {
        return moduleType;
    }

    public PopUpAdExtendDTO getPopUpAdExtendDTO() {
        return popUpAdExtendDTO;
    }

    public int getPushType() {
        return pushType;
    }

    public int getPushUserType() {
        return pushUserType;
    }
}
