/*
 * Receives the classified BaseData each time executeLive finishes.
 */
package com.mivator.datareport.netutil

/**
 * Description: 网络请求结果回调
 */
interface NetResultCallback<T> {
    fun onResult(data: BaseData<T>)
}
