/*
 * Immutable pairing of a coupon match message with a list of SellerCouponApply entries.
 */
package com.library.ui.bean.confirmorder

data class OrderConfirmCouponBean(
        val couponMatchMsg: String,
        val sellerCouponApply: List<SellerCouponApply>
)
