package com.library.ui.bean

/**
 * @desc 优惠券信息返回
 */
class CouponMultBean {

    /**
     * Reading any list before it is assigned throws; none has a default.
     */
    lateinit var usableList:List<CouponBean> // 可使用优惠券
    lateinit  var receiveAbleList:List<CouponBean> // 可领取优惠券
    lateinit var unusableList:List<CouponBean> // 不可使用优惠券

}
