/*
 * Response wrapper with server fields plus a state string that BaseExecute sets after each
 * request.
 */
package com.evvilio.lib_eye.netutil

//返回实体数据
data class BaseData<T>(
    var code: String = "",
    var msg: String? = "",
    var errorMsg: String? = "",
    var traceId: String = "",
    var data: T? = null,
    var success: Boolean? = false,
) {
    var state = "LOADING"  //请求状态：LOADING/SUCCESS/EMPTY/FAILED/ERROR
}
