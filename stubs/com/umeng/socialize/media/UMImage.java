/* Stand-in for Umeng share (com.umeng.socialize.media): an image to share, from its encoded bytes,
 * which it keeps. Nothing is ever sent to WeChat here. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final byte[] data;

    public UMImage(Context context, byte[] data) {
        this.data = data;
    }

    public void setThumb(UMImage thumb) {
    }

    /** The encoded image bytes it was made from. */
    public byte[] getData() {
        return data;
    }
}
