package com.library.ui.addresspick.newbean;

/**
 * District node, the leaf of the region tree.
 */
public class NewAreaBean {
    private String regionId;
    private String crName;

    public String getRegionId() {
        return regionId;
    }

    public String getCrName() {
        return crName;
    }
}
