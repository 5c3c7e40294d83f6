package com.library.ui.bean

/**
 * @desc 优惠券信息
 */
data class CouponBean(
    var couponAmount: Double = 1.0, //			优惠数量
    var couponId:Long = 0L, //			优惠券id
    var couponName:String = "", //		优惠券名称
    var couponScopeType: Int = 1, //		优惠券使用范围类型  1 匹配 0不匹配
    var couponType: Int = 1, //			优惠券类型：1满减券 2折扣券 3专用券 4体验券
    var instruction:String = "", //	使用说明
    var receiveEndTime:Long = 0L, //	领券结束时间
    var receiveStartTime:Long = 0L, //	领券开始时间
    var receiveStatus: Int = 1, //	领用状态 1 可领取 2 已领取 3 已抢光
    var thresholdAmount: Double = 1.0, //		使用门槛
    var useBeginTime:Long = 0L, //		使用起始时间
    var useEndTime:Long = 0L, //			使用结束时间
    var useTimeType: Int = 1, //			使用时间类型 1 固定时间  2领满之后在days天使用
    var validityDays: Int = 0, //		  领用后使用天数
    var receivedCouponCode:String? = "", //已领取优惠券码

    var scopeId:Long = 0L,

    var expandCl: Boolean = false, //控制动画展开

    var isChecked: Boolean = false
) {

    /**
     * Kotlin names the generated setter setChecked, so this adds a setIsChecked name for callers
     * expecting it. isChecked and expandCl sit in the constructor, so toggling them changes equals
     * and hashCode.
     */
    fun setIsChecked(isChecked: Boolean) {
        this.isChecked = isChecked
    }
}
