/*
 * Sends data reports through a Retrofit service and passes the suspend request with its callback
 * to executeLive, which is inherited from NetExecuteNormal.
 */
package com.evvilio.lib_eye

import com.evvilio.lib_eye.netutil.NetExecuteNormal
import com.evvilio.lib_eye.netutil.NetManagerUtils
import com.evvilio.lib_eye.netutil.NetResultCallback

/**
 * Description: 数据上报的api请求类
 */
class XyTechReportExecute : NetExecuteNormal() {

    /**
     * Created lazily, so the Retrofit manager is read on the first report rather than at
     * construction.
     */
    private val mService: XyTechReportService by lazy {
        NetManagerUtils.getInstance().getRetrofitManager().getService(XyTechReportService::class.java)
    }

    suspend fun dataReport(map: Map<String, Any>, callback: NetResultCallback<Any>) {
        executeLive({ mService.dataReport(map) }, callback)
    }
}
