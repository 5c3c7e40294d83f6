/*
 * Singleton that stores a report base URL, context and shared parameters, then sends each report
 * as a query map from a coroutine. initUrl must run first: it sets the URL, passes it to
 * NetManagerUtils.initNet and configures XLog. Until then, reportData logs a warning and drops the
 * report. Each report merges the stored parameters into the caller's map before
 * XyTechReportExecute sends it.
 */
package com.evvilio.lib_eye

import android.content.Context
import android.text.TextUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.evvilio.lib_eye.netutil.BaseData
import com.evvilio.lib_eye.netutil.LogUtil
import com.evvilio.lib_eye.netutil.NetManagerUtils
import com.evvilio.lib_eye.netutil.NetResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Description: 数据上报工具类
 */
object XyTechReportUtil {

    //上报地址
    private var mReportUrl: String = ""
    private var mContext: Context? = null
    /**
     * Parameters added to every report, null until initUrl runs.
     */
    private var mInitMap: Map<String, Any>? = null
    private val mDataExecute: XyTechReportExecute by lazy {
        XyTechReportExecute()
    }

    fun initUrl(context: Context, url: String, initMap: Map<String, Any>) {
        mReportUrl = url
        mContext = context
        mInitMap = initMap
        NetManagerUtils.getInstance().initNet(mReportUrl)
        initLog()
    }

    private fun initLog() {
        // LogLevel.NONE makes XLog print nothing, whatever the tag, stack trace and border
        // settings.
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.NONE)
            // Specify log level, logs below this level won't be printed
            .tag("BBMall China-eLog")                                         // Specify TAG
            .enableStackTrace(2)
            // Enable stack trace info with depth 2
            .enableBorder()                                               // Enable border
            .build()

        XLog.init(config)
    }

    /**
     * The caller's map is changed in place, and its entries are what become the query parameters.
     */
    fun reportData(map: MutableMap<String, Any>) {
        if (TextUtils.isEmpty(mReportUrl)) {
            LogUtil.w("report error -> report url is null")
            return
        }

        // On a duplicate key the init value overwrites the caller's value.
        mInitMap?.let { map.putAll(it) }
        // The Main scope only launches the work. The request runs in an async block on the IO
        // dispatcher whose result is never awaited, so the response is seen only through the
        // callback.
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                mDataExecute.dataReport(
                    map,
                    object : NetResultCallback<Any> {
                        override fun onResult(data: BaseData<Any>) {
                            // Logs only the msg field of the response.
                            LogUtil.d("上报返回数据${data.msg}")
                        }
                    }
                )
            }
        }
    }
}
