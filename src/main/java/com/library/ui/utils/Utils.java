package com.library.ui.utils;

import com.library.common.utils.AndroidUtils;
import com.library.common.utils.AppUtils;

/**
 * App facts sent with requests and H5 pages.
 */
public class Utils {

    /**
     * The app's version name, e.g. "1.0.0".
     */
    public static String getVersionName() {
        return AndroidUtils.getVersionName(AppUtils.getInstance());
    }
}
