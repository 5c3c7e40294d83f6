/*
 * Builds a multipart POST for one local image file and sends it asynchronously on one
 * OkHttpClient, created lazily and shared by all instances. Each outcome ends in a call to
 * deliver: a network error, an unreadable body, a non-2xx status, a failed or unparseable
 * envelope, or success. deliver moves to the activity's UI thread and reads the listener only
 * there, so the listener may be set after the upload has started.
 */
package com.library.ui.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.ui.https.HttpApi;
import com.library.ui.https.NetSubscription;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a picture to the backend (HttpApi.URL_UPLOAD_IMG) as a multipart form with the file in
 * the part "file", sending the same headers as every API request. The answer is the usual
 * envelope whose data is the uploaded image's url. The result reaches the listener on the main
 * thread of the activity.
 */
public class UploadPicUtils {

    /**
     * Content type of the file part; the subtype is a wildcard because the file's real format is
     * never inspected.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");
    /**
     * Created on first use by getClient, then shared by every instance and every upload, so
     * connections and threads are reused.
     */
    private static OkHttpClient sClient;

    /**
     * Read when a result arrives, not when the upload starts; when it is null the result is
     * dropped.
     */
    private OnUploadImgListener mOnUploadImgListener;

    public void setOnUploadImgListener(OnUploadImgListener onUploadImgListener) {
        mOnUploadImgListener = onUploadImgListener;
    }

    /**
     * synchronized so that two threads calling at the same moment still create only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * Uploads the picture at path, a local file.
     */
    public void okHttpUploadImage_(final Activity activity, String path) {
        // path is not checked here; a missing or unreadable file surfaces while OkHttp writes the
        // body, and so reaches onFailure.
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, IMAGE))
                .build();
        // The base URL is read on every call, so a switched host applies from the next upload on.
        Request.Builder builder = new Request.Builder()
                .url(UrlFormatUtil.getBaseUrl() + HttpApi.URL_UPLOAD_IMG)
                .post(body);
        // Each header value goes through String.valueOf, so a null value is sent as the text
        // "null".
        for (Map.Entry<String, Object> header : NetSubscription.getHeadHashMap(true, null).entrySet()) {
            builder.header(header.getKey(), String.valueOf(header.getValue()));
        }
        // enqueue returns at once and both callbacks run on an OkHttp background thread, which is
        // why every result goes through deliver.
        getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(activity, null, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                String json;
                try {
                    // A missing body counts as empty text; Gson turns that into a null result,
                    // which ends in onFailure with msg "".
                    json = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(activity, null, e.getMessage());
                    return;
                } finally {
                    // The body has been read in full before this close. isSuccessful and code only
                    // read the stored status, so they still work afterwards.
                    response.close();
                }
                // The status is checked only after the body has been read and closed; a 500, for
                // example, becomes msg "HTTP 500".
                if (!response.isSuccessful()) {
                    deliver(activity, null, "HTTP " + response.code());
                    return;
                }
                try {
                    // The anonymous TypeToken subclass keeps the generic type Response<String>, so
                    // data is parsed as a string.
                    Response<String> result = new Gson().fromJson(json, new TypeToken<Response<String>>() {
                    }.getType());
                    // A success flag passes data on as the url. If data is null, deliver still
                    // treats it as a failure, with a null msg.
                    if (result != null && result.isISuccess()) {
                        deliver(activity, result.getData(), null);
                    } else {
                        deliver(activity, null, result != null ? result.getMsg() : "");
                    }
                } catch (RuntimeException e) {
                    // Malformed JSON ends here, because Gson's JsonSyntaxException is a
                    // RuntimeException, and its message becomes the failure text.
                    deliver(activity, null, e.getMessage());
                }
            }
        });
    }

    /**
     * url non-null is a success, otherwise msg is the failure.
     */
    private void deliver(Activity activity, final String url, final String msg) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOnUploadImgListener == null) {
                    return;
                }
                if (url != null) {
                    mOnUploadImgListener.onSuccess(url);
                } else {
                    mOnUploadImgListener.onFailure(msg);
                }
            }
        });
    }
}
