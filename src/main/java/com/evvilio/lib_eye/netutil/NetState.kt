/*
 * Lint-checked string constants for request states: the StringDef annotation, kept only in source,
 * limits annotated parameters, fields and functions to these six values.
 */
package com.evvilio.lib_eye.netutil

import androidx.annotation.StringDef

/**
 * net state 只支持常量
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@StringDef(value = [NetState.STATE_UNK,NetState.STATE_SUCCESS, NetState.STATE_FAILED, NetState.STATE_LOADING, NetState.STATE_ERROR,NetState.STATE_EMPTY])
annotation class NetState {
    companion object {
        /**
         * executeLive never sets UNKNOWN or LOADING; it sets only the other four.
         */
        const val STATE_UNK = "UNKNOWN"
        const val STATE_SUCCESS = "SUCCESS"
        const val STATE_FAILED = "FAILED"
        const val STATE_LOADING = "LOADING"
        const val STATE_ERROR = "ERROR"
        const val STATE_EMPTY = "EMPTY"
    }
}
