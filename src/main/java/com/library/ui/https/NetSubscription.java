/*
 * Sends HTTP requests through RHttp. Each subscription overload configures the builder with the
 * method, the headers from getHeadHashMap, the api path and a LifecycleOwner, then executes it
 * with the callback. The overloads differ only in payload: for POST the map is serialized to a
 * JSON body with Gson, and for any other method it becomes request parameters. getHeadHashMap
 * supplies the shared headers: source, version, an environment-specific Origin, a test route, a
 * bearer token and any caller overrides.
 */
package com.library.ui.https;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.google.gson.Gson;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class NetSubscription {

    /**
     * Sends no body or parameters. The post parameter is simply the method and may be any
     * RHttp.Method. The Authorization header is requested, so it is added whenever a token is
     * stored.
     */
    public static <T> void subscription(LifecycleOwner context, final HttpCallback<T> effectsCallback, RHttp.Method post, String api) {
        RHttp.Builder builder = new RHttp.Builder()
                .setMethod(post)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(api)
                .lifecycle(context);
        builder.build().execute(effectsCallback);
    }

    /**
     * Passing false for isGroupHeader leaves out Authorization even when the user has a token.
     */
    public static <T> void subscription(LifecycleOwner context, final HttpCallback<T> effectsCallback, RHttp.Method post, String api, boolean isGroupHeader) {
        RHttp.Builder builder = new RHttp.Builder()
                .setMethod(post)
                .setHeader(getHeadHashMap(isGroupHeader, null))
                .apiUrl(api)
                .lifecycle(context);
        builder.build().execute(effectsCallback);
    }

    /**
     * Caller headers are merged last with putAll, so they replace defaults with the same key. For
     * example, passing a "version" entry overrides the app version.
     */
    public static HashMap<String, Object> getHeadHashMap(boolean isGroupHeader, HashMap<String, String> headers) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", "Android");//数据来源：Android
        map.put("version", Utils.getVersionName());
        // isTest is checked before isFix and isPre. A non-release build matching none of the three
        // gets no Origin header at all.
        if (!UrlFormatUtil.isRelease()) {
            if (UrlFormatUtil.isTest()) {
                // The route header is read from preferences under TEST_ROUTE only in the test
                // environment. It is skipped when missing or empty.
                String route = SpUtils.getInstance(AppUtils.getInstance()).getString("TEST_ROUTE");
                if (!TextUtils.isEmpty(route)) {
                    map.put("route", route);
                }
                map.put("Origin", "http://trade.test.shop.example");
            } else if (UrlFormatUtil.isFix()) {
                map.put("Origin", "http://trade.fix.shop.example");
            } else if (UrlFormatUtil.isPre()) {
                map.put("Origin", "https://trade.pre.shop.example");
            }
        } else {
            map.put("Origin", "https://trade.shop.example");
        }
        if (isGroupHeader) {
            // An empty token means no Authorization header. Otherwise the value is "Bearer "
            // followed by the token.
            String token = UserInfoUtils.getToken();
            if (!StringUtils.isEmpty(token)) {
                map.put("Authorization", "Bearer " + token);
            }
        }
        if (headers != null && !headers.isEmpty()) {
            map.putAll(headers);
        }
        return map;
    }

    /**
     * For POST the whole map becomes the JSON body, and any other method sends it as parameters. A
     * new Gson instance is created on each call.
     */
    public static <T> void subscription(Map<String, Object> map, LifecycleOwner context, final HttpCallback<T> effectsCallback, RHttp.Method post, String api) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == post) {
            builder.setBodyString(new Gson().toJson(map), true);
        } else {
            builder.addParameter(map);
        }
        builder.setMethod(post)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(api)
                .lifecycle(context);
        builder.build().execute(effectsCallback);
    }

    /**
     * Same as the previous overload, except apiObject is merged into the headers and overrides the
     * defaults.
     */
    public static <T> void subscription(HashMap<String, String> apiObject, Map<String, Object> map, LifecycleOwner context, final HttpCallback<T> effectsCallback, RHttp.Method post, String api) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == post) {
            builder.setBodyString(new Gson().toJson(map), true);
        } else {
            builder.addParameter(map);
        }
        builder.setMethod(post)
                .setHeader(getHeadHashMap(true, apiObject))
                .apiUrl(api)
                .lifecycle(context);
        builder.build().execute(effectsCallback);
    }

    /**
     * With a TreeMap, Gson writes the JSON keys in sorted order. isAddParam only matters for
     * non-POST methods, where it chooses between addParameter and setParameter; for POST it is
     * ignored.
     */
    public static <T> void subscription(TreeMap<String, Object> map, LifecycleOwner context, final HttpCallback<T> effectsCallback, RHttp.Method post, String api, boolean isAddParam) {
        RHttp.Builder builder = new RHttp.Builder();
        if (RHttp.Method.POST == post) {
            builder.setBodyString(new Gson().toJson(map), true);
        } else {
            if (isAddParam) {
                builder.addParameter(map);
            } else {
                builder.setParameter(map);
            }
        }
        builder.setMethod(post)
                .setHeader(getHeadHashMap(true, null))
                .apiUrl(api)
                .lifecycle(context);
        builder.build().execute(effectsCallback);
    }
}
