/*
 * Sends one tracking report through Retrofit. dataReport passes the caller's map to
 * DataReportService and hands that suspend call, along with the callback, to the inherited
 * executeLive.
 */
package com.mivator.datareport

import com.mivator.datareport.netutil.NetExecuteNormal
import com.mivator.datareport.netutil.NetManagerUtils
import com.mivator.datareport.netutil.NetResultCallback

class DataReportExecute : NetExecuteNormal() {

    private val mService by lazy { NetManagerUtils.instance.getRetrofitManager().getService(DataReportService::class.java) }

    /**
     * 上报埋点数据
     */
    suspend fun dataReport(
        map: Map<String, Any>,
        callback: NetResultCallback<Any>
    ) {
        executeLive({ mService.dataReport(map) }, callback)
    }

}
