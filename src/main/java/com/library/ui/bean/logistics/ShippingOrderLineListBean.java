package com.library.ui.bean.logistics;

import java.io.Serializable;

/**
 * One goods line of a shipment; Serializable because ShippingOrdersBean is passed in a Bundle.
 */
public class ShippingOrderLineListBean implements Serializable {
    private String skuImage;

    public String getSkuImage() {
        return skuImage;
    }
}
