/*
 * Holds the push SDK's app key, message secret and channel name, plus per-manufacturer
 * credentials. PushHelper reads them during SDK setup and during manufacturer channel
 * registration.
 */
package com.library.ui.upush;

/**
 * @description : Push常量
 */
public class PushConstants {
    /**
     * 友盟推送渠道名称
     */
    public static final String CHANNEL = "Umeng";

    /**
     * 友盟推送appKey
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * 友盟推送Secret
     */
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * 小米设备参数：小米的appId、appKey
     */
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";
    /**
     * OPPO设备参数
     */
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

}
