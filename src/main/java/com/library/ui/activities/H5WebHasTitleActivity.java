/*
 * Hosts a web page under a native title layout. It builds the page URL from intent extras, a
 * deep-link URI or saved state, appends client and device query parameters, loads the page and
 * reports a page view. The web view gets a JavaScript bridge named android. Messages sent through
 * it either close the page and open the main screen, or go to BusinessUtils for routing. A chrome
 * client pushes the report context into the page once, on the first progress callback. A custom
 * WebViewClient keeps navigation inside the view unless BusinessUtils opens a link outside, and
 * hides the loading indicator when a page finishes or fails. Back presses walk the web history
 * before closing, and the view is torn down in onDestroy.
 */
package com.library.ui.activities;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.framework.http.utils.LogUtils;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.databinding.ActivityH5WebHasTitleBinding;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mivator.datareport.PhoneInfoUtil;

import java.util.HashMap;

/**
 * description: 加载H5页面的activity
 */
public class H5WebHasTitleActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityH5WebHasTitleBinding> {

    /**
     * Used only as a log prefix in appSendMsg.
     */
    private static final String TAG = "H5WebActivity";
    /**
     * URL
     */
    private String mH5Url = "";
    /**
     * 标题
     */
    private String mTitle;
    /**
     * 类型
     */
    private String mType;
    /**
     * ID
     */
    private String mId;
    /**
     * 参数
     */
    private HashMap mRnMap;
    /**
     * 页面来源
     */
    private String mPageFrom = "";


    /**
     * 链接参数 channel、unionId
     */
    private String channel;
    /**
     * Like channel, this is taken from the global loader when mapData carries a modelId, or from
     * the deep-link query, and is spliced into the featured-page URL.
     */
    private String unionId;

    /**
     * Set on the first progress callback that sees a non-empty context parameter, so
     * appToH5Message is injected at most once for the life of this activity, even across later
     * navigations in the same view.
     */
    private boolean appHasToH5Message = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_h5_web_has_title;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A restored state holds the finished URL saved in onSaveInstanceState, which already
        // carries noStatusBar and the client query. mRnMap, channel and unionId are not restored.
        if (savedInstanceState != null) {
            mH5Url = savedInstanceState.getString("GET_URL");
            mTitle = savedInstanceState.getString("GET_TITLE");
            mType = savedInstanceState.getString("PARAM_TYPE");
            mId = savedInstanceState.getString("PARAM_ACTIVITY_ID");
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
        } else {
            Bundle bundleInfo = getIntent().getExtras();
            if (null != bundleInfo) {
                String getUrl = bundleInfo.getString("GET_URL", "");
                // The suffix is joined with & rather than ?, so the extra is expected to hold a
                // query already: a URL ending in ?id=5 becomes one ending in ?id=5&noStatusBar=1.
                // An empty or missing extra leaves mH5Url empty, which later selects the local 404
                // page.
                mH5Url = TextUtils.isEmpty(getUrl) ? "" : getUrl + "&noStatusBar=1";
                mTitle = bundleInfo.getString("GET_TITLE");
                mType = bundleInfo.getString("PARAM_TYPE");
                mId = bundleInfo.getString("PARAM_ACTIVITY_ID");
                mRnMap = (HashMap) bundleInfo.getSerializable("mapData");
                // A non-empty modelId in mapData replaces the passed URL entirely. The new
                // featured-page URL is built from the login token, the model id and the global
                // channel and unionId, and the model id also becomes the id reported in the page
                // view.
                if (mRnMap != null) {
                    String modelId = (String) mRnMap.get("modelId");
                    if (!TextUtils.isEmpty(modelId)) {
                        mId = modelId;
                        channel = BaseAppLoader.getInstance().CHANNEL;
                        unionId = BaseAppLoader.getInstance().UNION_ID;
                        mH5Url = HttpApi.H5_URL_FEATURED_PAGE
                                + UserInfoUtils.getToken()
                                + "&settingId=" + modelId
                                + "&noStatusBar=1" + "&channel=" + channel
                                + "&unionId=" + unionId;
                    }
                }
                mPageFrom = bundleInfo.getString("PAGE_FROM", "");
            }
        }
        // 获取url的scheme、host、参数等
        Uri uri = mActivity.getIntent().getData();
        // Deep-link data is checked after the extras and wins over them. A modelId in the URI
        // rebuilds the featured-page URL, and non-empty channel or unionId values are written back
        // to the global loader.
        if (null != uri) {
            // 获取url的参数
            String modelId = uri.getQueryParameter("modelId");
            channel = uri.getQueryParameter("channel");
            unionId = uri.getQueryParameter("unionId");
            if (!TextUtils.isEmpty(modelId)) {
                mId = modelId;
                mH5Url = HttpApi.H5_URL_FEATURED_PAGE
                        + UserInfoUtils.getToken()
                        + "&settingId=" + modelId
                        + "&noStatusBar=1" + "&channel=" + channel
                        + "&unionId=" + unionId;
            }
            /**
             * 保存全局参数--channel、unionId
             * */
            if (!TextUtils.isEmpty(channel)) {
                BaseAppLoader.getInstance().CHANNEL = channel;
            }
            if (!TextUtils.isEmpty(unionId)) {
                BaseAppLoader.getInstance().UNION_ID = unionId;
            }
        }
        String referUrl = BaseAppLoader.getInstance().referUrl;
        // The contains check stops client_version, device_id and brand from being appended twice,
        // as when the URL comes back from saved state. An empty URL gets nothing, so it still
        // selects the 404 page, and refer_url is added only when the global referUrl is non-empty.
        if (!TextUtils.isEmpty(mH5Url) && !mH5Url.contains("&client_version=")) {
            mH5Url = mH5Url + "&client_version=" +
                    Utils.getVersionName() + "&device_id=" + ReportDataUtil.getUnionID() + "&brand=" + PhoneInfoUtil.INSTANCE.getDeviceBrand();
            if (!TextUtils.isEmpty(referUrl)) {
                mH5Url = mH5Url + "&refer_url=" + referUrl;
            }
        }
        //  初始化控件
        initWidget();
        //  初始化WebView
        initWebView();

        String ssCode = "activity";
        // Runs after the URL is built, so the referUrl read above is the value present before this
        // page passes its own code.
        BaseAppLoader.getInstance().setReferUrl(ssCode);
        JsonObject mPageViewObject = new JsonObject();

        // "专题页"
        mPageViewObject.addProperty("title", "专题页");
        // Joining with an empty string turns a null id or title into the text null instead of
        // passing null to addProperty.
        mPageViewObject.addProperty("topic_id", mId + "");
        mPageViewObject.addProperty("topic_name", mTitle + "");
        ReportDataUtil.reportPageView(ssCode, "12..", mPageFrom + "", mPageViewObject);
    }


    private void initWidget() {
        //设置不用系统浏览器打开,直接显示在当前Webview
        getViewDataBinding().x5WebView.setWebViewClient(new MyWebViewClient());
        LogUtils.d("读取 H5Url-->>:" + mH5Url);
        // The loading indicator is shown only for a real URL and is hidden again in onPageFinished
        // or onReceivedError. The bundled 404 asset loads without it.
        if (StringUtils.isEmpty(mH5Url)) {
            //加载空白页
            getViewDataBinding().x5WebView.loadUrl("file:///android_asset/404.html");
        } else {
            showLoading();
            getViewDataBinding().x5WebView.loadUrl(mH5Url);
        }
    }


    /**
     * 初始化X5WebView
     */
    private void initWebView() {
        /**
         * 这里实现原生与H5的路由
         * */
        getViewDataBinding().x5WebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {
            @Override
            public void appSendMsg(String msg) {
                // Empty messages are ignored. Otherwise the JSON is parsed into an H5ParseBean,
                // and any exception from parsing or handling is caught and only logged.
                if (TextUtils.isEmpty(msg)) return;
                try {
                    H5ParseBean mAppToH5Bean = com.library.common.utils.GsonUtils.jsonToBean(msg, H5ParseBean.class);

                    // This type is handled here rather than by dealH5ToAppMsg because, after
                    // opening the main screen, this activity must also finish. Every other type is
                    // delegated.
                    if ("navLeftButtonAction".equals(mAppToH5Bean.getType())) {
                        BusinessUtils.toMainFrameActivity();
                        finish();
                        return;
                    }
                    BusinessUtils.dealH5ToAppMsg(mActivity, mAppToH5Bean);
                } catch (Exception e) {
                    LogUtils.d(TAG + " appSendMsg-->>:" + e);
                }
            }
        }), "android");


        WebSettings settingX5 = getViewDataBinding().x5WebView.getSettings();
        // JavaScript is needed both for the android bridge and for the javascript: URLs injected
        // in onProgressChanged and onReceivedError.
        settingX5.setJavaScriptEnabled(true);
        //以概览模式加载页面
        settingX5.setLoadWithOverviewMode(true);
        //  启用DOM存储
        settingX5.setDomStorageEnabled(true);

        /**
         * 在web前端以window.navigator.userAgent或navigator.userAgent取值进行区分
         * */
        settingX5.setUserAgentString("Env/MivaTorMall_Android");
        settingX5.setJavaScriptCanOpenWindowsAutomatically(true);
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources instead of blocking
        // all mixed content.
        settingX5.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Read once here and captured by the chrome client, so the injected call never sees a
        // later change to the context parameter.
        String contextParam = ReportDataUtil.getContextParam();
        getViewDataBinding().x5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Injection happens on the first progress update rather than in onPageFinished,
                // and the flag skips every later update. An empty context parameter means nothing
                // is ever sent.
                if (!TextUtils.isEmpty(contextParam)) {
                    if (!appHasToH5Message) {
                        appHasToH5Message = true;
                        getViewDataBinding().x5WebView.loadUrl("javascript:appToH5Message(" + contextParam + ")");
                    }
                }
            }
        });
    }


    /**
     * Keeps navigation inside this view, shows a message for missing files, refuses pages with
     * certificate errors and undoes sudden large zoom jumps.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links that BusinessUtils opens outside are consumed here, and every other URL is
            // loaded into the same view. True is returned in both cases, so the default handling
            // never runs.
            if (BusinessUtils.openOffSiteInBrowser(mActivity, url)) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            hideLoading();
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            hideLoading();
            // Only the file-not-found code replaces the body with a plain message. Other errors
            // just hide the loading indicator.
            if (i == android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND) {
                String data = "Page NO FOUND！";
                webView.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书错误一律不放行
            sslErrorHandler.cancel();
            // The handler is cancelled before the super call, so a page with any certificate error
            // does not load.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
            // A jump of more than 7 in one step counts as abnormal. From 1.0 to 9.0 the difference
            // is 8, so the initial scale is set to (int)(1.0 / 9.0 * 100) = 11 percent.
            if (newScale - oldScale > 7) {
                webView.setInitialScale((int) (oldScale / newScale * 100)); //异常放大，缩回去。
            }
        }
    }

    /**
     * 根据返回值来判断webview是否拦截监听返回事件
     */
    private boolean canGoBackWebView(int code) {
        // Back with web history steps back one page and consumes the key. Back without history
        // finishes the activity and returns false. Any other key also returns false, without
        // reaching the super implementation of onKeyDown.
        if (getViewDataBinding().x5WebView.canGoBack() && code == KeyEvent.KEYCODE_BACK) {
            getViewDataBinding().x5WebView.goBack();
            return true;
        } else {
            if (code == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return canGoBackWebView(keyCode);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The saved URL is the fully built one, which initView restores as is.
        outState.putString("GET_URL", mH5Url);
        outState.putString("GET_TITLE", mTitle);
        outState.putString("PARAM_TYPE", mType);
        outState.putString("PARAM_ACTIVITY_ID", mId);
        outState.putString("PAGE_FROM", mPageFrom);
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
        // Each time the page resumes, any requested orientation other than landscape, including
        // unspecified, is replaced with portrait.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //将屏幕方向设为竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is first detached from its parent and emptied, then pointed at blank content
        // and stopped. Its clients are then cleared so callbacks such as hideLoading do not run
        // during teardown, and the view is destroyed before the activity's own onDestroy.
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
}
