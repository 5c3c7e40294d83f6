/*
 * Runs a suspending request block, classifies the returned BaseData into a NetState label, and
 * always hands the result to a NetResultCallback from a finally block.
 */
package com.mivator.datareport.netutil

import java.util.concurrent.CancellationException

/**
 * Description: 网络请求普通切换
 */
open class NetExecuteNormal {
    suspend fun <T> executeLive(block: suspend () -> BaseData<T>,
                                callback: NetResultCallback<T>) {
        var result = BaseData<T>()
        try {
            result = block.invoke()
            // Code "200" with null data or an empty List becomes EMPTY, any other data becomes
            // SUCCESS, and every other code becomes FAILED.
            if ("200" == result.code) {
                if (null != result.data) {
                    if (result.data is List<*>){
                        if ((result.data as List<*>).isEmpty()){
                            result.state = NetState.STATE_EMPTY
                        }else{
                            result.state = NetState.STATE_SUCCESS
                        }
                    }else{
                        result.state = NetState.STATE_SUCCESS
                    }
                }else{
                    result.state = NetState.STATE_EMPTY
                }
            } else{
                result.state = NetState.STATE_FAILED
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; the finally block still calls the
            // callback, with the default BaseData if the block itself was cancelled.
            throw e
        } catch (e: Exception) {
            result.state = NetState.STATE_ERROR
            result.msg = e.message.toString() //统一解析异常
            LogUtil.e("网络请求异常信息-->${e.message}")
        } finally {
            callback.onResult(result)
        }
    }
}
