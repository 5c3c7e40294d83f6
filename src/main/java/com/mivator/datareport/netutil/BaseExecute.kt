/*
 * Runs a suspending request, labels the returned BaseData with a state string and passes that
 * object to the callback.
 */
package com.mivator.datareport.netutil

open class BaseExecute {
    suspend fun <T> executeLive(
        block: suspend () -> BaseData<T>,
        callback: NetResultCallback<T>
    ) {
        var data = BaseData<T>()
        try {
            data = block()
            // Only code "200" can succeed: null data or an empty list gives EMPTY, other data
            // gives SUCCESS, and any other code gives FAILED.
            if (data.code == "200") {
                if (data.data != null) {
                    //返回数据
                    if (data.data is List<*>) {
                        if ((data.data as List<*>).size == 0) {
                            data.state = "EMPTY"
                        } else {
                            data.state = "SUCCESS"
                        }
                    } else {
                        data.state = "SUCCESS"
                    }
                } else {
                    data.state = "EMPTY"
                }
            } else {
                data.state = "FAILED"
            }
        } catch (e: Exception) {
            data.state = "ERROR"
            data.msg = e.message.toString()
            LogUtil.e("网络请求异常信息-->${e.message}")
        } finally {
            // Being in finally, this runs on every path. If block throws, it receives the default
            // BaseData marked ERROR with the exception message.
            callback.onResult(data)
        }
    }

}
