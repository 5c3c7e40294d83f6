package com.library.ui.bean.search;

import com.library.ui.widget.tagFlow.bean.TagBean;

/**
 * One hot search keyword, shown as a tag.
 */
public class SearchHotBean extends TagBean {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }
}
