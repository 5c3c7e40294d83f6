package com.library.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route by path through ARouter.
 */
public class ARouterUtils {

    /**
     * Fills the @Autowired fields of target from its intent extras or arguments.
     */
    public static void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    /**
     * Opens the page at path.
     */
    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * The object at path, e.g. a new instance of a routed fragment.
     */
    public static Object build(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static void build(Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }

    public static void build(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    /**
     * Opens the page at path for a result delivered to activity with requestCode.
     */
    public static void build(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }
}
