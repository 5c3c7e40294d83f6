package com.module.main;

import android.content.Intent;

import com.evvilio.lib_eye.XyTechReportUtil;
import com.library.common.service.X5WebViewService;
import com.library.common.utils.SpUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.Utils;
import com.mivator.datareport.DataReportUtil;
import com.netease.nis.quicklogin.QuickLogin;

import java.util.HashMap;
import java.util.Map;

import xy.rn.configs.RequestModuleEnv;

/**
 * Adds the third-party SDKs. They start only after the user has agreed to the privacy terms:
 * at once on a later start, or from the splash screen when the user agrees.
 */
public class MainAppLoader extends BaseAppLoader {

    public static MainAppLoader getInstance() {
        return (MainAppLoader) BaseAppLoader.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Umeng allows the pre-init before consent; it collects nothing.
        PushHelper.preInit(this);
        if (!SpUtils.getInstance(this).getBoolean("isFirstAgreePrivacy", true)) {
            initThreeSdk();
        }
    }

    /**
     * Starts push, the X5 web core, reporting, the RN request settings and one-click login.
     */
    public void initThreeSdk() {
        PushHelper.init(this);
        X5WebViewService.enqueueWork(this, new Intent(this, X5WebViewService.class));
        String baseUrl = UrlFormatUtil.getBaseUrl();
        DataReportUtil.INSTANCE.initUrl(this, baseUrl);
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("source", "Android");
        reportMap.put("version", Utils.getVersionName());
        XyTechReportUtil.INSTANCE.initUrl(this, baseUrl, reportMap);
        // the common headers stay empty until the YunLu login sets them (GoodsDetailsActivity.lkbLogin)
        RequestModuleEnv.INSTANCE.setCommonConfig(null, baseUrl);
        mQuickLogin = QuickLogin.getInstance(this, "YOUR_QUICK_LOGIN_BUSINESS_ID");
    }
}
