package com.framework.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.framework.http.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.dialog.TokenExpiredPopupView;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request on OkHttp. The call runs on OkHttp's threads; the callback is always invoked on
 * the main thread. The body is parsed with Gson into the type argument of the callback.
 *
 * <p>An answer whose body is a JSON object carrying a "code" other than "200" is an error answer:
 * it goes to onError(code, msg) with the envelope's code and msg. Non-2xx answers go to onError with
 * the HTTP status, failed calls with -1. The code BBMALL10002 to a request that carried a token
 * means the token has expired: the app's token-expired popup shows first.
 */
public class RHttp {

    private static final String SUCCESS_CODE = "200";
    private static final String TOKEN_EXPIRED_CODE = "BBMALL10002";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private static Context sContext;
    private static BaseUrlProvider sBaseUrl;
    private static OkHttpClient sClient;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Gson sGson = new Gson();

    private final Method method;
    private final Map<String, Object> headers;
    private final String baseUrl;
    private final String apiUrl;
    private final LifecycleOwner lifecycleOwner;
    private final Map<String, Object> parameters;
    private final String bodyString;
    private final boolean isJson;

    /**
     * Supplies the base URL at the time of each request, so that a host chosen in the app's
     * settings applies to the next request.
     */
    public interface BaseUrlProvider {
        String getBaseUrl();
    }

    /**
     * Called once when the app starts: the application context and the base URL every request
     * uses unless its builder names another.
     */
    public static void init(Context context, BaseUrlProvider baseUrl) {
        sContext = context.getApplicationContext();
        sBaseUrl = baseUrl;
    }

    public static Context getContext() {
        return sContext;
    }

    static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    static void runOnMain(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    private RHttp(Builder builder) {
        this.method = builder.method;
        this.headers = builder.headers;
        this.baseUrl = builder.baseUrl != null ? builder.baseUrl : sBaseUrl.getBaseUrl();
        this.apiUrl = builder.apiUrl;
        this.lifecycleOwner = builder.lifecycleOwner;
        this.parameters = builder.parameters;
        this.bodyString = builder.bodyString;
        this.isJson = builder.isJson;
    }

    /**
     * apiUrl is resolved against the base URL like a link: a relative path is appended to the
     * base path, a path starting with "/" replaces it, and an absolute URL is used as is.
     */
    private HttpUrl buildUrl() {
        HttpUrl url = HttpUrl.get(baseUrl).resolve(apiUrl);
        if (url == null) {
            throw new IllegalArgumentException("Bad url: " + baseUrl + " + " + apiUrl);
        }
        if (method == Method.GET && !parameters.isEmpty()) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                // Null values are left out, as Gson leaves them out of a JSON body.
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            url = urlBuilder.build();
        }
        return url;
    }

    private RequestBody buildBody() {
        if (bodyString != null) {
            return RequestBody.create(bodyString, isJson ? JSON : TEXT);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(buildUrl());
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (method == Method.POST) {
            builder.post(buildBody());
        } else {
            builder.get();
        }
        return builder.build();
    }

    /**
     * Sends the request. A request bound to a LifecycleOwner is cancelled when the owner is
     * destroyed, and the callback then gets onCancel instead of a result.
     */
    public <T> void execute(final HttpCallback<T> callback) {
        final Request request = buildRequest();
        final Call call = getClient().newCall(request);
        final LifecycleEventObserver observer;
        if (lifecycleOwner != null) {
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                callback.onCancel();
                return;
            }
            observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        call.cancel();
                    }
                }
            };
            lifecycleOwner.getLifecycle().addObserver(observer);
        } else {
            observer = null;
        }
        LogUtils.d(request.method() + " " + request.url());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(call, observer, callback, null, -1, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliver(call, observer, callback, null, -1, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                LogUtils.d(response.code() + " " + call.request().url() + " " + body);
                if (!response.isSuccessful()) {
                    String message = response.message();
                    deliver(call, observer, callback, null, response.code(),
                            message.isEmpty() ? "HTTP " + response.code() : message);
                    return;
                }
                parse(call, observer, callback, body, response.code());
            }
        });
    }

    private <T> void parse(Call call, LifecycleEventObserver observer, HttpCallback<T> callback,
                           String body, int httpCode) {
        Type type = getResultType(callback);
        @SuppressWarnings("unchecked")
        T raw = (T) body;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject envelope = element.getAsJsonObject();
                JsonElement code = envelope.get("code");
                if (code != null && !code.isJsonNull() && !SUCCESS_CODE.equals(code.getAsString())) {
                    JsonElement msg = envelope.get("msg");
                    deliver(call, observer, callback, null, code.getAsString(),
                            msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    return;
                }
            }
            if (type == String.class) {
                deliver(call, observer, callback, raw, null, null);
                return;
            }
            T value = sGson.fromJson(element, type);
            deliver(call, observer, callback, value, null, null);
        } catch (RuntimeException e) {
            if (type == String.class) {
                deliver(call, observer, callback, raw, null, null);
                return;
            }
            deliver(call, observer, callback, null, httpCode, e.getMessage());
        }
    }

    /**
     * Hands the result to the callback on the main thread. errorCode null means success. A call
     * cancelled before this runs reports onCancel whatever its result was.
     */
    private <T> void deliver(final Call call, final LifecycleEventObserver observer,
                             final HttpCallback<T> callback, final T value,
                             final Object errorCode, final String errorMsg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    lifecycleOwner.getLifecycle().removeObserver(observer);
                }
                if (call.isCanceled()) {
                    callback.onCancel();
                } else if (errorCode != null) {
                    if (TOKEN_EXPIRED_CODE.equals(errorCode) && headers.containsKey("Authorization")) {
                        showTokenExpired();
                    }
                    callback.onError(errorCode, errorMsg);
                } else {
                    callback.onSuccess(value);
                }
            }
        });
    }

    /**
     * Once per start (the splash removes SHOWED_EXPIRED), over the page in front: its button
     * signs the user out on this device and opens the login page in place of all pages.
     */
    private static void showTokenExpired() {
        List<Activity> pages = ActivityManager.get().getActivityList();
        SpUtils sp = SpUtils.getInstance(sContext);
        if (pages.isEmpty() || sp.getBoolean("SHOWED_EXPIRED", false)) {
            return;
        }
        sp.put("SHOWED_EXPIRED", true);
        Activity top = pages.get(pages.size() - 1);
        new XPopup.Builder(top)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TokenExpiredPopupView(top).setOnPopupWindowListener((view, obj, type) -> {
                    UserInfoUtils.clearUser();
                    ARouterUtils.navigation("/login/activities/LoginActivity");
                    ActivityManager.get().finishAllActivity();
                }))
                .show();
    }

    /**
     * The T of HttpCallback&lt;T&gt; as written by the callback's class, e.g. Response&lt;Foo&gt;.
     */
    private static Type getResultType(HttpCallback<?> callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == HttpCallback.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    public enum Method {
        GET, POST
    }

    public static class Builder {
        private Method method = Method.GET;
        private Map<String, Object> headers = new HashMap<>();
        private String baseUrl;
        private String apiUrl;
        private LifecycleOwner lifecycleOwner;
        private Map<String, Object> parameters = new TreeMap<>();
        private String bodyString;
        private boolean isJson;

        public Builder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Builder post() {
            this.method = Method.POST;
            return this;
        }

        public Builder setHeader(Map<String, Object> headers) {
            this.headers = new HashMap<>(headers);
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder lifecycle(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        /**
         * Adds to the parameters set so far. They go into the query of a GET and into a form body
         * of a POST that has no body string.
         */
        public Builder addParameter(Map<String, Object> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        /**
         * Replaces the parameters set so far.
         */
        public Builder setParameter(Map<String, Object> parameters) {
            this.parameters = new TreeMap<>(parameters);
            return this;
        }

        /**
         * Raw request body of a POST; isJson sends it as application/json, otherwise as text.
         */
        public Builder setBodyString(String bodyString, boolean isJson) {
            this.bodyString = bodyString;
            this.isJson = isJson;
            return this;
        }

        public RHttp build() {
            return new RHttp(this);
        }
    }
}
