/*
 * Splits and formats coupon amount strings at the decimal point for display. An empty input gives
 * an empty output, and a string without a point is treated as a whole amount.
 */
package com.library.ui.utils

import android.text.TextUtils

/**
 * 主要用户处理优惠卷数据分割
 */
object CouponUtils {

    /**
     * 优惠券金额格式化 如2.0转2 15.00转15 2.5转2.50
     *
     * @param amount 金额
     */
     fun couponFormat( amount: String): String {
        if (TextUtils.isEmpty(amount)) {
            return ""
        }
        if(!amount.contains(".")) return amount
        val list = amount.split(".")
        // An amount that ends in a point, such as "3.", gives an empty string.
        if (TextUtils.isEmpty(list[1])) {
            return ""
        }
        val point = list[1]
        // Only one to three zeros count as a whole number, so "15.00" gives "15" but "15.0000"
        // stays unchanged. A single digit is padded, so "2.5" gives "2.50".
        return if (point == "0" || point == "00" || point == "000") {
            list[0]
        } else {
            if (point.length < 2) {
                list[0] + "." + point + "0"
            } else {
                list[0] + "." + point
            }
        }
    }




    /**
     * 获取金额小数点前面的数字
     *
     * @param amount 金额 如2.0
     */
     fun couponFirstString(amount: String): String {
        if (TextUtils.isEmpty(amount)) {
            return ""
        }
        if(!amount.contains(".")) return amount
        val split = amount.split(".")
        return  split[0]
    }

    /**
     * 获取金额小数点后面的数字
     *
     * @param amount 金额 如2.0
     */
     fun couponSecondString(amount: String): String {
        if (TextUtils.isEmpty(amount)) {
            return ""
        }
        // Follows the same rules as couponFormat for the fractional part, so "2.5" gives ".50" and
        // "2.00" gives "".
        if(!amount.contains(".")) return ""
        val split = amount.split(".")
        val point = split[1]
        return if (point == "0" || point == "00" || point == "000") {
            ""
        } else {
            if (point.length < 2) {
                ".$point" + "0"
            } else {
                ".$point"
            }
        }
    }



}
