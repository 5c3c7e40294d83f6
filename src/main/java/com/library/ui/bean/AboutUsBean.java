/*
 * Holds one FAQ menu entry: its id, menu type, display number and name, plus the ArticleBean list
 * under it. Only getters are declared, so nothing here sets the fields.
 */
package com.library.ui.bean;

import java.util.List;

public class AboutUsBean {
    private String id;
    private String menuType;
    private String showNumber;
    private String faqMenuName;
    private List<ArticleBean> articleList;

    public List<ArticleBean> getArticleList() {
        return articleList;
    }

    public String getFaqMenuName() {
        return faqMenuName;
    }

    public String getId() {
        return id;
    }

    public String getShowNumber() {
        return showNumber;
    }

    public String getMenuType() {
        return menuType;
    }
}
