/* Stand-in for Umeng share (com.umeng.socialize.media): an image to share, from its encoded bytes.
 * Nothing is ever sent to WeChat here, so the image is not kept. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, byte[] data) {
    }

    public void setThumb(UMImage thumb) {
    }
}
