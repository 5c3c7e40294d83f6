/*
 * Holds one courier company record as three strings with plain getters and setters and no checks,
 * so each field stays null until its setter is called.
 */
package com.library.ui.bean.returnflow;

/**
 * 快递公司列表bean
 */
public class ShoppingCompanyListBean {
    /**
     * Code, full name and short name are set independently, and nothing here keeps them consistent
     * with each other.
     */
    private String fcompanyCode;
    private String fcompanyName;
    private String fcompanyShortName;

    public String getFcompanyCode() {
        return fcompanyCode;
    }

    public void setFcompanyCode(String fcompanyCode) {
        this.fcompanyCode = fcompanyCode;
    }

    public String getFcompanyName() {
        return fcompanyName;
    }

    public void setFcompanyName(String fcompanyName) {
        this.fcompanyName = fcompanyName;
    }

    public String getFcompanyShortName() {
        return fcompanyShortName;
    }

    public void setFcompanyShortName(String fcompanyShortName) {
        this.fcompanyShortName = fcompanyShortName;
    }
}
