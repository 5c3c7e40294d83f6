/*
 * Exposes a saveImage call to React Native JavaScript that stores an image from a URL in the
 * device album. After checking for a live activity, it asks XPermission for storage access. On
 * grant it hands WxShareUtil an inline loader whose getImageFile fetches the URL through Glide to
 * a local file; on denial it shows a toast. The promise is settled from saveImage itself, not from
 * these permission callbacks.
 */
package com.library.ui.rn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.library.ui.popupwindow.interfaces.XPopupImageLoader;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.util.XPermission;

import java.io.File;

/**
 * Description: React-Native相册保存相关接口
 */
public class XYRNAlbumManager extends ReactContextBaseJavaModule {

    public XYRNAlbumManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // Name under which the JavaScript side finds this module among the native modules.
        return "XYRNAlbumManager";
    }


    @ReactMethod
    private void saveImage(String url ,Promise promise) {

        Activity currentActivity = getCurrentActivity();

        // Rejects the promise when there is no live activity.
        if (currentActivity == null || currentActivity.isDestroyed() || currentActivity.isFinishing()) {
            if (promise != null) {
                promise.reject("activity unavailable", "current activity is null, finishing or destroyed");
            }
            return;
        }
        try {

            //保存图片
            if(!TextUtils.isEmpty(url)){

                // Skipped for an empty or null url, which still falls through to resolve.
                save(currentActivity, url);

            }

            // Resolves as soon as save returns, so success means the permission request was
            // started, not that the file was stored.
            promise.resolve("success");
        } catch (Exception ex) {
            if (promise != null) {
                promise.reject("wechat launch mini program error:", ex);
            }
        }

    }



    protected void save(Activity activity, String url){
        XPermission.create(activity, "STORAGE")
                .callback(new XPermission.SimpleCallback() {
                    @Override
                    public void onGranted() {

                        WxShareUtil.saveUriToAlbum(activity,new XPopupImageLoader(){

                            @Override
                            public File getImageFile(Context context, String uri) {
                                try {
                                    // Blocks the calling thread until Glide has the file on disk;
                                    // any failure is logged and turns into null.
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
                        // On denial nothing is saved; the user only sees this toast.
                        Toast.makeText(activity, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
                    }
                })
                .request();
    }

}
