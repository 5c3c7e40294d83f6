/*
 * Declares a Retrofit GET to xy.gif that sends each map entry as a query parameter and decodes a
 * BaseData reply.
 */
package com.mivator.datareport

import com.mivator.datareport.netutil.BaseData
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface DataReportService {
    /**
     * 上报埋点数据
     */
    @GET("xy.gif")
    suspend fun dataReport(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): BaseData<Any>

}
