/*
 * Read-only holder for one advert module's image, numeric type, setting id and features text, with
 * no setters.
 */
package com.module.main.bean;

public class AvdBeanItem {

    private String moduleImg;
    private int moduleType;
    private String settingId;
    private String features;

    public String getModuleImg() {
        return moduleImg;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getSettingId() {
        return settingId;
    }

    public String getFeatures() {
        return features;
    }

}
