package com.library.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads an image url into an ImageView with Glide.
 */
public class ImageLoaderUtils {

    /**
     * isCenterCrop fills the view and crops the image; otherwise the image is fitted inside.
     */
    public static void load(Context context, ImageView imageView, String url, boolean isCenterCrop) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(url);
        if (isCenterCrop) {
            request = request.centerCrop();
        } else {
            request = request.fitCenter();
        }
        request.into(imageView);
    }
}
