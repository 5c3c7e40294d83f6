/*
 * Defines the string labels stored in BaseData.state; the annotation has source retention, so it
 * only marks intended usage at compile time, while the constants carry the values.
 */
package com.mivator.datareport.netutil

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * Description: 定义网络请求结果状态
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class NetState{
    companion object {
        /**
         * executeLive assigns only SUCCESS, FAILED, ERROR and EMPTY.
         */
        const val STATE_LOADING = "LOADING"
        const val STATE_SUCCESS = "SUCCESS"
        const val STATE_FAILED = "FAILED"
        const val STATE_ERROR = "ERROR"
        const val STATE_EMPTY = "EMPTY"
        const val STATE_UNK = "UNKNOWN"
    }
}
