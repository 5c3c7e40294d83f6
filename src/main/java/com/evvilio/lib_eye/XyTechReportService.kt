/*
 * Declares one Retrofit GET request to track.gif, with its query string built from the map
 * entries.
 */
package com.evvilio.lib_eye

import com.evvilio.lib_eye.netutil.BaseData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Description: 数据上报api服务类
 */
interface XyTechReportService {

    @GET("track.gif")
    suspend fun dataReport(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): BaseData<Any>
}
