/*
 * Collects tracking data and sends it in the background. initUrl must run first: it stores the
 * context and endpoint, sets up networking and configures XLog, while initToken optionally records
 * a user token. reportData then adds device info, client time, system name and the token to the
 * caller's map, and launches a coroutine that sends the map through DataReportExecute and logs the
 * reply's msg.
 */
package com.mivator.datareport

import android.content.Context
import android.text.TextUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.mivator.datareport.netutil.BaseData
import com.mivator.datareport.netutil.LogUtil
import com.mivator.datareport.netutil.NetManagerUtils
import com.mivator.datareport.netutil.NetResultCallback
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 埋点工具类
 */
object DataReportUtil {
    /**
     * Set only by initUrl. reportData reads it only after its empty-url check passes, which means
     * initUrl has already run.
     */
    private lateinit var mContext: Context
    private var mToken: String? = null
    private var mReportUrl = ""

    private val mDataExecute: DataReportExecute by lazy { DataReportExecute() }

    /**
     * 初始化埋点域名
     *
     * @param context
     * @param url  埋点域名
     */
    fun initUrl(context: Context, url: String) {
        mReportUrl = url
        mContext = context
        NetManagerUtils.instance.initNet(mReportUrl)
        initLog()
    }

    /**
     * @param token 用户token
     */
    fun initToken(token: String) {
        mToken = token
    }

    /**
     * 初始化Log
     */
    private fun initLog() {
        // LogLevel.NONE makes XLog print nothing at any level.
        XLog.init(
            LogConfiguration
                .Builder()
                .logLevel(LogLevel.NONE)
                .tag("BBMall China-xLog")
                .enableStackTrace(2)
                .enableBorder()
                .build()
        )
    }

    /**
     * 上报数据
     */
    fun reportData(map: MutableMap<String, Any>) {
        if (TextUtils.isEmpty(mReportUrl)) {
            LogUtil.w("report error -> report url is null")
            return
        }
        // The caller's map is changed in place, and these keys replace any same-named entries it
        // already had.
        PhoneInfoUtil.getDeviceInfo(mContext, map)
        map["client_time"] = Date().time.toString()
        map["term_system"] = "Android"
        if (!TextUtils.isEmpty(mToken)) {
            map["user_token"] = mToken!!
        }

        // Each call creates its own Main scope. The request itself runs on the IO dispatcher
        // inside async, and the callback receives the reply.
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                mDataExecute.dataReport(map, object : NetResultCallback<Any> {
                    override fun onResult(data: BaseData<Any>) {
                        LogUtil.d("上报返回数据" + data.msg)
                    }
                })
            }
        }
    }
}
