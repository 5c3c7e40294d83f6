package com.library.ui.bean.search;

import java.util.List;

/**
 * Keyword suggestions for the text typed so far.
 */
public class SearchKeysWordsListBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
