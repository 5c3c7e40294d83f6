/*
 * Wraps the list of fulfillment orders; the getter returns the held list reference, null when
 * unset.
 */
package com.library.ui.bean.logistics;

import java.util.List;

/**
 * Order logistics result.
 */
public class LogisticsManagerBean {
    private List<FulfillmentOrdersBean> fulfillmentOrders;

    public List<FulfillmentOrdersBean> getFulfillmentOrders() {
        return fulfillmentOrders;
    }
}
