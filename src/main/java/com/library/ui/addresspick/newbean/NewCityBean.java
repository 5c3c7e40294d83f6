package com.library.ui.addresspick.newbean;

import java.util.List;

/**
 * City node of the region tree; its children are the districts.
 */
public class NewCityBean {
    private String regionId;
    private String crName;
    private List<NewAreaBean> children;

    public String getRegionId() {
        return regionId;
    }

    public String getCrName() {
        return crName;
    }

    public List<NewAreaBean> getChildren() {
        return children;
    }
}
