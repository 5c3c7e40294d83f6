/*
 * Holds share-reporting parameters for each share channel as raw, untyped Maps.
 */
package com.library.ui.bean;

import java.util.Map;

/**
 * Description:微信分享上报参数bean
 */
public class WxShareAnalysis {

    /**
     * Friends : WeChat
     * WechatMoments : Moments
     * CopyLink : Copy Link
     */

    private Map Friends;
    private Map WechatMoments;
    private Map CopyLink;

    public Map getFriends() {
        return Friends;
    }

    /**
     * Returns the WechatMoments field, so the getter name differs from the field it reads.
     */
    public Map getTimeline() {
        return WechatMoments;
    }

    public Map getCopyLink() {
        return CopyLink;
    }

}
