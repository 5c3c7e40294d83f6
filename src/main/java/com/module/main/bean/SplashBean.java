/*
 * Serializable splash entry; its nested link object must also be Serializable or writing the whole
 * entry fails.
 */
package com.module.main.bean;

import java.io.Serializable;

public class SplashBean implements Serializable{
    public String moduleUrl;
    public int moduleType;
    public String moduleImg;
    public LinkD linkDto;

    static class LinkD implements Serializable {
        public Object linkId;
        public Object spuid;
        public String desc;
    }
    public boolean openPage;
}
