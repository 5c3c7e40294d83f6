/*
 * Runs a suspend request, sorts the returned BaseData into a state, and hands it to the callback
 * from finally, even after an exception.
 */
package com.evvilio.lib_eye.netutil

open class BaseExecute {
    suspend fun <T> executeLive(
        block: suspend () -> BaseData<T>,
        callback: NetResultCallback<T>
    ) {
        // This default means the callback still gets an object, marked ERROR, if block throws
        // before assigning.
        var baseData = BaseData<T>()
        try {
            baseData = block.invoke()
            baseData.let {
                if (it.code == "200") {
                    if (it.data != null
                    ) {
                        // A non-null but empty list counts as EMPTY: emptyList() gives EMPTY,
                        // listOf(1) gives SUCCESS.
                        if (it.data is List<*>) {
                            if ((it.data as List<*>).size == 0) {
                                it.state = "EMPTY"
                            } else {
                                it.state = "SUCCESS"
                            }
                        } else {
                            it.state = "SUCCESS"
                        }
                    } else {
                        it.state = "EMPTY"
                    }

                } else {
                    // Any code other than "200" is FAILED.
                    it.state = "FAILED"
                }
            }


        } catch (e: Exception) {
            baseData.state = "ERROR"
            baseData.msg = e.message.toString()
            LogUtil.e("网络请求异常信息-->${e.message}")
        } finally {
            callback.onResult(baseData)
        }
    }
}
