package com.library.ui.bean;

/**
 * One environment in the host switch popup: display title, base URL and environment tag.
 */
public class SwitchAppIpBean {
    private String title;
    private String ip;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
