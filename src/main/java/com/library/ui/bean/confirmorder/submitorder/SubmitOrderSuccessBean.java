package com.library.ui.bean.confirmorder.submitorder;

import java.util.List;

/**
 * Submit result: the batch id and the orders created in it.
 */
public class SubmitOrderSuccessBean {
    private String batchPlaceId;
    private List<OrderListBean> orderList;

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }
}
