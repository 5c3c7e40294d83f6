/*
 * Builds a device identifier string. getDeviceId prefers the Wi-Fi MAC address and hashes it with
 * toMD5. When no usable MAC is found, it falls back to getUniqueId, which hashes the secure
 * Android ID joined with Build.SERIAL. A hashed result is a 32-character lowercase hex string; if
 * MD5 is unavailable, toMD5 returns its input unchanged.
 */
package com.mivator.datareport

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceUtil {

    private fun getUniqueId(context: Context): String {
        val androidId: String? = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val serial = Build.SERIAL
        var ret = androidId + serial
        try {
            ret = toMD5(ret)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ret
    }


    /**
     * 计算字符串的MD5值
     *
     * @param string 原字符串
     * @return MD5加密后的值
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun toMD5(string: String): String {
        var data = string
        try {
            val msgDigest = MessageDigest.getInstance("MD5")
            val bytes = data.toByteArray()
            val digest = msgDigest.digest(bytes)
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather
                // than a sign-extended "ffffffff". A byte like 0x0a gives "a", so a leading zero
                // is added to keep two characters per byte.
                val hexString = Integer.toHexString(b.toInt() and 0xFF)
                sb.append(if (hexString.length < 2) "0$hexString" else hexString)
            }
            data = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * 获取MAC地址
     *
     * @param context 上下文
     * @return MAC地址
     */
    @SuppressLint("MissingPermission")
    private fun getMacAddress(context: Context): String {
        var macAddress = ""
        val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifi = wifiMgr.connectionInfo
        if (!wifiMgr.isWifiEnabled) {
            //WiFi未开启时先打开再关闭
            wifiMgr.isWifiEnabled = true
            wifiMgr.isWifiEnabled = false
        }
        // Only non-null connection info whose MAC differs from this fixed value is used. Otherwise
        // the empty string is returned, and getDeviceId then falls back to getUniqueId.
        if (null != wifi && "02:00:00:00:00:00" != wifi.macAddress) {
            macAddress = wifi.macAddress
        }
        return macAddress
    }

    /**
     * 获取设备ID
     *
     * @param context 上下文
     * @return 设备唯一id
     */
    fun getDeviceId(context: Context): String {
        val data = getMacAddress(context)
        return if (!TextUtils.isEmpty(data)) {
            try {
                toMD5(data)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                data + ""
            }
        } else {
            getUniqueId(context)
        }
    }
}
