/*
 * Downloads an update APK with RDownLoad as a started and bound service and reports progress to a
 * caller-supplied DownloadCallback. A client binds through bindService and calls
 * DownloadBinder.startDownloadApk. That stores the caller's callback, removes an old APK file and
 * calls downloadApk with the service's own listener, which logs and forwards each event. Download
 * state lives in a DownloadBean held in memory and stored under one fixed id, so a repeated
 * request for the same URL resumes or reports the finished file instead of starting over.
 */
package com.library.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.framework.http.RDownLoad;
import com.framework.http.download.DownloadCallback;
import com.framework.http.download.model.DownloadBean;
import com.framework.http.utils.DBHelper;
import com.library.common.log.Logs;
import com.library.common.utils.FileUtils;

import java.io.File;

public class DownloadApkService extends Service {

    private static final String TAG = "DownloadApkService";
    // 是否创建
    public static boolean isRunning = false;
    private final String apkName = "download"; // 下载的文件名称
    private final int UPDATE_APP_DOWN_ID = 88;
    // 表示当前下载任务的固定id
    private long apkDownId = 91;
    private DownloadBean mDownloadBeanBean; // 下载队列的结构
    private final DownloadBinder binder = new DownloadBinder();
    private DownloadCallback mHttpDownloadOnNextListener;
    private DownloadCallback downloadCallback;

    public DownloadApkService() {
        // Forwards every event to downloadCallback, which stays null until startDownloadApk runs.
        // Until then, success and errors are only logged and progress is dropped.
        mHttpDownloadOnNextListener = new DownloadCallback<DownloadBean>() {
            @Override
            public void onSuccess(DownloadBean downInfo) {
                Logs.logError(TAG, "onSuccess");
                File file = new File(downInfo.getLocalUrl());
                Logs.logError(TAG, "文件长度：" + downInfo.getTotalSize());
                Logs.logError(TAG, "下载长度：" + downInfo.getCurrentSize());
                if (downloadCallback != null) {
                    downloadCallback.onSuccess(downInfo);
                }
            }

            @Override
            public void onProgress(DownloadBean.State state, long currentSize, long totalSize, float progress) {
                if (downloadCallback != null) {
                    downloadCallback.onProgress(state, currentSize, totalSize, progress);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logs.logError(TAG, "Throwable " + e.getMessage());
                if (downloadCallback != null) {
                    downloadCallback.onError(e);
                }
            }
        };
    }

    public class DownloadBinder extends Binder {
        public void startDownloadApk(String downLoadUrl, DownloadCallback downloadCallback) {
            // The callback is stored before the download starts because a bean that is already
            // finished calls onSuccess synchronously inside downloadApk.
            DownloadApkService.this.downloadCallback = downloadCallback;
            deletedApk();
            downloadApk(downLoadUrl, mHttpDownloadOnNextListener);
        }
    }

    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadApkService.class);
        // Starting the service as well as binding keeps it alive after the client unbinds, until
        // it is stopped. isRunning turns true here, before the connection is made.
        context.startService(intent);
        context.bindService(intent, connection, BIND_AUTO_CREATE);
        isRunning = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isRunning = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void downloadApk(String downLoadUrl, DownloadCallback<DownloadBean> downOnNextListener) {
        DBHelper dbHelper = DBHelper.get();
        RDownLoad rDownLoad = RDownLoad.get();
        // A stored bean of another update url is replaced by a new one for this url.
        if (mDownloadBeanBean == null || !downLoadUrl.equals(mDownloadBeanBean.getUrl())) {
            // Looked up by the fixed id 91, so only one APK download record exists at a time.
            mDownloadBeanBean = dbHelper.queryById(apkDownId, DownloadBean.class);
            if (mDownloadBeanBean == null || !downLoadUrl.equals(mDownloadBeanBean.getUrl())) {
                mDownloadBeanBean = new DownloadBean(downLoadUrl);
                mDownloadBeanBean.setId(apkDownId);
                mDownloadBeanBean.setState(DownloadBean.State.NONE);
                // Every new bean writes to the same file name in the public Downloads directory,
                // and any leftover file at that path is removed before the bean starts in state
                // NONE.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "download_" + "unspecified" + ".apk");
                mDownloadBeanBean.setLocalUrl(file.getAbsolutePath());
                File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "download_" + "unspecified" + ".apk");
                if (file1.exists()) {
                    file1.delete();
                }
            }
        }
        // Set on each call, also on a bean read from the database, so events go to the current
        // listener.
        mDownloadBeanBean.setCallback(downOnNextListener);
        // The two checks below settle the state before the final branch. That branch starts a NONE
        // bean, reports a FINISH bean at once with no network work, and passes any other state,
        // such as in progress or waiting, to startDownload again.
        if (mDownloadBeanBean.getState() == DownloadBean.State.FINISH) {// 下载完成 再次判断文件是否存在   不存在，重置状态
            String path = mDownloadBeanBean.getLocalUrl();
            File file = new File(path);
            if (!file.exists()) {
                mDownloadBeanBean.reset();
            }
        }

        if (mDownloadBeanBean.getState() == DownloadBean.State.ERROR) {//下载失败 删除，重置
            String path = mDownloadBeanBean.getLocalUrl();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            mDownloadBeanBean.reset();
        }
        //判断状态是否为没有下载
        if (mDownloadBeanBean.getState() == DownloadBean.State.NONE) {
            //开始下载
            rDownLoad.startDownload(mDownloadBeanBean);
        } else if (mDownloadBeanBean.getState() == DownloadBean.State.FINISH) {//判断状态是下载完成
            //下载完成 回调成功
            downOnNextListener.onSuccess(mDownloadBeanBean);
        } else {
            //正在下载中或者等待中
            rDownLoad.startDownload(mDownloadBeanBean);
        }
    }

    /**
     * 删除apk 文件
     */
    private void deletedApk() {
        File file = new File(FileUtils.getInstance().getDownloadDirectory(), "download_" + "unspecified" + ".apk");
        if (file.exists()) {
            file.delete();
        }
    }

    private void installApk(String localUrl) {
        File apkFile = new File(localUrl);
        // A missing file leads to deleteFromSql and a return, with no installer launched.
        // deleteFromSql needs mDownloadBeanBean set by an earlier downloadApk call.
        if (!apkFile.exists()) {
            deleteFromSql();
            Handler handler = new Handler(Looper.getMainLooper());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //这里主要是用于区分 安卓7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.chad.library.fileprovider", apkFile);  //FileProvider 的 authority
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // FLAG_ACTIVITY_NEW_TASK is set in both branches because the activity is started from a
        // service context, which has no task of its own.
        startActivity(intent);
    }

    private void deleteFromSql() {
        File apkFile = new File(mDownloadBeanBean.getLocalUrl());
        if (apkFile.exists()) {
            apkFile.delete();
        }
    }
}
