/*
 * Serializable search display settings: the list-or-card layout code and the sold-out icon switch,
 * both read-only.
 */
package com.library.ui.bean;

import java.io.Serializable;

public class SearchConfigResVO implements Serializable {
    private int searchShowListType;//查询结果商品展示方式 0列表,1卡片
    private boolean showSoldOutIcon;//商品缩略图是否展示已售罄icon  true 是  false 否

    public int getSearchShowListType() {
        return searchShowListType;
    }

    public boolean isShowSoldOutIcon() {
        return showSoldOutIcon;
    }
}
