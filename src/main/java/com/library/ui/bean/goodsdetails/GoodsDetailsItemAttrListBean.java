package com.library.ui.bean.goodsdetails;

import java.util.List;

/**
 * One value of a sale attribute, e.g. a colour.
 */
public class GoodsDetailsItemAttrListBean {
    private String attrName;
    /**
     * The cspu ids that carry this value.
     */
    private List<String> cspuIdList;
    /**
     * Selection state kept on the page; public and read directly.
     */
    public boolean isChecked;
    public boolean noInventory;

    public String getAttrName() {
        return attrName;
    }

    public List<String> getCspuIdList() {
        return cspuIdList;
    }
}
