package module.bbmalls.me.bean;

/**
 * One row of the settings list. type is one of the SETTING_TYPE_* keys; aboutUsBean is set only on
 * the protocol rows (SETTING_TYPE_URL). A showMaxLine of 0 shows the wide separator under the row.
 */
public class SettingBean {

    private String title;
    private String type;
    private String explain;
    private int showMaxLine = 1;
    private AboutUsBean aboutUsBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getShowMaxLine() {
        return showMaxLine;
    }

    public void setShowMaxLine(int showMaxLine) {
        this.showMaxLine = showMaxLine;
    }

    public AboutUsBean getAboutUsBean() {
        return aboutUsBean;
    }

    public void setAboutUsBean(AboutUsBean aboutUsBean) {
        this.aboutUsBean = aboutUsBean;
    }
}
