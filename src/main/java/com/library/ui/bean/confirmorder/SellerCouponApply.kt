/*
 * Mutable data class of coupon fields that implements Serializable so it can go through Java
 * serialization.
 */
package com.library.ui.bean.confirmorder

import java.io.Serializable

/**
 * receivedCouponCode is the only nullable property; every other field needs a non-null value at
 * construction.
 */
data class SellerCouponApply(
        var applyType: Int,
        var couponAmount: Double,
        var couponName: String,
        var couponScopeType: Int,
        var receiveAbleNum: Int,
        var receivedCouponCode: String?,
        var scopeId: Long,
        var unusableNum: Int,
        var usableNum: Int
) : Serializable
