package com.library.ui.bean.aftersalelist;

import java.util.List;

/**
 * One page of the after-sale list.
 */
public class AfterSaleManagerBean {
    private List<AfterSaleRecordsBean> records;

    public List<AfterSaleRecordsBean> getRecords() {
        return records;
    }
}
