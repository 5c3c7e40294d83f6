package com.library.common.bean;

import java.io.Serializable;

/**
 * A published app version: its number, the change notes, where to download it and its update
 * status ("1", "2" and "4" may be dismissed, other values force the update).
 */
public class UpdateApkVersionBean implements Serializable {

    private String version;
    private String content;
    private String app_url;
    private String status;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getStatus() {
        return status;
    }
}
