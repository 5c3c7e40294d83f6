package module.bbmalls.me.bean;

/**
 * Article node of the about-us list: the shared help-centre article plus the id of the menu group
 * it belongs to.
 */
public class ArticleBean extends com.library.ui.bean.ArticleBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
