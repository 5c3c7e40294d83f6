/* Stand-in for Umeng share (com.umeng.socialize), which no registry here serves. Sharing hands over
 * to the WeChat app, which is absent: share() reports the start and then an error that the platform
 * is not installed to the listener. The share last handed over is kept, so a test can see what
 * would have gone to WeChat. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private static volatile ShareAction lastShared;

    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShared = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable(platform + " is not installed"));
        }
    }

    /** The share last handed over, or null. */
    public static ShareAction lastShared() {
        return lastShared;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMImage getMedia() {
        return media;
    }
}
