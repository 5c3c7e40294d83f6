package com.library.ui.bean.logistics;

import java.util.List;

/**
 * One fulfillment order with its shipments.
 */
public class FulfillmentOrdersBean {
    private List<ShippingOrdersBean> shippingOrders;

    public List<ShippingOrdersBean> getShippingOrders() {
        return shippingOrders;
    }
}
