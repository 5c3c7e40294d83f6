package com.library.ui.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.popupwindow.enums.ImageType;
import com.library.ui.popupwindow.interfaces.XPopupImageLoader;
import com.library.ui.popupwindow.util.ImageHeaderParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 微信分享: mini program cards, images and text to WeChat through the OpenSDK, launching mini
 * programs, and saving images to the album. Without WeChat installed nothing is sent and a toast
 * says so. Scene 0 is a chat (WXSceneSession), 1 Moments (WXSceneTimeline).
 */
public class WxShareUtil {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * The mini program used when the caller names none.
     */
    private static final String MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USERNAME";
    /**
     * WeChat refuses a mini program card cover over 128 KB.
     */
    private static final int MINI_PROGRAM_THUMB_MAX_BYTES = 128 * 1024;
    /**
     * Side of the thumbnail sent with an image share.
     */
    private static final int IMAGE_THUMB_SIZE = 150;

    private static IWXAPI sWXApi;

    private static IWXAPI getWXApi() {
        if (sWXApi == null) {
            sWXApi = WXAPIFactory.createWXAPI(AppUtils.getInstance(), APP_ID, true);
            sWXApi.registerApp(APP_ID);
        }
        return sWXApi;
    }

    /**
     * True when WeChat is installed; otherwise tells the user.
     */
    private static boolean checkWXInstalled() {
        if (getWXApi().isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(AppUtils.getInstance(), "您还没有安装微信，无法使用微信分享", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The mini program version set in the debug switch (SP "small_app_env"): 0 release, 1
     * development, 2 trial.
     */
    private static int getMiniProgramType() {
        int env = SpUtils.getInstance(AppUtils.getInstance()).getInt("small_app_env", 0);
        if (env == 1) {
            return WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        } else if (env == 2) {
            return WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        return WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
    }

    private static String miniProgramUserName(String userName) {
        return userName == null || userName.isEmpty() ? MINI_PROGRAM_USER_NAME : userName;
    }

    /**
     * Loads imageUrl as a bitmap, then shares it: type 1 as the cover of a mini program card
     * (path, title, desc, mini program userName) to a chat, type 2 as an image to scene.
     */
    public static void urlAndUriToBitMap(final Context context, final String path, final String title, final String desc,
                                         String imageUrl, final int type, final int scene, final String userName) {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (type == 1) {
                    shareMiniProgram(resource, title, desc, path, userName);
                } else if (type == 2) {
                    wxBitmapShare(context, resource, scene);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, "图片加载失败，无法分享", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shares a mini program card (page path, title, cover thumb) to a chat.
     */
    public static void shareSmallApp(Bitmap thumb, String title, String path, String userName) {
        shareMiniProgram(thumb, title, null, path, userName);
    }

    private static void shareMiniProgram(Bitmap thumb, String title, String desc, String path, String userName) {
        if (!checkWXInstalled()) {
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // Shown by WeChat versions that cannot open mini programs.
        miniProgramObject.webpageUrl = UrlFormatUtil.getH5BaseUrl();
        miniProgramObject.miniprogramType = getMiniProgramType();
        miniProgramObject.userName = miniProgramUserName(userName);
        miniProgramObject.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = title;
        message.description = desc;
        message.thumbData = compressToLimit(thumb, MINI_PROGRAM_THUMB_MAX_BYTES);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        // Mini program cards can only go to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        getWXApi().sendReq(req);
    }

    /**
     * Shares bitmap as an image to scene.
     */
    public static void wxBitmapShare(Context context, Bitmap bitmap, int scene) {
        if (!checkWXInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, IMAGE_THUMB_SIZE,
                Math.max(1, IMAGE_THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true);
        message.thumbData = compressToLimit(thumb, WXMediaMessage.THUMB_LENGTH_LIMIT);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getWXApi().sendReq(req);
    }

    /**
     * Shares text to scene.
     */
    public static void WxTextShare(String text, int scene) {
        if (!checkWXInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        getWXApi().sendReq(req);
    }

    /**
     * Opens the mini program page path; userName null or empty opens the app's own mini program.
     */
    public static void LaunchMiniApp(String path, String userName) {
        if (!checkWXInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramUserName(userName);
        req.path = path;
        req.miniprogramType = getMiniProgramType();
        getWXApi().sendReq(req);
    }

    /**
     * Hands several saved images to WeChat's share screen for a chat; the SDK shares one image at
     * a time, so this goes through the system share intent.
     */
    public static void shareWeChatByImgList(Context context, ArrayList<Uri> uris) {
        if (!checkWXInstalled()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Fetches the image at uri with imageLoader off the main thread and saves it to the public
     * Pictures folder, where the gallery finds it. The result is told with a toast.
     */
    public static void saveUriToAlbum(final Activity activity, final XPopupImageLoader imageLoader, final String uri) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                File source = imageLoader.getImageFile(activity, uri);
                if (source == null) {
                    toastOnMain(mainHandler, activity, "图片不存在！");
                    return;
                }
                File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                try {
                    String fileExtName = getFileExt(ImageHeaderParser.getImageType(new FileInputStream(source)));
                    File destFile = new File(appDir, UUID.randomUUID() + "." + fileExtName);
                    copy(new FileInputStream(source), destFile);
                    MediaScannerConnection.scanFile(activity, new String[]{destFile.getAbsolutePath()},
                            new String[]{"image/" + fileExtName}, null);
                    toastOnMain(mainHandler, activity, "已保存到相册");
                } catch (IOException e) {
                    e.printStackTrace();
                    toastOnMain(mainHandler, activity, "没有保存权限，保存功能无法使用！");
                }
            }
        });
        executorService.shutdown();
    }

    private static void toastOnMain(Handler mainHandler, final Context context, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Extension and MIME subtype of an image type; anything not PNG, GIF or WebP is saved as JPEG.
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

    private static void copy(InputStream is, File file) throws IOException {
        OutputStream os;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            is.close();
            throw e;
        }
        try {
            byte[] data = new byte[8192];
            int len;
            while ((len = is.read(data)) != -1) {
                os.write(data, 0, len);
            }
        } finally {
            is.close();
            os.close();
        }
    }

    /**
     * JPEG bytes of bitmap at the highest quality, in steps of 10, that stays within maxBytes.
     */
    private static byte[] compressToLimit(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
