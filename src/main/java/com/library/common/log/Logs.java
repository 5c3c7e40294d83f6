/*
 * Logcat output: errors under the caller's tag and info under the fixed tag Logs, with
 * String.valueOf printing a null message as null.
 */
package com.library.common.log;

import android.util.Log;

/**
 * App log.
 */
public class Logs {

    private static final String TAG = "Logs";

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logPint(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
