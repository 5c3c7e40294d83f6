/*
 * Forwards messages to XLog at debug, warning, error and JSON levels.
 */
package com.evvilio.lib_eye.netutil

import com.elvishew.xlog.XLog

object LogUtil {
    /**
     * debug日志打印
     */
    fun d(msg: String) {
        XLog.d(msg)
    }

    /**
     * warning打印
     */
    fun w(msg:String){
        XLog.w(msg)
    }
    /**
     * error日志
     */
    fun e(msg:String){
        XLog.e(msg)

    }

    /**
     * json打印
     */
    fun json(msg:String){
        // Empty input logs a warning rather than reaching XLog.json.
        if (msg.isEmpty()) {
            w("Json信息不存在")
        } else {
            XLog.json(msg)
        }
    }
}
