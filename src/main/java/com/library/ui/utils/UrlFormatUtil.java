package com.library.ui.utils;

import android.net.Uri;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.https.HttpApi;

/**
 * The app's hosts. The API base URL is the one chosen in SwitchAppIpPopupView (stored under the
 * key "https://trade.bbmall.cn/api/"), HttpApi.BASE_URL when none is chosen. The other hosts are
 * on the same origin as the API: H5 pages and the page-builder config at its root, the mini-shop
 * under "lkb/" and images under "img/".
 */
public class UrlFormatUtil {

    private static final String KEY_BASE_URL = "https://trade.bbmall.cn/api/";
    private static final String HOST_TEST = "trade.test.shop.example";
    private static final String HOST_FIX = "trade.fix.shop.example";
    private static final String HOST_PRE = "shop-trade.pre.example";

    /**
     * The API base URL, e.g. "https://trade.shop.example/api/".
     */
    public static String getBaseUrl() {
        String baseUrl = SpUtils.getInstance(AppUtils.getInstance()).getString(KEY_BASE_URL);
        return baseUrl.isEmpty() ? HttpApi.BASE_URL : baseUrl;
    }

    /**
     * scheme://host[:port]/ of the API base URL.
     */
    private static String getOrigin() {
        Uri uri = Uri.parse(getBaseUrl());
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    private static String getHost() {
        return Uri.parse(getBaseUrl()).getHost();
    }

    public static boolean isRelease() {
        return HttpApi.BASE_URL.equals(getBaseUrl());
    }

    public static boolean isTest() {
        return HOST_TEST.equals(getHost());
    }

    public static boolean isFix() {
        return HOST_FIX.equals(getHost());
    }

    public static boolean isPre() {
        return HOST_PRE.equals(getHost());
    }

    /**
     * Base of the H5 pages; callers append "#/pages/...".
     */
    public static String getH5BaseUrl() {
        return getOrigin();
    }

    /**
     * Base of the page-builder config ("page/getNativeConfig").
     */
    public static String getHomeUrl() {
        return getOrigin();
    }

    /**
     * Base of the YunLu mini-shop API ("mini/...").
     */
    public static String getLkbBaseUrl() {
        return getOrigin() + "lkb/";
    }

    /**
     * Prefix for image paths given without a host.
     */
    public static String getImgHeadUrl() {
        return getOrigin() + "img/";
    }

    /**
     * True when url is one of the app's own H5 pages, i.e. on the H5 host.
     */
    public static boolean isInnerH5(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(getH5BaseUrl()).getHost());
    }
}
