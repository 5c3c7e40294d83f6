/*
 * Supplies app-wide Glide settings through the AppGlideModule hooks. applyOptions gives the
 * GlideBuilder a disk cache of 1024 * 1024 * 100 = 104,857,600 bytes and default request options,
 * and isManifestParsingEnabled returns false.
 */
package com.library.common.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * 自定义GlideModule
 */
public class XYGlideModule extends AppGlideModule {
    /**
     * Both settings are written into the builder before Glide is built, so they apply to every
     * request.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1.磁盘缓存：应用内部缓存目录下的 GlideImgCache，大小 100M
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 1024 * 1024 * 100));

        // 2.默认使用 RGB_565，减少内存占用
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
    }

    // 不解析 manifest 文件中的 GlideModule 定义
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
