/*
 * One shared instance runs every download. startDownload marks the bean DOWNLOADING and enqueues a
 * GET. write streams the body into the file and adds the bytes to the bean; progress posts each
 * new whole percent. fail, or the end of onResponse, saves the bean and posts the outcome. The
 * bean is the only state shared between the network thread and the main-thread callbacks, and each
 * posted Runnable reads the callback when it runs.
 */
package com.framework.http;

import androidx.annotation.NonNull;

import com.framework.http.download.DownloadCallback;
import com.framework.http.download.model.DownloadBean;
import com.framework.http.utils.DBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a DownloadBean's url into its localUrl on OkHttp's threads and reports to the bean's
 * callback on the main thread. The bean's state and sizes are saved through DBHelper when it
 * finishes or fails.
 */
public class RDownLoad {

    private static final RDownLoad INSTANCE = new RDownLoad();

    public static RDownLoad get() {
        return INSTANCE;
    }

    /**
     * Starts the download unless it is already running or finished.
     */
    public void startDownload(final DownloadBean bean) {
        // NONE and ERROR beans start over. The state is set before the call is enqueued, so a
        // second call made while this one is in flight returns here.
        if (bean.getState() == DownloadBean.State.DOWNLOADING
                || bean.getState() == DownloadBean.State.FINISH) {
            return;
        }
        bean.setState(DownloadBean.State.DOWNLOADING);
        // write adds to this count, so it is cleared first. A retry after an error counts from
        // zero, and FileOutputStream rewrites the file from its start.
        bean.setCurrentSize(0);
        Request request = new Request.Builder().url(bean.getUrl()).build();
        RHttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(bean, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A non-2xx answer takes the same error path as a network failure, with the
                    // status and reason in the exception message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    write(bean, response.body());
                } catch (IOException e) {
                    fail(bean, e);
                    // A failed download is never marked FINISH; the finally block still closes the
                    // response before this return.
                    return;
                } finally {
                    response.close();
                }
                // Reached only after write has returned, so the whole body is on disk before
                // FINISH is saved and onSuccess is posted.
                bean.setState(DownloadBean.State.FINISH);
                DBHelper.get().insertOrUpdate(bean);
                RHttp.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        DownloadCallback callback = bean.getCallback();
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                });
            }
        });
    }

    private void write(final DownloadBean bean, ResponseBody body) throws IOException {
        // contentLength is -1 when the server sends no length. totalSize then stays below 1 and no
        // progress is posted.
        bean.setTotalSize(body.contentLength());
        File file = new File(bean.getLocalUrl());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                bean.setCurrentSize(bean.getCurrentSize() + read);
                if (bean.getTotalSize() > 0) {
                    // Reported once per whole percent, not once per buffer.
                    final float progress = bean.getCurrentSize() * 100f / bean.getTotalSize();
                    // Example: for a 200000-byte file, 8192 bytes give 4.096, posted as percent 4.
                    // Reads that stay within percent 4 post nothing, and a jump over several
                    // percents posts once.
                    if ((int) progress != lastPercent) {
                        lastPercent = (int) progress;
                        progress(bean, progress);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void progress(final DownloadBean bean, final float progress) {
        // The sizes are read now, on the network thread, so the main thread reports the values of
        // this moment while writing goes on.
        final long current = bean.getCurrentSize();
        final long total = bean.getTotalSize();
        RHttp.runOnMain(new Runnable() {
            @Override
            public void run() {
                DownloadCallback callback = bean.getCallback();
                if (callback != null) {
                    callback.onProgress(DownloadBean.State.DOWNLOADING, current, total, progress);
                }
            }
        });
    }

    private void fail(final DownloadBean bean, final Throwable e) {
        // A saved ERROR task can be started again, since startDownload skips only DOWNLOADING and
        // FINISH.
        bean.setState(DownloadBean.State.ERROR);
        DBHelper.get().insertOrUpdate(bean);
        RHttp.runOnMain(new Runnable() {
            @Override
            public void run() {
                DownloadCallback callback = bean.getCallback();
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
