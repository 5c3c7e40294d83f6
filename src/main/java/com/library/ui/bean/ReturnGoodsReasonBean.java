package com.library.ui.bean;

/**
 * One choice of the bottom reason/company popup: title is shown, code is sent.
 */
public class ReturnGoodsReasonBean {
    private String id;
    private String title;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
