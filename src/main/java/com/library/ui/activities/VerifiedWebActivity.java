/*
 * Hosts a verification web page in a WebView and links it to the app in both directions. The start
 * URL comes from saved state, from Intent extras, or from a fixed verify address when opened with
 * from "rn". Client, device and context parameters are appended to it once. A JavaScript bridge
 * named "android" receives page messages and can switch the page to the verification list, or
 * detour through notification settings first. File inputs on the page are answered by the gallery
 * picker or the video recorder. The pending upload callback lives in a field until a picker
 * result, a cancel or a permission denial answers it.
 */
package com.library.ui.activities;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.framework.http.utils.LogUtils;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.StatusBarUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.databinding.ActivityH5WebBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NotifyManagerUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mivator.datareport.PhoneInfoUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Handles page lifecycle, redirects, file-chooser requests and activity results for one WebView
 * held by the view binding; the binding is used from initView until onDestroy.
 */
public class VerifiedWebActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityH5WebBinding> {

    private static final String TAG = "VerifiedWebActivity";
    private static final int PHOTO_REQUEST = 100;// 选择照片
    private static final int VIDEO_REQUEST = 120;// 录视频
    private static final int PIC_REQUEST = 130;// 上传相机拍照

    /**
     * Pending file-input callbacks: the single-Uri form and the Uri-array form. Each is answered
     * once and then set to null, so a later result cannot reach a request that is already closed.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Uri of the last gallery pick, built in openGallery and read again by onActivityResultAboveL.
     */
    private Uri imageUri;
    private String mH5Url = "";
    private String mType;
    private boolean videoFlag = false;
    /**
     * Set when the user was asked to enable notifications, so that onResume, after a return from
     * settings, loads the verification list once and clears the flag.
     */
    private boolean navSetMessage = false;
    private String mFrom;
    /**
     * True when the URL came from saved state; it already carries the appended query parameters,
     * so initWidget must not add them again.
     */
    private boolean mUrlRestored = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_h5_web;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Saved state wins over the Intent; mFrom is only read from extras, so a restored activity
        // never rebuilds the "rn" verify URL.
        if (savedInstanceState != null) {
            mH5Url = savedInstanceState.getString("GET_URL");
            mType = savedInstanceState.getString("PARAM_TYPE");
            mUrlRestored = true;
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mH5Url = extras.getString("GET_URL", "");
                mType = extras.getString("PARAM_TYPE");
                mFrom = extras.getString("from");
            }
        }
        // Order matters: initWidget sets the WebViewClient and starts loading, then initWebView
        // adds the bridge and the settings.
        initToolBar();
        initWidget();
        initWebView();
    }

    /**
     * Hides the base title bar and pushes the WebView below the status bar by adding a top margin
     * equal to its height.
     */
    private void initToolBar() {
        getViewDataBinding().toolbarLayout.llBaseTitle.setVisibility(View.GONE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams) getViewDataBinding().x5WebView.getLayoutParams();
        lpTitle.setMargins(0, statusBarHeight, 0, 0);
    }

    /**
     * Builds the final URL, installs the redirect client, starts the load and places the progress
     * bar under the status bar.
     */
    private void initWidget() {
        // With from "rn", any URL from the extras is replaced by the verify page plus the encoded
        // token.
        if ("rn".equals(mFrom)) {
            //拼接token
            mH5Url = HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken();
        }
        String referUrl = BaseAppLoader.getInstance().referUrl;
        String contextParam = ReportDataUtil.getContextParam();
        // Skipped when restored or when the URL is empty, so an empty URL stays empty and falls
        // through to the 404 asset.
        if (!mUrlRestored && !StringUtils.isEmpty(mH5Url)) {
            // The separator depends on an existing query: "page" becomes "page?client_version=…",
            // while "page?a=1" becomes "page?a=1&client_version=…". refer_url and context_param
            // are then added only when they are non-empty.
            mH5Url = mH5Url + (mH5Url.contains("?") ? "&" : "?") + "client_version=" + Utils.getVersionName() + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
            if (!TextUtils.isEmpty(referUrl)) {
                mH5Url = mH5Url + "&refer_url=" + referUrl;
            }
            if (!TextUtils.isEmpty(contextParam)) {
                mH5Url = mH5Url + "&context_param=" + contextParam;
            }
        }
        getViewDataBinding().x5WebView.setWebViewClient(new MyWebViewClient());
        LogUtils.d("读取 H5Url-->>:" + mH5Url);
        // An empty URL loads the bundled 404.html asset instead of making a request.
        if (StringUtils.isEmpty(mH5Url)) {
            getViewDataBinding().x5WebView.loadUrl("file:///android_asset/404.html");
        } else {
            getViewDataBinding().x5WebView.loadUrl(mH5Url);
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams) getViewDataBinding().webProgress.getLayoutParams();
        lpTitle.setMargins(0, statusBarHeight, 0, 0);
        getViewDataBinding().webProgress.setColor(getResources().getColor(R.color.theme_primary));
        getViewDataBinding().webProgress.show();
    }

    /**
     * @ Description 拦截url重定向的方法
     */
    public class MyWebViewClient extends WebViewClient {

        /**
         * Returns true on every path, so the WebView never handles a navigation itself. Off-site
         * URLs go to the browser helper and all others reload in this view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (BusinessUtils.openOffSiteInBrowser(mActivity, url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * Hides the progress bar and lifts the image block set in initWebView, so network images
         * load only after the page has finished.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            getViewDataBinding().webProgress.hide();
            getViewDataBinding().x5WebView.getSettings().setBlockNetworkImage(false);
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Only a missing file is handled; the page body is replaced with a plain message
            // through a javascript: URL.
            if (i == android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND) {
                webView.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            }

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书校验失败时不继续加载
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        /**
         * Resets the initial scale after a sudden zoom jump larger than 7. For example, old 1.0
         * and new 9.0 gives (1/9)*100 = 11.11, which is truncated to 11.
         */
        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
            if (newScale - oldScale > 7) {
                int scale = (int) ((oldScale / newScale) * 100.0f);
                webView.setInitialScale(scale);
            }
        }

    }

    //html页面调用安卓的方法
    private void initWebView() {
        // Registers the JS bridge under the name "android". Page messages arrive as JSON text and
        // are parsed into H5ParseBean.
        getViewDataBinding().x5WebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {
            @Override
            public void appSendMsg(final String msg) {
                // Empty messages are dropped before parsing.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                LogUtils.d("JS成功调用了appSendMessage_Activity" + msg);
                try {
                    H5ParseBean bean = GsonUtils.jsonToBean(msg, H5ParseBean.class);
                    // "navSetMessage" asks the app to move to the verification list, but first to
                    // offer notification settings if notifications are off. Every other type goes
                    // to the shared handler.
                    if ("navSetMessage".equals(bean.getType())) {
                        if (!BusinessUtils.checkNotification(mActivity)) {
                            // The flag is set before the popup shows. Any answer other than
                            // "cancel" leaves it true, so the list loads on the next onResume.
                            navSetMessage = true;
                            BusinessUtils.baseConfirmPopupView(mActivity, "", "打开消息推送，第一时间接收认证结果", "不用打开", "立即打开", new OnPopupWindowListener() {
                                @Override
                                public void onPopupWindowResult(View view, Object object, String type) {
                                    // "cancel" loads the list at once and clears the flag.
                                    // "confirm" opens the app's notification settings and reports
                                    // the click, leaving the list to onResume.
                                    switch (type) {
                                        case "cancel":
                                            navSetMessage = false; //列表页已在此加载，返回本页时不再重载
                                            // runOnUiThread moves loadUrl onto the main thread,
                                            // where WebView calls are made. The list URL carries
                                            // the token and the same device parameters as the
                                            // start URL.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String url = HttpApi.H5_URL_USER_VERIFY_LIST + "?token=" + UserInfoUtils.getEncodeToken() + "&client_version=" + Utils.getVersionName() + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
                                                    getViewDataBinding().x5WebView.loadUrl(url);
                                                }
                                            });
                                            break;
                                        case "confirm":
                                            //跳转去通知页
                                            NotifyManagerUtils.openNotificationSettingsForApp(mActivity);
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("title", "资料认证订阅消息");
                                            ReportDataUtil.reportClick("/pages/verify/information/index", "48.a.1", jsonObject);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        } else {
                            // Notifications are already on, so the list loads directly with no
                            // popup and no flag.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String url = HttpApi.H5_URL_USER_VERIFY_LIST + "?token=" + UserInfoUtils.getEncodeToken() + "&client_version=" + Utils.getVersionName() + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
                                    getViewDataBinding().x5WebView.loadUrl(url);
                                }
                            });
                        }
                    } else {//其他消息走通用逻辑处理
                        BusinessUtils.dealH5ToAppMsg(mActivity, bean);
                    }
                } catch (Exception e) {
                    // A parse or handling failure is logged, and the page gets no reply.
                    Log.e(TAG, "appSendMsg handle failed", e);
                }
            }
        }), "android");
        // JavaScript must be enabled for the bridge to work. Network images start blocked and are
        // released in onPageFinished. The fixed user agent string lets the page detect the app
        // environment.
        WebSettings webSettings = getViewDataBinding().x5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setBlockNetworkImage(true);
        //支持使用localstorage
        webSettings.setDomStorageEnabled(true);
        //控制h5获取正确的环境
        webSettings.setUserAgentString("Env/MivaTorMall_Android");
        //支持网页通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 0：始终允许混合内容
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The chrome client handles file choosers and drives the progress bar.
        getViewDataBinding().x5WebView.setWebChromeClient(new MyChromeWebClient());
    }

    /**
     * Routes page file inputs to video capture or the gallery, and forwards load progress to the
     * progress bar.
     */
    public class MyChromeWebClient extends WebChromeClient {

        /**
         * Single-Uri file chooser path: an accept type that contains "video" records a video, and
         * anything else goes through the permission check to the gallery.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadMessage = uploadMsg;
            if (acceptType.contains("video")) {
                videoFlag = true;
                recordVideo();
            } else {
                videoFlag = false;
                checkPermission();
            }
        }

        /**
         * Array-callback file chooser. Returning true claims the request, so the stored callback
         * must be answered later by a result, a cancel or a permission denial.
         */
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadCallbackAboveL = filePathCallback;

            String[] strAcceptTypes = fileChooserParams.getAcceptTypes();
            String strType = "";
            for (String acceptType : strAcceptTypes) {
                if (acceptType == null || acceptType.length() == 0) {
                    continue;
                }
                strType += (acceptType += ";");
            }
            if (strType.length() == 0) {
                strType = "*/*";
            }
            if (strType.contains("video")) {
                videoFlag = true;
                recordVideo();
            } else {
                videoFlag = false;
                checkPermission();
            }
            return true;
        }

        /**
         * JavaScript alert 对话框，交由默认处理
         */
        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        /**
         * JavaScript confirm 对话框，交由默认处理
         */
        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        /**
         * JavaScript prompt 对话框，交由默认处理
         */
        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        /**
         * 进度变化的时候调用
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Forwards progress (0–100) to the top progress bar.
            super.onProgressChanged(webView, i);
            getViewDataBinding().webProgress.setWebProgress(i);
        }

    }

    /**
     * 录视频
     */
    private void recordVideo() {
        // Starts the camera's video capture for VIDEO_REQUEST with high quality (1) and a
        // 10-second limit; onActivityResult delivers the clip.
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(takeVideoIntent, VIDEO_REQUEST);
    }

    /**
     * H5打开图库
     */
    private void openGallery() {
        // Only the first selected item is used. A compressed image is sent as a file Uri of the
        // compress path, otherwise the stored path is parsed as a Uri.
        PictureSelectorUtils.getInstance().openGallery(mActivity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                String simpleName = PictureSelectorUtils.class.getSimpleName();
                LocalMedia localMedia = result.get(0);
                Log.i(simpleName, "是否压缩:" + localMedia.isCompressed());
                Log.i(simpleName, "压缩:" + localMedia.getCompressPath());
                Log.i(simpleName, "原图:" + localMedia.getPath());
                Log.i(simpleName, "绝对路径:" + localMedia.getRealPath());
                Log.i(simpleName, "是否裁剪:" + localMedia.isCut());
                Log.i(simpleName, "裁剪:" + localMedia.getCutPath());
                Log.i(simpleName, "是否开启原图:" + localMedia.isOriginal());
                Log.i(simpleName, "原图路径:" + localMedia.getOriginalPath());
                Log.i(simpleName, "Android Q 特有Path:" + localMedia.getAndroidQToPath());
                Log.i(simpleName, "宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                Log.i(simpleName, "Size: " + localMedia.getSize());
                if (localMedia.isCompressed()) {
                    imageUri = Uri.fromFile(new File(localMedia.getCompressPath()));
                } else {
                    imageUri = Uri.parse(localMedia.getPath());
                }
                Uri[] result_Uri = new Uri[]{imageUri};
                // The array callback takes priority. Only one pending callback is answered, and it
                // is then cleared.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(result_Uri);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the picker answers the page with null so the input is released.
                cancelReceiveValue();
            }
        });
    }

    /**
     * Answers every pending callback with null and clears it; this is used for picker cancel and
     * permission denial.
     */
    private void cancelReceiveValue() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Each request code first returns if nothing is pending. Photo and camera results for the
     * array callback go to onActivityResultAboveL. Single-Uri results and video results are
     * handled here, and their Uri is first passed through setBitmapFromUri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册/视频
        Uri uri;
        if (requestCode == PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            } else {
                uri = null;
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Uri setUri = setBitmapFromUri(uri);
                if (setUri != null) {
                    uri = setUri;
                }
                //保存文件路径
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            } else {
                uri = null;
            }
            if (mUploadCallbackAboveL != null) {
                // A cancelled video answers the array callback with an empty array and the single
                // callback with Uri.EMPTY, never with null.
                if (resultCode == RESULT_OK) {
                    //保存文件路径
                    Uri setUri = setBitmapFromUri(uri);
                    if (setUri != null) {
                        uri = setUri;
                    }
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    //保存文件路径
                    Uri setUri = setBitmapFromUri(uri);
                    if (setUri != null) {
                        uri = setUri;
                    }
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == PIC_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            } else {
                uri = null;
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Uri setUri = setBitmapFromUri(uri);
                if (setUri != null) {
                    uri = setUri;
                }
                //保存文件路径
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
            }
        }
    }

    /**
     * @param requestCode Request code.
     * @param resultCode  Result code.
     * @param intent      Data.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Builds the Uri array for the array callback. A non-OK result answers null.
        if (mUploadCallbackAboveL == null) return;
        // imageUri is re-saved through setBitmapFromUri before use; it keeps its old value when
        // the image cannot be read or inserted.
        Uri setUri = setBitmapFromUri(imageUri);
        if (setUri != null) {
            imageUri = setUri;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // With no Intent data, the remembered imageUri is the single result.
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A data string, when present, replaces any clip list. For example, three clip
                // items plus a data string end as one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    /**
     * 读取图片并存入系统图库，读取失败时返回原 Uri
     *
     * @param result
     * @return
     */
    private Uri setBitmapFromUri(Uri result) {
        // Decodes the Uri to a bitmap and inserts it into the system image store, returning the
        // new content Uri. Null from the decode or the insert returns the input unchanged.
        Bitmap bitmap = PictureSelectorUtils.getBitmapFromUri(result, this);
        if (bitmap != null) {
            String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
            return insertedUri != null ? Uri.parse(insertedUri) : result;
        } else {
            return result;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; with no history left the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getViewDataBinding().x5WebView.canGoBack()) {
                getViewDataBinding().x5WebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the already-extended URL, which is why a restore sets mUrlRestored and skips
        // re-appending.
        outState.putString("GET_URL", mH5Url);
        outState.putString("PARAM_TYPE", mType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getViewDataBinding().x5WebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewDataBinding().x5WebView.onResume();
        getViewDataBinding().x5WebView.resumeTimers();
        // Forces portrait unless landscape was requested explicitly.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Loads the verification list once after the user returns from notification settings,
        // clearing the flag first so later resumes do not reload.
        if (navSetMessage) {
            navSetMessage = false;
            String url = HttpApi.H5_URL_USER_VERIFY_LIST + "?token=" + UserInfoUtils.getEncodeToken() + "&client_version=" + Utils.getVersionName() + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
            getViewDataBinding().x5WebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, emptied, stopped and unhooked from both clients
        // before destroy(). super.onDestroy runs last, so the binding is still reachable during
        // cleanup.
        ViewGroup parent = (ViewGroup) getViewDataBinding().x5WebView.getParent();
        if (parent != null) {
            parent.removeView(getViewDataBinding().x5WebView);
        }
        getViewDataBinding().x5WebView.removeAllViews();
        getViewDataBinding().x5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        getViewDataBinding().x5WebView.stopLoading();
        getViewDataBinding().x5WebView.setWebChromeClient(null);
        getViewDataBinding().x5WebView.setWebViewClient(null);
        getViewDataBinding().x5WebView.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * EasyPermissions calls this method again once the permissions for this request code are
     * granted, so the gallery opens after the user allows them.
     */
    @AfterPermissionGranted(ManifestPermission.groupNeedPermissionsCode)
    private void checkPermission() {
        // Opens the gallery only when the whole needed permission group is held.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupNeedPermissionsCode, ManifestPermission.getNeedPermissionsGroup())) {
            openGallery();
        }
    }

    /**
     * A refused storage or camera permission answers the page's file input with nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Only denials for the gallery permission group close a pending file input.
        if (requestCode == ManifestPermission.groupNeedPermissionsCode) {
            cancelReceiveValue();
        }
    }
}
