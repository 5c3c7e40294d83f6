package com.library.ui.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.library.common.utils.AppUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.h5.H5ContextParam;
import com.mivator.datareport.DataReportUtil;
import com.mivator.datareport.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点上报: page views, clicks, exposures and searches, each sent by DataReportUtil as one report
 * of the page ("url"), its spm code, the event type and the event's own fields ("ext", a JSON
 * string). The spm of the last click is kept as the context handed to H5 pages.
 */
public class ReportDataUtil {

    private static final String EVENT_CLICK = "click";
    private static final String EVENT_PAGE_VIEW = "page_view";
    private static final String EVENT_EXPOSURE = "exposure";
    private static final String EVENT_SEARCH = "search";

    /**
     * spm of the last reported click, the "previous spm" of the page it opened.
     */
    private static String sSpmPre;

    public static void reportClick(String url, String spm, JsonObject ext) {
        sSpmPre = spm;
        report(EVENT_CLICK, url, spm, ext, null);
    }

    /**
     * A click whose only field is its title.
     */
    public static void reportCommonClick(String url, String title, String spm) {
        JsonObject ext = new JsonObject();
        ext.addProperty("title", title);
        reportClick(url, spm, ext);
    }

    /**
     * referUrl is the page the user came from; empty when unknown.
     */
    public static void reportPageView(String url, String spm, String referUrl, JsonObject ext) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("refer_url", referUrl == null ? "" : referUrl);
        report(EVENT_PAGE_VIEW, url, spm, ext, extra);
    }

    public static void reportExposure(String url, String spm, JsonObject ext) {
        report(EVENT_EXPOSURE, url, spm, ext, null);
    }

    public static void reportSearch(String url, String spm, String keyword, JsonObject ext) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("keyword", keyword == null ? "" : keyword);
        report(EVENT_SEARCH, url, spm, ext, extra);
    }

    /**
     * The device id the reports carry, also given to H5 pages as device_id.
     */
    public static String getUnionID() {
        return DeviceUtil.INSTANCE.getDeviceId(AppUtils.getInstance());
    }

    /**
     * The report context for an H5 page, as JSON ({"spm_pre":...}); empty before the first
     * click.
     */
    public static String getContextParam() {
        if (TextUtils.isEmpty(sSpmPre)) {
            return "";
        }
        H5ContextParam contextParam = new H5ContextParam();
        contextParam.setSpm_pre(sSpmPre);
        return new Gson().toJson(contextParam);
    }

    private static void report(String eventType, String url, String spm, JsonObject ext, Map<String, Object> extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", eventType);
        map.put("url", url == null ? "" : url);
        map.put("spm", spm == null ? "" : spm);
        map.put("ext", ext.toString());
        map.put("client_version", Utils.getVersionName());
        String channel = BaseAppLoader.getInstance().CHANNEL;
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", channel);
        }
        if (extra != null) {
            map.putAll(extra);
        }
        DataReportUtil.INSTANCE.reportData(map);
    }
}
