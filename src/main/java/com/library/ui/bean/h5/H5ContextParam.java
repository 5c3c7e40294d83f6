/*
 * Holds a string and an H5ParamPre object through plain getters and setters, with no validation,
 * copying or default beyond null.
 */
package com.library.ui.bean.h5;

public class H5ContextParam {

    private String spm_pre;
    private H5ParamPre param_pre;

    public String getSpm_pre() {
        return spm_pre;
    }

    public void setSpm_pre(String spm_pre) {
        this.spm_pre = spm_pre;
    }

    public H5ParamPre getParam_pre() {
        return param_pre;
    }

    public void setParam_pre(H5ParamPre param_pre) {
        this.param_pre = param_pre;
    }
}
