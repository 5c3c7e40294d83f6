package com.library.ui.addresspick.newbean;

import java.util.List;

/**
 * Country node of the region tree; its children are the provinces.
 */
public class CountryBean {
    private List<NewAddressBean> children;

    public List<NewAddressBean> getChildren() {
        return children;
    }
}
