package com.evvilio.lib_eye.netutil

/**
 * net 回调（普通）
 */
interface NetResultCallback<T> {
    /**
     * 请求完成数据返回
     */
    fun onResult(data: BaseData<T>)
}
