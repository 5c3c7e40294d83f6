/*
 * Forwards debug, warning, error and JSON messages to XLog; an empty JSON string logs a warning
 * instead.
 */
package com.mivator.datareport.netutil

import com.elvishew.xlog.XLog

object LogUtil {

    fun d(msg : String){
        XLog.d(msg)
    }

    fun w(msg : String){
        XLog.w(msg)
    }

    fun e(msg : String){
        XLog.e(msg)
    }

    fun json(msg: String){
        if (msg.isEmpty()){
            w("Json信息不存在")
        }else{
            XLog.json(msg)
        }
    }
}
