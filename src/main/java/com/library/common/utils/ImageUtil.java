package com.library.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.request.RequestOptions;
import com.library.common.R;

import java.io.File;

/**
 * 图片加载工具类 使用Glide
 * 默认加载方式，占位图：common_icon_default_logo，其他情况 请使用
 * 图片加载Api: com.library.common.utils.GlideRequests
 */
public class ImageUtil {

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvAvatar
     */
    public static void loadImg(Context context, String imageUrl, final ImageView mIvAvatar) {
        // Every loader without an explicit placeholder uses common_icon_default_logo.
        loadImg(context, imageUrl, R.drawable.common_icon_default_logo, mIvAvatar);
    }

    /**
     * glide 加载
     *
     * @param context
     * @param resId
     * @param mIvAvatar
     */
    public static void loadImg(Context context, int resId, final ImageView mIvAvatar) {
        loadImg(context, resId, R.drawable.common_icon_default_logo, false, mIvAvatar);
    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvPh
     */
    public static void loadImg(Context context, String imageUrl, int mIvPh,
                               final ImageView mIvAvatar) {
        loadImg(context, imageUrl, mIvPh, false, mIvAvatar);
    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param scaleType
     * @param mIvAvatar
     */
    public static void loadImg(Context context, String imageUrl, ScaleType scaleType,
                               final ImageView mIvAvatar) {
        loadImg(context, imageUrl, R.drawable.common_icon_default_logo, false, scaleType, mIvAvatar);
    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvPh
     * @param isCircle 是否圆形图片
     * @param mIvAvatar
     */
    public static void loadImg(Context context, String imageUrl, int mIvPh, boolean isCircle,
                               final ImageView mIvAvatar) {

        if (isGoneActivity(context)) {
            return;
        }
        // Plain file paths become file Uris first. Null or empty input is passed to Glide
        // unchanged.
        imageUrl = checkImageUrl(imageUrl);
        if (isCircle) {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(mIvPh)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(mIvAvatar);
        } else {
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(mIvPh)
                    .centerCrop()
                    .into(mIvAvatar);
        }
    }

    /**
     * glide 加载
     *
     * @param context
     * @param resId
     * @param mIvPh
     * @param isCircle 是否圆形图片
     * @param mIvAvatar
     */
    public static void loadImg(Context context, int resId, int mIvPh, boolean isCircle,
                               final ImageView mIvAvatar) {
        // Glide.with rejects an Activity that is already destroyed. Returning here skips the load
        // silently, as every overload that starts a load does.
        if (isGoneActivity(context)) {
            return;
        }
        if (isCircle) {
            GlideApp.with(context)
                    .load(resId)
                    .placeholder(mIvPh)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
                    .into(mIvAvatar);
        } else {
            GlideApp.with(context)
                    .load(resId)
                    .placeholder(mIvPh)
                    .centerCrop()
                    .into(mIvAvatar);
        }
    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvPh
     * @param isCircle 是否圆形图片
     * @param mIvAvatar
     */
    public static void loadImg(Context context, String imageUrl, int mIvPh, boolean isCircle,
                               ScaleType scaleType, final ImageView mIvAvatar) {
        if (isGoneActivity(context)) {
            return;
        }
        imageUrl = checkImageUrl(imageUrl);
        // The ImageView's own scale type is not read, only the argument. CENTER maps to
        // centerInside, CENTER_CROP to centerCrop, and every other value, including null, to
        // fitCenter.
        if (isCircle) {
            if (scaleType == ScaleType.CENTER_CROP) {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .centerCrop()
                        .apply(RequestOptions.circleCropTransform())
                        .into(mIvAvatar);
            } else if (scaleType == ScaleType.CENTER) {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .centerInside()
                        .apply(RequestOptions.circleCropTransform())
                        .into(mIvAvatar);
            } else {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .fitCenter()
                        .apply(RequestOptions.circleCropTransform())
                        .into(mIvAvatar);
            }
        } else {
            if (scaleType == ScaleType.CENTER_CROP) {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .centerCrop()
                        .into(mIvAvatar);
            } else if (scaleType == ScaleType.CENTER) {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .centerInside()
                        .into(mIvAvatar);
            } else {
                GlideApp.with(context)
                        .load(imageUrl)
                        .placeholder(mIvPh)
                        .fitCenter()
                        .into(mIvAvatar);
            }
        }
    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvAvatar
     * @param requestOptions
     */
    public static void loadImg(Context context, String imageUrl, final ImageView mIvAvatar,
                               RequestOptions requestOptions) {
        loadImg(context, imageUrl, R.drawable.common_icon_default_logo, mIvAvatar,
                requestOptions);
    }

    /**
     * glide 加载
     *
     * @param context
     * @param resId
     * @param mIvAvatar
     * @param requestOptions
     */
    public static void loadImg(Context context, int resId, final ImageView mIvAvatar,
                               RequestOptions requestOptions) {
        if (isGoneActivity(context)) {
            return;
        }
        // No placeholder is set here, unless requestOptions supplies one. Options passed in are
        // applied after centerCrop, so a transformation they carry takes precedence.
        GlideApp.with(context)
                .load(resId)
                .centerCrop()
                .apply(requestOptions)
                .into(mIvAvatar);

    }

    /**
     * glide 加载
     *
     * @param context
     * @param imageUrl
     * @param mIvPh
     * @param mIvAvatar
     * @param requestOptions
     */
    private static void loadImg(Context context, String imageUrl, int mIvPh,
                                final ImageView mIvAvatar, RequestOptions requestOptions) {
        if (isGoneActivity(context)) {
            return;
        }
        imageUrl = checkImageUrl(imageUrl);
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(mIvPh)
                .centerCrop()
                .apply(requestOptions)
                .into(mIvAvatar);
    }

    /**
     * True for an Activity that is finishing or destroyed, which Glide.with would reject.
     */
    private static boolean isGoneActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isDestroyed() || activity.isFinishing();
        }
        return false;
    }

    /**
     * 非 http/https/file/content/res 开头的地址视为本地文件路径，转成 file Uri
     *
     * @param imageUrl
     * @return
     */
    private static String checkImageUrl(String imageUrl) {
        // Null and "" are returned as is, so Glide treats them as a missing model.
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        // The http: and https: checks are case-sensitive, while file, content and res are compared
        // in lower case.
        if (!imageUrl.startsWith("http:")
                && !imageUrl.startsWith("https:")
                && !imageUrl.toLowerCase().startsWith("file://")
                && !imageUrl.toLowerCase().startsWith("content://")
                && !imageUrl.toLowerCase().startsWith("res://")) {
            imageUrl = Uri.fromFile(new File(imageUrl)).toString();
        }
        return imageUrl;
    }


}
