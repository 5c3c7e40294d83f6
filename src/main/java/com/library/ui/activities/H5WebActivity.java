/*
 * Hosts an H5 page in an X5 WebView and bridges it to native features. initView picks the URL from
 * saved state, intent extras, a "mapData" map or a deep-link "url" parameter, and appends client
 * and device query parameters unless parmFrom is 2. It then sets up the toolbar, the page load,
 * the share dialog and the "android" JS interface. Page messages trigger image sharing, one of
 * four payment routes through PayFacade, or are handed to BusinessUtils. File inputs are held in
 * mUploadCallbackAboveL or mUploadMessage until a gallery pick, video capture, permission denial
 * or activity result answers and clears them.
 */
package com.library.ui.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torritor.payapi.PayFacade;
import com.torritor.payapi.PayResultListener;
import com.torritor.payapi.alipay.AliPayConfig;
import com.torritor.payapi.wxpay.WXPayConfig;
import com.framework.http.utils.LogUtils;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.Gson;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.StatusBarUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.bean.pay.Payment;
import com.library.ui.databinding.ActivityH5WebBinding;
import com.library.ui.databinding.ShareLayoutBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.library.ui.utils.WxShareUtil;
import com.library.ui.utils.XYDialogUtil;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.mivator.datareport.PhoneInfoUtil;
import com.mivator.datareport.netutil.LogUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * H5WebActivity : 加载H5
 */
public class H5WebActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityH5WebBinding> implements PayResultListener {

    /**
     * Request codes that onActivityResult compares against to choose how the pending file callback
     * is answered.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 120;
    private static final int PIC_REQUEST = 130;
    private static final String TAG = "H5WebActivity";

    /**
     * Pending file-chooser callbacks from the page. Every path that answers one sets it back to
     * null, so the next chooser starts with no leftover callback.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL; // For android 5.0+
    private ValueCallback<Uri> mUploadMessage;  // For android under 5.0

    /**
     * Starts empty. If it is still empty when initWidget runs, the bundled 404 asset is loaded
     * instead.
     */
    private String mH5Url = "";
    private String mTitle;
    private String mType;
    private boolean videoFlag = false;
    /**
     * Drives layout and URL handling. With no title, 1 hides the toolbar. 2 shows an empty title
     * whose left button returns to the main frame, and it skips the query-parameter append in
     * initView. Any other value hides the title row and moves the web view below the status bar.
     */
    private int parmFrom;
    /**
     * Last chosen image; onActivityResultAboveL falls back to it when the result intent carries no
     * data.
     */
    private Uri imageUri;// 用于存放选取的图片
    private Dialog mShareDialog;
    /**
     * Set from the page's wxShareImage message and read as Base64 by shareWX and sharePYQ.
     */
    private String mCurrShareImg;

    /**
     * Filled by each payment message and passed on to the order details screen in onPaySuccess.
     */
    private String orderId;
    private String orderPaymentNo;
    private PayFacade mPayFacade; //聚合支付
    private HashMap mRnMap;

    /**
     * Makes contextParam reach the page at most once for the life of this activity.
     */
    private boolean appHasToH5Message = false;
    private String contextParam;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_h5_web;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //从Intent或者savedInstanceState获取数据
        if (savedInstanceState != null) {
            mH5Url = savedInstanceState.getString("GET_URL");
            mTitle = savedInstanceState.getString("GET_TITLE");
            mType = savedInstanceState.getString("PARAM_TYPE");
            parmFrom = savedInstanceState.getInt("PARAM_FROM");
        } else if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mH5Url = bundle.getString("GET_URL", "");
            mTitle = bundle.getString("GET_TITLE");
            mType = bundle.getString("PARAM_TYPE");
            parmFrom = bundle.getInt("PARAM_FROM");

            //RN 参数接收
            mRnMap = (HashMap) bundle.getSerializable("mapData");
            if (mRnMap != null) {
                mH5Url = (String) mRnMap.get("url");
                String modelId = (String) mRnMap.get("modelId");
                if (!TextUtils.isEmpty(modelId)) { // 精选页面单独处理
                    mH5Url = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + modelId;
                } else if (mRnMap.get("bbmallPage") == null) {
                    parmFrom = 2;
                }
            }

        }

        // A deep link is checked after the extras, so a valid inner link overrides them on first
        // creation.
        Intent intent = mActivity.getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String url = uri.getQueryParameter("url");
            // An outside link opens only the app's own H5 pages, which get the JS bridge and the
            // token.
            if (!TextUtils.isEmpty(url) && UrlFormatUtil.isInnerH5(URLDecoder.decode(url))) {
                String channel = uri.getQueryParameter("channel");
                String isHiddenNav = uri.getQueryParameter("bbmallPage");
                // On recreation the saved URL is kept rather than the one from the link.
                if (savedInstanceState == null) {
                    mH5Url = URLDecoder.decode(url);
                }
                // A link without "bbmallPage" behaves like parmFrom 2: back-to-main toolbar and no
                // appended parameters.
                if (TextUtils.isEmpty(isHiddenNav)) {
                    parmFrom = 2;
                }
                if (!TextUtils.isEmpty(channel)) {
                    // The channel is written into the shared BaseAppLoader instance, not just this
                    // activity.
                    BaseAppLoader.getInstance().CHANNEL = channel;
                }
            }
        }


        if (parmFrom != 2 && savedInstanceState == null && !TextUtils.isEmpty(mH5Url)) {
            String referUrl = BaseAppLoader.getInstance().referUrl;
            if(!mH5Url.contains("?")){
                mH5Url += "?client_version=" + Utils.getVersionName();
            }else{
                mH5Url += "&client_version=" + Utils.getVersionName();
            }
            mH5Url += "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
            if (!TextUtils.isEmpty(referUrl)) {
                mH5Url += "&refer_url=" + referUrl;
            }
            // Any occurrence of "token" in the URL, including inside another parameter, skips
            // adding the token.
            if(!mH5Url.contains("token")) {
                mH5Url += "&token=" + UserInfoUtils.getEncodeToken();
            }
        }

        // Read once here and injected into the page on the first progress callback.
        contextParam = ReportDataUtil.getContextParam();
        initToolBar();
        initWidget();
        initShareDialog();
        initWebView();
        // The facade reports back through this activity's onPaySuccess, onPayFailure and
        // onPayConfirming.
        if(mPayFacade == null) {
            mPayFacade = new PayFacade(this);
        }
    }

    /**
     * 初始化标题
     */
    private void initToolBar() {
        // A passed-in title takes priority. Otherwise onReceivedTitle fills the center title from
        // the page.
        if (!TextUtils.isEmpty(mTitle)) { //有标题时直接显示
            ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, mTitle);
        } else {
            if (parmFrom == 1) { //RN隐藏导航栏
                getViewDataBinding().toolbarLayout.getRoot().setVisibility(View.GONE);
            } else if(parmFrom == 2) {
                ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, "");
                getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusinessUtils.toMainFrameActivity();
                        finish();
                    }
                });
            } else {
                // The title row is hidden, so the web view gets a top margin equal to the status
                // bar height to keep content out from under it.
                getViewDataBinding().toolbarLayout.llBaseTitle.setVisibility(View.GONE);
                int statusH = StatusBarUtils.getStatusBarHeight(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().x5WebView.getLayoutParams();
                layoutParams.setMargins(0, statusH, 0, 0);
            }
        }
    }

    /**
     * 初始化控件和事件
     */
    private void initWidget() {
        // Progress shown here is hidden again in MyWebViewClient.onPageFinished.
        getViewDataBinding().x5WebView.setWebViewClient(new MyWebViewClient());
        LogUtils.d("读取 H5Url-->>:"+mH5Url);
        if (StringUtils.isEmpty(mH5Url)) { //加载本地404页面
            getViewDataBinding().x5WebView.loadUrl("file:///android_asset/404.html");
        } else {
            getViewDataBinding().x5WebView.loadUrl(mH5Url);
        }
        int statusH = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewDataBinding().webProgress.getLayoutParams();
        layoutParams.setMargins(0, statusH, 0, 0); //去掉状态栏显示不全的问题
        getViewDataBinding().webProgress.setColor(getResources().getColor(R.color.theme_primary)); //设置进度条颜色
        getViewDataBinding().webProgress.show();
    }

    /**
     * 初始化 X5WebView 并进行相应配置
     */
    private void initWebView() { //JS 调取 APP
        // Exposes JsToNative to page scripts under the name "android". Every message is JSON with
        // a "type" that picks the branch below.
        getViewDataBinding().x5WebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {
            @Override
            public void appSendMsg(String msg) {
                // Empty messages are dropped before parsing.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                LogUtils.d("JS成功调用了appSendMessage_Activity" + msg);
                try {
                    // The message is parsed once into H5ParseBean to read its type; payment
                    // messages are parsed again from the same JSON as Payment.
                    final H5ParseBean bean = GsonUtils.jsonToBean(msg, H5ParseBean.class);
                    String type = bean.getType();

                    if ("wxShareImage".equals(type)) {
                        if (bean != null) {
                            // The page sends image data here, and shareWX reads it as Base64, not
                            // as a link.
                            mCurrShareImg = bean.getImageUrl();
                            LogUtil.INSTANCE.w("图片地址--->" + bean.getImageUrl());
                            shareWX();
                        }
                    } else if ("payment".equals(type)) {//调取聚合支付
                        Payment payment = new Gson().fromJson(msg, Payment.class);
                        int payWay = payment.getPayWay(); //支付方式 1小程序支付 2微信支付 10拉起三方APP 12支付宝支付
                        String payInfo = payment.getPayInfo(); //支付返回的数据字符串,需要自己解析
                        orderId = payment.getOrderId();
                        orderPaymentNo = payment.getOrderPaymentNo();
                        // A payWay not listed below leaves the page unchanged, though orderId and
                        // orderPaymentNo are already overwritten.
                        switch (payWay) {
                            case 12: //支付宝支付
                                if (!StringUtils.isEmpty(payInfo)) {
                                    mPayFacade.pay(new AliPayConfig.Builder().with(mActivity)
                                            .setOrderInfo(payInfo)
                                            .build());
                                }
                                break;
                            // The check uses mH5Url, the URL this activity started with, not
                            // whatever page the view has navigated to since.
                            case 10: //拉起三方APP，仅限本应用的 H5 页面
                                String callUrl = payment.getCallUrl();
                                if (!StringUtils.isEmpty(callUrl) && UrlFormatUtil.isInnerH5(mH5Url)) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(callUrl));
                                    startActivity(intent);
                                }
                                break;
                            case 2: //微信支付
                                if (!StringUtils.isEmpty(payInfo)) {
                                    // payInfo is itself a JSON string; its fields map one to one
                                    // onto WXPayConfig.
                                    PayBean bean1 = GsonUtils.jsonToBean(payInfo, PayBean.class);
                                    mPayFacade.pay(new WXPayConfig.Builder().with(mActivity)
                                            .setAppId(bean1.getAppid())
                                            .setPartnerId(bean1.getPartnerid())
                                            .setPrepayId(bean1.getPrepayid())
                                            .setNonceStr(bean1.getNoncestr())
                                            .setTimeStamp(bean1.getTimestamp())
                                            .setSign(bean1.getSign())
                                            .build());
                                }
                                break;
                            case 1: //1小程序支付
                                String batchPlaceId = payment.getBatchPlaceId();
                                String payAmt = payment.getPayAmt();
                                int payChannel = payment.getPayChannel();
                                String originalId = payment.getMiniProgramId();
                                // Example: batchPlaceId "B", payAmt "5", payChannel 3 give
                                // "/pages/pay/appPay/index?token=Bearer
                                // T&batchPlaceId=B&payAmt=5&payChannel=3", launched with the mini
                                // program id.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("token=Bearer " + UserInfoUtils.getEncodeToken() + "&");
                                stringBuilder.append("batchPlaceId=" + batchPlaceId + "&");
                                stringBuilder.append("payAmt=" + payAmt + "&");
                                stringBuilder.append("payChannel=" + payChannel);
                                String path = "/pages/pay/appPay/index?" + stringBuilder.toString();
                                WxShareUtil.LaunchMiniApp(path, originalId);
                                break;
                        }

                    } else {
                        // Any other type is handed over together with its parsed bean.
                        BusinessUtils.dealH5ToAppMsg(mActivity, bean);
                    }
                } catch (Exception e) {
                }
            }
        }), "android");

        WebSettings webSettings = getViewDataBinding().x5WebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Network images stay blocked until onPageFinished lifts the block, so text and layout
        // load first.
        webSettings.setBlockNetworkImage(true);
        webSettings.setDomStorageEnabled(true);
        // This replaces the whole user-agent string; pages that inspect it see only this value.
        webSettings.setUserAgentString("Env/DemoShop_Android");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets an HTTPS page load some HTTP content, using the platform's compatibility rules.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        getViewDataBinding().x5WebView.setWebChromeClient(new MyChromeWebClient());
    }

    /**
     * 自定义webViewClient
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to the system through ACTION_VIEW. Every other URL is reloaded in this
            // same view. Returning true in both cases means the view does no loading of its own.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Lifts the image block set in initWebView.
            getViewDataBinding().x5WebView.getSettings().setBlockNetworkImage(false);
            getViewDataBinding().webProgress.hide();
            super.onPageFinished(view, url);

        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
            // Example: a jump from 1.0 to 9.0 (difference 8, more than 7) sets the initial scale
            // to (1.0 / 9.0) * 100 = 11 percent.
            if (newScale - oldScale > 7) {
                view.setInitialScale((int) ((oldScale / newScale) * 100));
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Only a file-not-found error replaces the body with a plain message; other errors
            // keep the default handling.
            if (i == android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND) {
                webView.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {

            // Any certificate error cancels the load, so that page is not shown.
            sslErrorHandler.cancel();
            super.onReceivedSslError(webView, sslErrorHandler, sslError);

        }
    }


    @Override
    public void onPaySuccess() {
        // "QR_WEB" marks this screen as the source for the order details screen, which receives
        // the order and payment numbers saved from the last payment message.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_ID", orderId);
        bundle.putString("PARAM_ORDER_PAYMENT_ID", orderPaymentNo);
        bundle.putString("PARAM_FROM", "QR_WEB");
        BusinessUtils.toOrderDetailsActivity(mActivity, bundle);
        finish();
    }

    /**
     * Failure and pending results leave the page open with nothing changed.
     */
    @Override
    public void onPayFailure() {

    }

    @Override
    public void onPayConfirming() {

    }

    /**
     * 自定义webChromeClient
     */
    public class MyChromeWebClient extends WebChromeClient {
        //处理alert弹出框
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        //处理confirm弹出框
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        //处理prompt弹出框
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title only shows when no title came in through the intent or saved state.
            if (TextUtils.isEmpty(mTitle)) {
                getViewDataBinding().toolbarLayout.centerTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            getViewDataBinding().webProgress.setWebProgress(newProgress);
            // contextParam is pasted into the script text as is, so it must already be a valid
            // JavaScript expression, such as a JSON object.
            if (!TextUtils.isEmpty(contextParam) && !appHasToH5Message) {
                appHasToH5Message = true;
                getViewDataBinding().x5WebView.loadUrl("javascript:appToH5Message(" + contextParam + ")");
            }
        }

        //For Android  >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // The callback is stored before any picker opens, so later results can find and answer
            // it.
            mUploadCallbackAboveL = filePathCallback;
            String acceptTypes[] = fileChooserParams.getAcceptTypes();
            String acceptType = "";
            for (String ac : acceptTypes) {
                if (ac == null || ac.length() == 0) {
                    continue;
                }
                acceptType += ac + ";";
            }
            if (acceptType.length() == 0) {
                acceptType = "*/*";
            }
            // Any accept type containing "video" starts the camera recorder; everything else goes
            // through the permission check to the gallery.
            videoFlag = acceptType.contains("video");
            if (videoFlag) {
                recordVideo();
            } else {
                checkPermission();
            }
            return true;
        }

        //For Android  >= 3.0
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            // Older entry point; it keeps its single-Uri callback in a separate field and uses the
            // same branch rule.
            mUploadMessage = uploadMsg;

            videoFlag = acceptType.contains("video");
            if (videoFlag) {
                recordVideo();
            } else {
                checkPermission();
            }
        }
    }

    /**
     * 录像
     */
    private void recordVideo() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); //“1”表示高质量，“0”表示低质量（默认值）
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 限制为10秒
        // The recording comes back in onActivityResult under VIDEO_REQUEST.
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 打开图库
     */
    private void openGallery() {
        PictureSelectorUtils.getInstance().openGallery(mActivity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // 结果回调
                LocalMedia localMedia = result.get(0);
                Log.i(PictureSelectorUtils.class.getSimpleName(), "是否压缩:" + localMedia.isCompressed());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "压缩:" + localMedia.getCompressPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "原图:" + localMedia.getPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "绝对路径:" + localMedia.getRealPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "是否裁剪:" + localMedia.isCut());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "裁剪:" + localMedia.getCutPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "是否开启原图:" + localMedia.isOriginal());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "原图路径:" + localMedia.getOriginalPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "Android Q 特有Path:" + localMedia.getAndroidQToPath());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                Log.i(PictureSelectorUtils.class.getSimpleName(), "Size: " + localMedia.getSize());
                if (localMedia.isCompressed()) {
                    imageUri = Uri.fromFile(new File(localMedia.getCompressPath()));
                } else {
                    String path = localMedia.getPath();
                    imageUri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                }
                Uri[] results = new Uri[]{imageUri};
                // The 5.0+ callback is answered first; the older one is used only when no 5.0+
                // callback is pending.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                }
            }

            @Override
            public void onCancel() {
                cancelReceiveValue();
            }
        });
    }

    /**
     * 通知网页上传图片失败
     */
    private void cancelReceiveValue() {
        // Answers both callbacks with null so the page's file input finishes with no file and can
        // be used again.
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
     * 处理返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch returns early when no callback is pending. The plain result is null whenever
        // data is missing or the result is not RESULT_OK.
        if (requestCode == PHOTO_REQUEST) {//选取图片
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                // The 5.0+ path ignores the local result and rebuilds the answer from the intent
                // and imageUri.
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                // The picked image is copied into the system gallery, and that new URI is sent. If
                // the copy fails, the original URI is kept.
                Uri uri = setBitmapFromUri(result);
                result = uri != null ? uri : result;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {// 处理录像
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }

            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (mUploadCallbackAboveL != null) {

                // A cancelled recording answers the 5.0+ callback with an empty array and the
                // older callback with Uri.EMPTY, never with null.
                if (resultCode == RESULT_OK) {
                    Uri uri = setBitmapFromUri(result);
                    result = uri != null ? uri : result;
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }

            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    Uri uri = setBitmapFromUri(result);
                    result = uri != null ? uri : result;
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == PIC_REQUEST) {//处理图片选取
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Uri uri = setBitmapFromUri(result);
                result = uri != null ? uri : result;
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        }
    }

    /**
     * 将选取结果回传给网页 (Android 5.0+)
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // imageUri is copied into the gallery first, and the copy's URI replaces it when the
        // insert succeeds.
        Uri uri = setBitmapFromUri(imageUri);
        Uri[] results = null;
        if (uri != null) {
            imageUri = uri;
        }
        // Any result other than RESULT_OK sends null, which the page treats as no selection.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                //Camera  直接访问时，直接提交
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multiple selections fill the array from clip data. If a data string is also
                // present, it replaces that array with a single URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }


    /**
     * 将图片存入系统相册并返回其Uri，读取失败时返回原Uri
     *
     * @param result result
     * @return Uri
     */
    private Uri setBitmapFromUri(Uri result) {
        // Loads the bitmap; a null bitmap or a failed insert returns the argument unchanged, which
        // may itself be null.
        Bitmap bm = PictureSelectorUtils.getBitmapFromUri(result, this);
        if (bm != null) {
            // insertImage stores a new copy in the gallery and returns its content URI as a
            // string, or null on failure.
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
            if (inserted != null) {
                result = Uri.parse(inserted);
            }
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back steps through the page history first. On the first page it opens the main frame
            // and finishes.
            if (getViewDataBinding().x5WebView.canGoBack()) {

                getViewDataBinding().x5WebView.goBack();

                return true;

            } else {

                BusinessUtils.toMainFrameActivity();
                finish();
            }
        }

        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones initView reads back from savedInstanceState.
        outState.putString("GET_URL", mH5Url);
        outState.putString("GET_TITLE", mTitle);
        outState.putString("PARAM_TYPE", mType);
        outState.putInt("PARAM_FROM", parmFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the web view stops its scripts and media while the activity is hidden.
        getViewDataBinding().x5WebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewDataBinding().x5WebView.onResume();
        // resumeTimers acts on the JavaScript timers of every web view in the process, not just
        // this one.
        getViewDataBinding().x5WebView.resumeTimers();

        // Forces portrait unless landscape was explicitly requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is detached, emptied and stripped of both clients before destroy(), so late
        // callbacks no longer reach this finished activity.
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

    private void initShareDialog() {
        // Builds a bottom-sheet dialog whose icon and label for each target call the same share
        // method.
        ShareLayoutBinding dialogBinding = (ShareLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.share_layout, null, false);
        mShareDialog = XYDialogUtil.INSTANCE.getBottomDialog(this, dialogBinding.getRoot());
        mShareDialog.setCanceledOnTouchOutside(true);
        dialogBinding.shareCancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });
        dialogBinding.shareWxIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX();
            }
        });
        dialogBinding.shareWxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWX();
            }
        });

        dialogBinding.sharePyqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePYQ();
            }
        });

        dialogBinding.sharePyqTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePYQ();
            }
        });
    }

    /**
     * 微信分享
     */
    private void shareWX() {
        // Both share methods close the dialog first, then do nothing if no image has been sent by
        // the page.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }

        if (TextUtils.isEmpty(mCurrShareImg)) {
            return;
        }
        // mCurrShareImg must be Base64 text; Base64.decode throws IllegalArgumentException for
        // invalid input.
        byte[] decode = Base64.decode(mCurrShareImg, Base64.DEFAULT);
        UMImage thumbBmp = new UMImage(this, decode);
        // The shared image also serves as its own thumbnail; sharePYQ sets no thumbnail.
        thumbBmp.setThumb(thumbBmp);
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN).withText("示例商城").
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).withMedia(thumbBmp).share();
    }

    /**
     * 朋友圈分享
     */
    private void sharePYQ() {
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        }


        if (TextUtils.isEmpty(mCurrShareImg)) {
            return;
        }
        byte[] decode = Base64.decode(mCurrShareImg, Base64.DEFAULT);
        UMImage thumbBmp = new UMImage(this, decode);
        // Same flow as shareWX, but it targets the moments timeline through WEIXIN_CIRCLE.
        new ShareAction(this).
                setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("示例商城").
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).withMedia(thumbBmp).share();
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // A "QR_WEB" event closes this page as well, matching the source tag that onPaySuccess
        // sends to the order screen.
        if ("QR_WEB".equals(event.codeString)) { //支付成功关闭本页面
            finish();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    /**
     * When permissions are missing, EasyPermissions calls this method again after they are granted
     * under the same request code, which then opens the gallery.
     */
    @AfterPermissionGranted(ManifestPermission.groupNeedPermissionsCode)
    private void checkPermission() {
        if (getPermissionApply().hasPermissions(ManifestPermission.groupNeedPermissionsCode,
                ManifestPermission.getNeedPermissionsGroup())) {
            openGallery();
        }

    }

    /**
     * A refused storage or camera permission answers the page's file input with nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Only the request code used by checkPermission cancels the pending file input.
        if (requestCode == ManifestPermission.groupNeedPermissionsCode) {
            cancelReceiveValue();
        }
    }

}
