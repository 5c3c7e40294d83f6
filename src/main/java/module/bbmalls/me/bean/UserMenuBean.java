package module.bbmalls.me.bean;

/**
 * One entry of a menu grid on the user page: title, icon, the tag that picks its action and the
 * badge count.
 */
public class UserMenuBean {

    private String title;
    private String tag;
    private int resId;
    private String number;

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

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
