package com.library.common.widget.indexbar.bean;

import java.io.Serializable;

/**
 * Base of the rows listed with an IndexBar and a SuspensionDecoration. getTarget gives the text
 * the row is indexed by; IndexBar fills in its pinyin and its index letter (A-Z, or "#").
 */
public abstract class BaseIndexPinyinBean implements Serializable {

    private String baseIndexPinyin;
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
