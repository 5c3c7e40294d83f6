/*
 * Exposes WeChat sharing to React Native: mini program share and launch, single image and text go
 * straight to WxShareUtil, while multiple images are saved locally first. For each image URL, save
 * asks for storage permission, then saveBmpToAlbum downloads it through Glide on a worker thread,
 * copies it into the public Pictures folder, media-scans it and adds the resulting content Uri to
 * the batch list on the main thread. Once the list holds as many Uris as the batch has images, all
 * are shared in one call. wxShareMultiImages must set uriList and downLoadTimes before the saves
 * start, as saveBmpToAlbum reads them when it begins.
 */
package com.library.ui.rn;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.library.ui.popupwindow.enums.ImageType;
import com.library.ui.popupwindow.interfaces.XPopupImageLoader;
import com.library.ui.popupwindow.util.ImageHeaderParser;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.util.XPermission;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description: React-Native相关分享接口
 */
public class XYRNShare extends ReactContextBaseJavaModule {

    /**
     * Uris collected for the latest multi-image batch; replaced per call, and each save holds on
     * to the list that was current when it began.
     */
    private ArrayList<Uri> uriList;
    /**
     * Number of images in the latest batch, the size the collected list must reach before sharing.
     */
    private int downLoadTimes;

    public XYRNShare(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "XYRNShare";
    }



    /**
     * Reads title, desc, path, cover image URL and type from the map and hands them to
     * WxShareUtil.urlAndUriToBitMap.
     */
    @ReactMethod
    private void wxShareMiniProgam(ReadableMap params ,Promise promise) {
        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            if (promise != null) {
                promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
            }
            return;
        }

        try {


            Map map = params.toHashMap();
            final String title = (String) map.get("title");          //小程序消息title
            final String desc = (String) map.get("desc");       //小程序消息desc
            final String path = (String) map.get("path");    //小程序page路径
            final String hdImageUrl = (String) map.get("image");   //小程序消息封面图片的URL
            // JavaScript numbers arrive as Double; a non-number type fails this cast and rejects
            // the promise.
            final Double type = (Double) map.get("type");      //小程序类型
            String userName="";
            // Only type 0 after flooring, so 0.0 or 0.5 alike, sets the username; a missing or
            // other type leaves it empty.
            if(type!=null&&(int)Math.floor(type)==0){
                userName = "YOUR_MINI_PROGRAM_USERNAME";

            }

            WxShareUtil.urlAndUriToBitMap(currentActivity
                    ,path
                    ,title
                    ,desc
                    ,hdImageUrl
                    ,1
                    ,0
                    ,userName
            );

            // Resolves as soon as urlAndUriToBitMap returns.
            if(promise!=null){

                promise.resolve("success");

            }

        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat share mini program error:", ex);
            }
        }

    }


    /**
     * Unlike the other calls, this one does no activity check; only path and type are read.
     */
    @ReactMethod
    private void wxLaunchMiniProgam(ReadableMap params ,Promise promise) {


        try {


            Map map = params.toHashMap();
            final String path = (String) map.get("path");    //小程序page路径
            final Double type = (Double) map.get("type");      //小程序类型

            String userName="";
            if(type!=null&&(int)Math.floor(type)==0){
                userName = "YOUR_MINI_PROGRAM_USERNAME";

            }

            WxShareUtil.LaunchMiniApp(path,userName);

            if(promise!=null){
                promise.resolve("success");
            }
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat launch mini program error:", ex);
            }
        }

    }


    @ReactMethod
    private void wxShareImage(ReadableMap params ,Promise promise) {


        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            if (promise != null) {
                promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
            }
            return;
        }

        try {


            Map map = params.toHashMap();
            final String image = (String) map.get("image");
            // Casting through double unboxes the value, so a missing scene throws and rejects the
            // promise; 1.0 floors to scene 1.
            final int scene = (int)Math.floor((double) map.get("scene"));


            //分享图片
            if(!TextUtils.isEmpty(image)){

                WxShareUtil.urlAndUriToBitMap(currentActivity
                        ,null
                        ,null
                        ,null
                        ,image
                        ,2
                        ,scene
                        ,null
                );

            }



            // Resolves also when image is empty, in which case nothing is shared.
            promise.resolve("success");
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat share webpage error:", ex);
            }
        }

    }

    @ReactMethod
    private void wxShareMultiImages(ReadableMap params ,Promise promise) {

        try {
        Map map = params.toHashMap();
        // Elements are taken as strings without a check; toHashMap returns the JavaScript array as
        // a list.
        final List<String> images = (List<String>) map.get("images");

            // An absent or empty list counts as done and resolves without sharing.
            if(images==null||images.isEmpty()){
                if(promise!=null){
                    promise.resolve("success");
                }
                return;
            }
            // The batch size that saveBmpToAlbum compares against once each image is saved.
            this.downLoadTimes= images.size();
            Activity currentActivity = getCurrentActivity();

            if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
                if (promise != null) {
                    promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
                }
                return;
            }

            // A fresh list per call. Each save keeps the list and count current when it starts,
            // so an overlapping call does not mix batches.
            uriList = new ArrayList<Uri>();
                // Saves run independently, so Uris enter the list in the order scans finish, not
                // the order of the images.
                for(int i=0;i<images.size();i++){
                    save(currentActivity, images.get(i));
                }
            // Resolves after the saves are started; the combined share happens later, once the
            // last Uri arrives.
            if(promise!=null){
                promise.resolve("success");
            }
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat share multi images error:", ex);
            }
        }
            }

    @ReactMethod
    private void wxShareText(ReadableMap params ,Promise promise) {

        Activity currentActivity = getCurrentActivity();

        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            if (promise != null) {
                promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
            }
            return;
        }

        try {


            Map map = params.toHashMap();
            final String text = (String) map.get("text");
            // Same unboxing as in wxShareImage: a missing scene rejects, and the value is floored
            // to an int.
            final int scene = (int)Math.floor((double) map.get("scene"));


            //分享文字
            if(!TextUtils.isEmpty(text)){

                // Skipped for empty text, which still resolves.
                WxShareUtil.WxTextShare(text,scene);

            }



            promise.resolve("success");
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat share webpage error:", ex);
            }
        }

    }





    /*----------------------------------分享图片用的相关方法-------------------------*/


    protected void save(Activity activity, String url){
        // Asks for storage access before saving one image; if it is denied, or the image cannot be
        // fetched or copied, that Uri never joins the list, the batch stays short of its count and
        // the combined share is not sent.
        XPermission.create(activity, "STORAGE")
                .callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {

                        saveBmpToAlbum(activity,new XPopupImageLoader(){

                            @Override
                            public File getImageFile(Context context, String uri) {
                                try {
                                    // Blocks this worker thread until Glide has the file on disk;
                                    // a failure is logged and returns null, which saveBmpToAlbum
                                    // reports as a missing image.
                                    return Glide.with(context).downloadOnly().load(uri).submit().get();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            public void loadImage(int position, String url, ImageView imageView) {

                            }

                        } ,url);

                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(activity, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                    }
                })
                .request();
    }

    /**
     * Downloads and copies one image off the main thread; toasts and every change to the batch
     * list are posted to the main looper, so list adds from parallel saves never run at the same
     * time.
     */
    public void saveBmpToAlbum(final Context context, final XPopupImageLoader imageLoader, final String uri) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The batch current when this save starts; later calls do not change it.
        final ArrayList<Uri> batchUris = uriList;
        final int batchCount = downLoadTimes;
        // A fresh single-thread executor per image; shutdown below lets the queued task finish and
        // then ends the thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                File source = imageLoader.getImageFile(context, uri);
                if (source == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "图片不存在！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                // Public Pictures folder on external storage, created with its parents when
                // missing.
                String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES;
                File appDirFile = new File(appDir);
                if (!appDirFile.exists()) {
                    appDirFile.mkdirs();
                }

                try {
                    // The extension comes from the file's header bytes, not from the URL, so a PNG
                    // served under a .jpg URL is still saved as .png.
                    String fileExtName = getFileExt(ImageHeaderParser.getImageType(new FileInputStream(source)));
                    // A random name keeps images of the same batch from overwriting each other.
                    UUID uuid = UUID.randomUUID();
                    File destFile = new File(appDir, uuid + "." + fileExtName);
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    destFile.createNewFile();

                    // A failed copy is turned into an IOException so it reaches the same catch and
                    // toast as other I/O errors.
                    if (!writeFileFromIS(destFile, new FileInputStream(source))) {
                        throw new IOException("copy failed");
                    }

                    // Registering the file with the media scanner yields the content Uri passed on
                    // for sharing; the add and the size check are posted to the main thread.
                    MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()},
                            new String[]{"image/" + fileExtName}, new MediaScannerConnection.OnScanCompletedListener() {

                                @Override
                                public void onScanCompleted(final String path, final Uri uriOut) {

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (context != null) {

                                                batchUris.add(uriOut);

                                                // 所有图片都保存完成后再一起分享
                                                if(batchUris.size()==batchCount){
                                                    WxShareUtil.shareWeChatByImgList(context,batchUris);

                                                }




                                            }
                                        }
                                    });
                                }
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every I/O failure in the copy shows this same no-permission message.
                            Toast.makeText(context, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        executorService.shutdown();
    }


    /**
     * Maps the sniffed type to a file extension, which also forms the "image/..." MIME type given
     * to the scanner; PNG variants give png, WEBP variants webp, GIF gif, and every other or
     * unrecognized type falls back to jpeg.
     */
    private static String getFileExt(ImageType imageType) {
        switch (imageType) {
            case PNG:
            case PNG_A:
                return "png";
            case GIF:
                return "gif";
            case WEBP:
            case WEBP_A:
                return "webp";
            default:
                return "jpeg";
        }
    }

    /**
     * Copies the stream into the file in 8 KB chunks and closes both streams in finally, even on
     * failure; closing the output also flushes the buffered tail. Returns false only when opening,
     * reading or writing throws; close errors are just logged.
     */
    private static boolean writeFileFromIS(final File file, final InputStream is) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[8192];
            int len;
            while ((len = is.read(data, 0, data.length)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
