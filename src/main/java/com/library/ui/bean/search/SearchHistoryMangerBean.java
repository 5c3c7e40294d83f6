/*
 * Wraps a list of SearchHistoryBean, stored as given and null until set.
 */
package com.library.ui.bean.search;

import java.util.List;

public class SearchHistoryMangerBean {
    private List<SearchHistoryBean> list;

    public List<SearchHistoryBean> getList() {
        return list;
    }

    public void setList(List<SearchHistoryBean> list) {
        this.list = list;
    }
}
