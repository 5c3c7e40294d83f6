/*
 * Every public method goes through show(), which cancels the toast held in the single static field
 * before making a new one from the application context, so only the newest message stays on
 * screen. cancelToast() also works alone.
 */
package com.library.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new message replaces the one on screen.
 */
public class ToastHelper {

    private static Toast sToast;

    public static void showMsgShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMsgShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMsglong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(Context context, String msg, int duration) {
        cancelToast();
        // The application context keeps the static field from holding on to an activity.
        sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        sToast.show();
    }
}
