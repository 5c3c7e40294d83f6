package com.framework.http.utils;

import android.util.Log;

/**
 * Debug log of the http framework, all under one tag.
 */
public class LogUtils {

    private static final String TAG = "RHttp";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
