package com.library.ui.bean.search;

import com.library.ui.widget.tagFlow.bean.TagBean;

/**
 * One search history keyword, shown as a tag.
 */
public class SearchHistoryBean extends TagBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
