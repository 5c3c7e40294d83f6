/*
 * Extends TagBean with a name, a bold-display int and a timestamp. The fields are public, so
 * direct writes and the setters change the same state.
 */
package com.library.ui.bean.search;

import com.library.ui.widget.tagFlow.bean.TagBean;

public class SearchBean extends TagBean {


    public SearchBean(int fboldDisplay, String fname, long time) {
        this.fboldDisplay = fboldDisplay;
        this.fname = fname;
        this.time = time;
    }
    /**
     * The no-argument constructor leaves fboldDisplay at 0, fname null and time 0.
     */
    public SearchBean() {
    }
    public  int fboldDisplay;
    /// 标签名称
    public  String fname;

    public  int getFboldDisplay() {
        return fboldDisplay;
    }

    public  String getFname() {
        return fname;
    }

    public void setFboldDisplay(int fboldDisplay) {
        this.fboldDisplay = fboldDisplay;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
    public long time;
}
