package com.library.common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The running Application, set once by init when the app starts.
 */
public class AppUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getInstance() {
        return sApplication;
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebug() {
        return (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Ends the app's process.
     */
    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
