/*
 * Runs a suspending request, sorts its BaseData into a NetState and always hands it to the
 * callback through the finally block.
 */
package com.evvilio.lib_eye.netutil

import java.util.concurrent.CancellationException

/**
 * normal 公用请求
 */
open class NetExecuteNormal {
    suspend fun <T : Any> executeLive(block: suspend () -> BaseData<T>, callback: NetResultCallback<T>) {
        // A fresh BaseData exists from the start, so if block throws there is still an object to
        // mark ERROR and pass on.
        var baseData = BaseData<T>()
        try {
            baseData = block()
            baseData.apply {
                if (this.code == "200") {
                    if (this.data==null){
                        this.state = NetState.STATE_EMPTY
                    }else{
                        // Only List data is checked for emptiness; an empty map or string still
                        // counts as SUCCESS.
                        if (this.data is List<*>){
                            if ((this.data as List<*>).size==0){
                                this.state = NetState.STATE_EMPTY
                            }else{
                                this.state = NetState.STATE_SUCCESS
                            }
                        }else{
                            this.state = NetState.STATE_SUCCESS
                        }
                    }
                } else {
                    this.state = NetState.STATE_FAILED
                }
            }

        }catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; the finally block still runs first,
            // so the callback fires on cancel too.
            throw e
        }catch (e: Exception) {
            baseData.state = NetState.STATE_ERROR
            // A null message is stored as the text "null".
            baseData.msg = e.message.toString()
            LogUtil.e("网络请求异常信息-->"+e.message)
        } finally {
            //无论成功或失败都回调结果
            callback.onResult(baseData)
        }
    }
}
