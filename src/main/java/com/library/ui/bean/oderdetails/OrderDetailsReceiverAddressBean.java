/*
 * Receiver name, mobile and an address split into province, city, area and street text; getters
 * only, each null when unset, so joining them into one line must handle missing parts.
 */
package com.library.ui.bean.oderdetails;

/**
 * Receiver of an order.
 */
public class OrderDetailsReceiverAddressBean {
    private String receiverName;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getReceiverName() {
        return receiverName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
