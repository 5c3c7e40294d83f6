/*
 * Generic response wrapper whose fields all have defaults and a nullable payload.
 */
package com.library.ui.bean

data class BaseData<T>(
    var code: String = "200",
    var success: Boolean = true,
    var msg: String = "",
    var traceId: String = "",
    var data: T? = null
)
