/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common), which is served but cannot load on
 * the JVM: its obfuscated classes fail the bytecode verifier. Like the push stand-in, it connects
 * to no Umeng service; it only records that the app configured it.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " / " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        Log.i("UMConfigure", "init " + appKey + " / " + channel);
    }

    public static boolean isInit() {
        return initialized;
    }
}
