/*
 * Hosts an H5 identity-verification flow in a WebView that is created in code and added to the
 * webFr container. The first page URL is the auth goods URL with the user token appended, and the
 * page talks back through a JavaScript bridge named "android": a message without
 * navLeftButtonAction opens AuthCameraActivity with the raw message, and one that contains it
 * closes this screen. When an AuthManagerBean arrives on the event bus with
 * GET_IDENTIFICATION_DATA, the WebView loads the image-selection page with the bean's fields as
 * query parameters. After a delay it pushes the image list to the page by calling watchAppMessage.
 */
package module.bbmalls.me.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.Gson;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.log.Logs;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.JsToNativeListener;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.auth.AuthImageBean;
import module.bbmalls.me.bean.auth.AuthManagerBean;
import module.bbmalls.me.databinding.ActivityNativeWebViewBinding;

public class NativeWebViewActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, ActivityNativeWebViewBinding> {

    /**
     * Set in initView, then destroyed and nulled in onDestroy; the delayed script checks it for
     * null.
     */
    private WebView mWebView;
    /**
     * Last bean from the event bus, read when the second page URL is built.
     */
    private AuthManagerBean mBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_native_web_view;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        String token = UserInfoUtils.getToken();
        String url = HttpApi.H5_AUTH_GOODS_URL + token;
        mWebView = new WebView(this);
        mWebView.addJavascriptInterface(new JsToNative(new JsToNativeListener() {
            @Override
            public void appSendMsg(String message) {
                // An empty message also goes to the camera screen, with an empty PARAM_STRING.
                if (TextUtils.isEmpty(message) || !message.contains("navLeftButtonAction")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_STRING", message);
                    startActivity(AuthCameraActivity.class, bundle);
                } else {
                    NativeWebViewActivity.this.finish();
                }
            }
        }), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading shown at the end of initView; it runs for every finished page,
                // including the second one.
                hideLoading();
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are needed for the bridge and for the H5 pages themselves.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString("Env/MivaTorMall_Android");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets HTTPS pages load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.loadUrl(url);
        getViewDataBinding().webFr.addView(mWebView);
        showLoading();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first; the activity handles back only when no history
        // is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        if (event.getCode() == EventCode.GET_IDENTIFICATION_DATA && event.getData() instanceof AuthManagerBean) {
            mBean = (AuthManagerBean) event.getData();
            loadTwoPage();
        }
    }

    private void loadTwoPage() {

        // Each field goes through String.valueOf before Uri.encode, so a null field becomes the
        // text "null" in the query.
        String url = UrlFormatUtil.getH5BaseUrl() + "#/pages/verification/selectImg/index" + "?pointMount=" + Uri.encode(String.valueOf(mBean.pointMount)) + "&pointLocation=" + Uri.encode(String.valueOf(mBean.pointLocation)) + "&cnName=" + Uri.encode(String.valueOf(mBean.cnName)) + "&imageUrl=" + Uri.encode(String.valueOf(mBean.imageUrl));

        mWebView.loadUrl(url);

        // The image list is pushed only when it is non-empty, wrapped with the current user's id
        // under userCode; LinkedHashMap keeps userCode ahead of list in the JSON.
        if (null != mBean && !mBean.list.isEmpty()) {
            List<AuthImageBean> list = mBean.list;
            Logs.logError("JsToNative", "回显h5");
            if (list.size() < 1) {
                return;
            }
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("userCode", UserInfoUtils.getUser().getUserId());
            List<AuthImageBean> objects = new ArrayList<>();
            objects.addAll(list);
            map.put("list", objects);
            String content = new Gson().toJson(map);
            // 构造要调用的 JavaScript 方法和参数
            String javascriptCode = "watchAppMessage('" + content + "')";
            // Runs 1230 ms after the load starts; the null check skips it if onDestroy has already
            // run, and the script's return value is ignored.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView == null) {
                        return;
                    }
                    mWebView.evaluateJavascript(javascriptCode, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }, 1230);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears, stops and destroys the WebView before nulling the field, so a pending delayed
        // script finds null.
        mWebView.clearHistory();
        mWebView.stopLoading();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }
}
