/*
 * Holds the result of an app update check as four read-only values: version code, version name,
 * new-feature text and the forced-update type flag.
 */
package com.library.ui.bean;

/**
 * Description:检测更新bean
 */
public class AppUpdateConfigRes {
    private long versionCode;//版本号
    private String versionName;//版本名称
    private String newFeature;//更新内容
    private int type;//0非强制更新 1强制更新

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public int getType() {
        return type;
    }
}
