/*
 * Contract for image loaders: resolve a URI to a local file, or load a URL into an image view.
 */
package com.library.ui.popupwindow.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Description: 图片加载器接口
 */
public interface XPopupImageLoader {

    File getImageFile(Context context, String uri);

    void loadImage(int position, String url, ImageView imageView);
}
