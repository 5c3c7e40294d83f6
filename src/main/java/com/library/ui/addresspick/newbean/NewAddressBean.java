package com.library.ui.addresspick.newbean;

import java.util.List;

/**
 * Province node of the region tree; its children are the cities.
 */
public class NewAddressBean {
    private String regionId;
    private String crName;
    private List<NewCityBean> children;

    public String getRegionId() {
        return regionId;
    }

    public String getCrName() {
        return crName;
    }

    public List<NewCityBean> getChildren() {
        return children;
    }
}
