package com.evvilio.commerce;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.common.utils.AppUtils;
import com.module.main.MainAppLoader;

/**
 * The app module's loader: the only place that sees every module, so it starts the router over
 * all their route tables.
 */
public class AppLoader extends MainAppLoader {

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }
}
