/*
 * Read-only holder for one menu group: its id, name, show number and menu type, plus the
 * ArticleBean entries listed under it. It has getters but no setters.
 */
package module.bbmalls.me.bean;

import java.util.List;

public class AboutUsBean {

    private String id;
    private String faqMenuName;
    private String showNumber;
    private String menuType;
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
