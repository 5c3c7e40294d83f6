/*
 * One page of order records plus hasNext, which reads false when absent, so a missing flag looks
 * like the last page.
 */
package com.library.ui.bean.orderlist;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrderListManagerBean {
    private List<OrderListRecordsBean> records;
    private boolean hasNext;

    public List<OrderListRecordsBean> getRecords() {
        return records;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
