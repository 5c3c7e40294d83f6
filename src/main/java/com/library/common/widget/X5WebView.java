/*
 * Configures a Tencent X5 WebView subclass at construction time. Each constructor stores the
 * context and then runs initView, which installs a plain WebChromeClient, applies a fixed set of
 * WebSettings through initWebSetting, and makes the inner view clickable. Only the single-argument
 * constructor also sets a background color.
 */
package com.library.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {
    private com.tencent.smtt.sdk.WebSettings webSettings;
    private Context mContext;
    private static final String TAG = "X5WebView";
    private WebChromeClient mWebChromeClient;

    public X5WebView(Context context) {
        super(context);
        this.mContext = context;
        // The background is set before initView, and the constructors taking an AttributeSet skip
        // this call.
        this.setBackgroundColor(85621);
        this.initView();
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        this.initView();
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mContext = context;
        this.initView();
    }

    private void initView() {
        this.mWebChromeClient = new WebChromeClient();
        this.setWebChromeClient(this.mWebChromeClient);
        // Settings are applied after the chrome client is installed, so every constructor ends
        // with the same configuration.
        this.initWebSetting();
        this.getView().setClickable(true);
    }

    private void initWebSetting() {
        this.setDrawingCacheEnabled(true);
        // The settings object is kept in a field, and every setting below goes through it.
        this.webSettings = this.getSettings();
        this.webSettings.setSaveFormData(true);
        this.webSettings.setDisplayZoomControls(false);
        this.requestFocus();
        this.setFocusable(true);
        this.webSettings.setSavePassword(true);
        this.webSettings.setGeolocationEnabled(true);
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setAppCacheEnabled(false);
        // 2 = LOAD_NO_CACHE
        this.webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webSettings.setSupportMultipleWindows(true);
        this.webSettings.setAllowFileAccess(false);
        this.webSettings.setAllowContentAccess(true);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webSettings.setLoadsImagesAutomatically(true);
        this.webSettings.setDefaultTextEncodingName("utf-8");
        this.webSettings.setDomStorageEnabled(true);
        // getX5WebViewExtension is null-checked before its scrollbar fading is changed.
        if (this.getX5WebViewExtension() != null) {
            this.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }

        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBlockNetworkImage(false);
        // This call overrides the earlier setLoadsImagesAutomatically(true), so images load
        // automatically only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webSettings.setLoadsImagesAutomatically(true);
        } else {
            this.webSettings.setLoadsImagesAutomatically(false);
        }

        // The mixed-content setting is applied only from Lollipop onward, and older versions keep
        // their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2 = MIXED_CONTENT_COMPATIBILITY_MODE
            this.webSettings.setMixedContentMode(2);
        }

    }
}
