package com.library.ui.bean;

/**
 * One row of the common bottom popup: the text shown and a tag handed back when it is chosen.
 */
public class CommonBottomBean {
    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
