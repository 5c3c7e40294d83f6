/*
 * Holds one receiver address as read-only strings, with an id beside the name for province, city
 * and area plus the detail line. itemType is the only settable field, which lets the same object
 * sit as a row in a multi-type list. Being Serializable, a whole address can be put into a Bundle
 * or Intent as one value.
 */
package com.library.ui.bean.confirmorder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Receiver address of the confirm page, also the address row of the order list (item type 7).
 */
public class OrderConfirmAddressBean implements MultiItemEntity, Serializable {
    private String addressId;
    private String consignee;
    private String phone;
    private String provinceId;
    private String province;
    private String cityId;
    private String city;
    private String areaId;
    private String area;
    private String detailAddress;
    /**
     * "1" marks the default address.
     */
    private String defaultAddress;
    /**
     * Defaults to 0, so a row added to a list adapter without setItemType reports type 0, not the
     * address row type 7.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getArea() {
        return area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * Returns the raw string; only "1" means default, so null or any other value means not
     * default.
     */
    public String getDefaultAddress() {
        return defaultAddress;
    }
}
