package com.library.ui.bean

/**
 * receiveStatus codes 1–3 match CouponBean.receiveStatus; 4 appears only here.
 */
data class CouponReceiveBean(
    var receiveResult:Boolean = false,
    var receiveStatus:Int = 0, //领取状态 1 可领取 2 已领取 3 已抢光 4 超过最大等级
    var index:Int = 0
)
