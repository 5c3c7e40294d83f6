/*
 * Opens the PictureSelector image gallery or camera with fixed options and hands the chosen media
 * to a callback. It also turns a content Uri into a reduced Bitmap. Gallery launches compress
 * without cropping. Camera launches crop at 4:3 and use the dark style built by getDefaultStyle
 * plus a matching crop style. Both launch paths read the shared singleton's selection settings,
 * and a launch can raise the max selection count, which then persists for later launches. The
 * static bitmap helpers are separate: the Uri is read twice, first for its size and then for
 * downsampled pixels, and the result is re-encoded as JPEG until it is about 100 KB or less.
 */
package com.library.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.library.common.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PictureSelectorUtils {

    private static final String TAG = "PictureSelectorUtils";
    /**
     * Default request code used by the two-argument openGallery and passed through to forResult,
     * so the result is tied to this code.
     */
    public static final int PICTURE_SELECTOR_REQUEST_CODE = 1000;
    /**
     * Created on first use inside getInstance under the class lock, so every caller shares one
     * instance and its selection fields.
     */
    private static PictureSelectorUtils mInstance;
    /**
     * Read only by openGallery; openCamera gets its look from getDefaultStyle instead.
     */
    private boolean isWeChatStyle = true; //微信样式
    /**
     * No method here assigns this, so both launches pass PictureConfig.SINGLE to selectionMode.
     */
    private boolean isMULTIPLE = false; //是否图片多选
    /**
     * Shared by every launch and only ever raised: after openGallery(activity, code, 5, listener),
     * a later openGallery(activity, listener) still passes 5.
     */
    private int mMaxSelectNum = 1;

    /**
     * Every call takes the class lock, including calls made after the instance exists.
     */
    public static PictureSelectorUtils getInstance() {
        synchronized (PictureSelectorUtils.class) {
            if (null == mInstance) {
                mInstance = new PictureSelectorUtils();
            }
        }
        return mInstance;
    }

    /**
     * Uses PICTURE_SELECTOR_REQUEST_CODE and whatever max count an earlier call left, 1 if none
     * raised it.
     */
    public void openGallery(Activity activity, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        openGallery(activity, PICTURE_SELECTOR_REQUEST_CODE, mMaxSelectNum, onResultCallbackListener);
    }

    /**
     * Keeps the current shared max count, so only the request code is chosen here.
     */
    public void openGallery(Activity activity, int code, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        openGallery(activity, code, mMaxSelectNum, onResultCallbackListener);
    }

    public void openGallery(Activity activity, int code, int maxSelectNum, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // Values of 1 or less, including 0 and negatives, leave the field unchanged, so a launch
        // cannot lower it back to 1.
        if (maxSelectNum > 1) mMaxSelectNum = maxSelectNum;
        // forResult starts the gallery, and the selection is delivered to onResultCallbackListener
        // under the given code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// Extend engine
                .isWeChatStyle(isWeChatStyle)
                .isUseCustomCamera(false)
                .isWithVideoImage(false)// 图片和视频是否可以同选,只针对gif、视频 default false
                .maxSelectNum(mMaxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false) && enableCrop(false)有效,默认处理
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .isDisplayOriginalSize(true)  //原图按钮上是否显示原图大小
                .isEditorImage(false)
                .selectionMode(isMULTIPLE ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .setCameraImageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setCameraVideoFormat(".mp4")// 拍照保存视频格式后缀,默认mp4
                .setCameraAudioFormat(".amr")// 录音保存文件格式后缀
                .isEnableCrop(false)// 是否启动裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80) // 图片压缩后输出质量
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .withAspectRatio(3, 4) // 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .freeStyleCropMode(0)// 裁剪框拖动模式
                .isCropDragSmoothToCenter(false) // 截图框或预览框拖动时是否保持动画效果 
                .circleDimmedLayer(false) // 是否圆形裁剪 
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false  
                .showCropGrid(false) // 是否显示裁剪矩形网格  圆形裁剪时建议设为false  
                .isOpenClickSound(false) // 是否开启点击声音  
                .isPreviewEggs(false) // 预览图片时 是否增强左右滑动图片体验 
                .cutOutQuality(90) // 裁剪输出质量 默认100
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(code, onResultCallbackListener);
    }

    /**
     * Launches the camera rather than the gallery. Shots are cropped to 4:3 with a fixed crop box
     * and compressed at quality 60, and the window uses the custom styles built below.
     */
    public void openCamera(Activity activity, int code, int maxSelectNum, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {

        // Library default open and close animations for the picker window.
        PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();

        PictureParameterStyle mPictureParameterStyle = getDefaultStyle();

        // 动态自定义裁剪主题
        PictureCropParameterStyle mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(AppUtils.getInstance(), R.color.color_909090),
                ContextCompat.getColor(AppUtils.getInstance(), R.color.color_909090),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(AppUtils.getInstance(), R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);

        // Same raise-only rule as openGallery, and it changes the count seen by later gallery
        // launches too.
        if (maxSelectNum > 1) mMaxSelectNum = maxSelectNum;

        // The theme resource gives the base look, and setPictureStyle and setPictureCropStyle pass
        // the styles built above.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                // common  base theme style
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine()) // Extend engine
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册样式
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .maxSelectNum(mMaxSelectNum) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .isUseCustomCamera(false)
                .selectionMode(isMULTIPLE ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(false) // 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(60) // 图片压缩后输出质量
                .withAspectRatio(4, 3)// 裁剪比例
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .freeStyleCropMode(0)// 裁剪框拖动模式
                .isCropDragSmoothToCenter(false) // 截图框或预览框拖动时是否保持动画效果 
                .circleDimmedLayer(false) // 是否圆形裁剪 
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false  
                .showCropGrid(false) // 是否显示裁剪矩形网格  圆形裁剪时建议设为false  
                .isOpenClickSound(false) // 是否开启点击声音  
                .isPreviewEggs(false) // 预览图片时 是否增强左右滑动图片体验 
                .cutOutQuality(90) // 裁剪输出质量 默认100
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(code, onResultCallbackListener);
    }

    /**
     * Builds a new style object on each call, resolving colours against AppUtils.getInstance() as
     * the Context.
     */
    private PictureParameterStyle getDefaultStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // openCamera copies this false value into the crop style as well.
        mPictureParameterStyle.isChangeStatusBarFontColor = false;// 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isOpenCompletedNumStyle = false;// 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCheckNumStyle = false;//是否开启数字对号样式

        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.black_50);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_white);
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_btn_bottom_selector; // 列表底部 色值 文本图标
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_fa632d);// 底部预览文本色值
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_fa632d); //底部完成文本色值
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_white);

        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.picture_color_grey);

        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(AppUtils.getInstance(), R.color.white);
        // Turns on the library flag that hides the delete control in external preview.
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.folderTextColor = Color.parseColor("#4d4d4d");//相册列表字体颜色
        mPictureParameterStyle.folderTextSize = 16;
        return mPictureParameterStyle;
    }

    /**
     * Any exception from the Uri read or decode gives null, as do an unreadable header or a failed
     * decode that leaves compressImage with no bitmap. Note the argument order is (Uri, Context),
     * the reverse of getBitmapFormUri.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context mContext) {
        try {
            return getBitmapFormUri(mContext, uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the Uri twice. The first pass decodes only bounds, so no pixels are allocated. The
     * second decodes at the chosen sample size before JPEG re-encoding.
     */
    public static Bitmap getBitmapFormUri(Context activity, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // With inJustDecodeBounds set this returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // BitmapFactory leaves -1 in the size fields when the header cannot be decoded.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // A 3000x2000 landscape image gives 3000/480 = 6.25, so be = 6. A 1080x1920 portrait image
        // gives 1920/800 = 2.4, so be = 2. Square images take the width branch.
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            // The float division is truncated by the cast, e.g. 1000/480 = 2.08 gives 2.
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so be = 6 for a 3000x2000 image
        // decodes at 4, giving 750x500, not 500x333.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was read and closed, so a fresh one is opened for the pixel pass.
        input = activity.getContentResolver().openInputStream(uri);
        // This is null when the stream cannot be decoded, and compressImage then throws, which
        // getBitmapFromUri turns into null.
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * Re-encodes as JPEG at falling quality until the bytes fit the 100 KB limit or quality 0 has
     * been tried, then decodes
     * those bytes into a new Bitmap. The input bitmap is left as it was.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer KB division means anything under 103424 bytes already passes. Qualities 100, 90
        // down to 0 are tried, 11 at most, and the first pass repeats quality 100.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // Only JPEG quality changes; the decoded bitmap keeps the input's width and height and has
        // no alpha, since JPEG stores none.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

}
