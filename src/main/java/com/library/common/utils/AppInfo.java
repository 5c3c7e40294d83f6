/*
 * Holds one installed app's label, icon, package name and version, filled field by field through
 * setters with no checks, so a field left unset stays null or 0.
 */
package com.library.common.utils;

import android.graphics.drawable.Drawable;

/**
 * An installed app: name, icon, package and version.
 */
public class AppInfo {

    private String appName;
    private Drawable appIcon;
    private String packageName;
    private int versionCode;
    private String versionName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
