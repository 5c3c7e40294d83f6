package com.library.ui.base;

import android.app.Application;

import com.framework.http.RHttp;
import com.library.common.db.DaoManager;
import com.library.common.utils.AppUtils;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.WxPayConfigRes;
import com.library.ui.utils.UrlFormatUtil;
import com.netease.nis.quicklogin.QuickLogin;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The Application of the shopping modules: sets up what every screen relies on (app context,
 * HTTP with the chosen host, the local database, the lists' load-more footer) and holds the app-wide state the screens share.
 */
public class BaseAppLoader extends Application {

    private static BaseAppLoader sInstance;

    /**
     * Search settings from the backend, fetched by the splash screen.
     */
    public SearchConfigResVO configResVO;
    /**
     * Buyer settings from the backend; asyncOrder switches order confirm and submit to the async
     * endpoints.
     */
    public BuyerConfigRes buyerConfigRes;
    /**
     * Pay settings (portal config), fetched by the splash screen.
     */
    public WxPayConfigRes wxPayConfigRes;
    /**
     * The page the user came from, sent to H5 pages as refer_url.
     */
    public String referUrl;
    /**
     * The page or tab being shown.
     */
    public String temReferUrl;
    public String CHANNEL;
    public String UNION_ID;
    /**
     * One-click login, created once the user has agreed to the privacy terms.
     */
    public QuickLogin mQuickLogin;

    public static BaseAppLoader getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppUtils.init(this);
        RHttp.init(this, UrlFormatUtil::getBaseUrl);
        DaoManager.getInstance().init(this);
        // Every SmartRefreshLayout list loads more through a footer; none of the layouts names one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }
}
