/*
 * Receives analytics events from React Native and passes them to ReportDataUtil. toAnalysis reads
 * the numeric type, spm and url fields and stores url as the refer URL on BaseAppLoader. It then
 * flattens the optional param map into a Gson JsonObject of string values and picks a report call
 * by type.
 */
package com.library.ui.rn

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.google.gson.JsonObject
import com.library.ui.base.BaseAppLoader
import com.library.ui.utils.ReportDataUtil
import java.math.BigDecimal

/**
 * 事件统计
 */
class XYRNAnalysis(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    @ReactMethod
    fun toAnalysis(map: ReadableMap) {
        // Without an activity the event is dropped before the refer URL is updated.
        if (currentActivity == null) {
            println("currentActivity not exit")
            return
        }
        try {
            val eventType: Int = map.getInt("type")
            val spm: String? = map.getString("spm")
            val url: String? = map.getString("url")
            BaseAppLoader.getInstance().setReferUrl(url)
            val paramsMap: ReadableNativeMap? = map.getMap("param") as ReadableNativeMap?
            val json = JsonObject()
            paramsMap?.let {
                val iterator = it.keySetIterator()
                while (iterator.hasNextKey()) {
                    val key = iterator.nextKey()
                    val type = it.getType(key)
                    // Numbers are read as doubles and printed without trailing zeros or an
                    // exponent, so 3.0 becomes "3" and 1.0E7 becomes "10000000". Other values are
                    // turned into strings from toHashMap, so a null value becomes "null".
                    val value = if (type.name == "Number") {
                        BigDecimal.valueOf(it.getDouble(key)).stripTrailingZeros().toPlainString()
                    } else {
                        "${it.toHashMap()[key]}"
                    }
                    json.addProperty(key, value)
                }
            }
            // Type 3 only prints, and any other unmatched type sends nothing, but the refer URL
            // has already been set in both cases.
            when (eventType) {
                0 -> ReportDataUtil.reportClick(url, spm, json)           // click
                1 -> ReportDataUtil.reportPageView(url, spm, url, json)      // pv
                2 -> ReportDataUtil.reportExposure(url, spm, json)     // 曝光事件
                3 -> println("push")    // push
                4 -> ReportDataUtil.reportSearch(url, spm, "", json)    // 搜索
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getName(): String {
        return "XYRNAnalysis"
    }


}
