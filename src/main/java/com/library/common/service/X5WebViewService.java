/*
 * Initialises the X5 web core of the QbSdk (TBS) library off the main thread through a
 * JobIntentService. enqueueWork schedules the job under JOB_ID 1. onHandleWork applies loader
 * settings, pre-initialises the core if it is not ready yet, then sets up the X5 environment.
 */
package com.library.common.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.library.common.log.Logs;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5WebViewService extends JobIntentService {

    private static final String TAG = "X5WebViewService";
    public static final int JOB_ID = 0X01;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, X5WebViewService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        initXWebView();
    }

    private void initXWebView() {
        // TBS 内核加载设置
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), cb);
        }
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Assigned when the service object is built, so it is set before onHandleWork uses it. Both
     * callbacks only log.
     */
    private QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

        @Override
        public void onCoreInitFinished() {
            Logs.logError(TAG, " onCoreInitFinished ");
        }

        @Override
        public void onViewInitFinished(boolean b) {
            Logs.logError(TAG, " onViewInitFinished is " + b);
        }
    };

}
