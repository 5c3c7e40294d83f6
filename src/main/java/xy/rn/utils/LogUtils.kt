/*
 * Sends debug and error messages to Android's log under one shared tag.
 */
package xy.rn.utils

import android.util.Log

object LogUtils {

    private val TAG_NAME = "xy.rn"

    fun d(msg: String) {
        Log.d(TAG_NAME, msg)
    }

    fun e(msg: String) {
        Log.e(TAG_NAME, msg)
    }


    fun e(e: Exception) {
        Log.e(TAG_NAME, e.toString())
    }
}
