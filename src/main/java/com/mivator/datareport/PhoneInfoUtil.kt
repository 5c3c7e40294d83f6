package com.mivator.datareport

import android.content.Context
import android.os.Build

/**
 * 手机信息工具类
 */
object PhoneInfoUtil {

    /**
     * 手机品牌, e.g. "HUAWEI".
     */
    fun getDeviceBrand(): String = Build.BRAND

    /**
     * Puts the device fields of a report into map, replacing values the caller put under the same
     * keys.
     */
    fun getDeviceInfo(context: Context, map: MutableMap<String, Any>) {
        map["device_id"] = DeviceUtil.getDeviceId(context)
        map["brand"] = getDeviceBrand()
        map["model"] = Build.MODEL
        map["os_version"] = Build.VERSION.RELEASE
    }
}
