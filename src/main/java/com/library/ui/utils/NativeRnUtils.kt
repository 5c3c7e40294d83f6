/*
 * Opens rn pages through ARouter. Every method builds one action string from a fixed scheme prefix
 * plus a page path and query, then navigates to the same route "/userInfo/activities/rn" with that
 * action. The two private prefixes pick which rn bundle a page belongs to: pre_path_sq for the
 * home, order-detail and order-confirm pages, and pre_path_mall for all others. No method keeps
 * state, so calls can come in any order; each call only builds the Postcard and calls navigation()
 * on it.
 */
package com.library.ui.utils

import com.alibaba.android.arouter.launcher.ARouter

object NativeRnUtils {
    /**
     * Each action appends a relative page path directly after this prefix's trailing slash, so a
     * path starting with "/" would produce a double slash.
     */
    private val pre_path_mall = "bbmall://union.com/rn/bbmall/"
    /**
     * Used only by native2Sq, native2SqOrderDetails and native2OrderConfirm; every other method
     * uses pre_path_mall.
     */
    private val pre_path_sq = "newRetail://union.com/rn/newRetail/"

    /**
     * 跳转新零售app rn页面—券管理
     */
    fun native2Coupon() {

        // Most actions here carry mainEntry=1. native2OrderConfirm, native2StoreInformationIndex
        // and native2YlShop omit it, and the path-taking methods pass it only if the caller
        // includes it.
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/mine/coupon/index?mainEntry=1")
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—首页
     */
    fun native2Sq() {

        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_sq + "pages/home/index/index?mainEntry=1")
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—订单查看
     * @param orderId 订单Id
     */
    fun native2SqOrderDetails(orderId: String? = null) {
        // When orderId is left as its default null, the string template writes the text "null",
        // giving ...&orderId=null; with "123" the action ends in &orderId=123.
        val action = "$pre_path_sq" +
                "pages/order/detail/index?mainEntry=1&orderId=$orderId"
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action).navigation()
    }

    /**
     * Opens the order confirm page in the newRetail bundle with no query string at all.
     */
    fun native2OrderConfirm() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_sq + "pages/order/confirm/index")
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—钱包
     */
    fun native2Wallet() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/mine/balance/create/index?mainEntry=1")
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—普通钱包
     */
    fun native2MyWallet() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/mine/wallet/index?mainEntry=1")
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—消息中心
     * @param enableNotification  是否开启通知消息【1 开启 0关闭】
     */
    fun native2MsgCenter(enableNotification: Int) {
        // The Int is written as its decimal value. Any value passes through unchanged, so 2 would
        // give enableNotification=2.
        val action = pre_path_mall +
                "pages/mine/message/index?mainEntry=1&enableNotification=$enableNotification"
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * 跳转新零售app rn页面—优惠券对应的商品
     * @param promotionId  优惠券活动ID
     */

    fun native2CouponGoodsList(promotionId: String? = null) {
        // A null promotionId is written as the literal text "null" in the query.
        val action = pre_path_mall +
                "pages/search/index?mainEntry=1&promotionId=$promotionId"
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * Path only, with no query parameters.
     */
    fun native2StoreInformationIndex() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall +
                    "pages/mine/storeInformation/index")
            .navigation()
    }

    /**
     * Uses the pagesShop folder rather than pages, with no query parameters.
     */
    fun native2YlShop() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pagesShop/home/index")
            .navigation()
    }


    /**
     * This method, native2SearchByCategory, native2SearchByBrand and native2CouponGoodsList all
     * open the same search page and differ only in the query keys they add. Values are
     * concatenated as given, with no encoding step, so a title containing & would read as an extra
     * parameter.
     */
    fun native2Search(title: String) {
        val action = pre_path_mall +
                "pages/search/index?mainEntry=1&title=${title}"
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }


    /**
     * For example, ("12", "Tea") ends the action in &categoryId=12&categoryName=Tea.
     */
    fun native2SearchByCategory(categoryId: String, categoryName: String) {
        val action = pre_path_mall +
                "pages/search/index?mainEntry=1&categoryId=${categoryId}&categoryName=${categoryName}"
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }


    fun native2SearchByBrand(brandId: String, brandName: String) {
        val action = pre_path_mall +
                "pages/search/index?mainEntry=1&brandId=${brandId}&brandName=${brandName}"
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * Opens the notice detail page under the message section, keyed only by id.
     */
    fun native2Board(id: String) {
        val action = pre_path_mall +
                "pages/mine/message/notice/detail/index?mainEntry=1&id=${id}"

        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * 跳转报价单页
     * @param demandApplyId 需求申请ID
     * @param quoteId 报价ID
     */
    fun native2Quotation(demandApplyId: String, quoteId: String) {
        // Both ids go into the query in this order, e.g. ("7", "9") gives
        // &demandApplyId=7&quoteId=9.
        val action = pre_path_mall +
                "pages/quotation/index?mainEntry=1&demandApplyId=$demandApplyId&quoteId=${quoteId}"

        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * 跳转rn分享商详，商品详情，传参只有，from（来源），type（1非小程序码，2小程序码），spuId（spuId），source（是否展示分享，1不展示，2展示）
     * 参数说明：
     * spuId 需要分享的商品id
     * from 入口来源，爱库存相关则为 warehouse_goodsDetail
     * source 1不展示分享2展示分享，主要用于 首页跳转不展示分享，从分享页面跳过来展示分享的时候使用
     */
    fun native2ShareGoods(spuId: String, source: Int) {
        // from=warehouse_goodsDetail and type=1 are fixed, so only spuId and source vary. For
        // example, spuId "88" with source 2 ends the action in &spuId=88&source=2.
        val action = pre_path_mall +
                "pages/goods/share/index?mainEntry=1&from=warehouse_goodsDetail&type=1&spuId=" + spuId + "&source=" + source
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }

    /**
     * 跳提现页面
     *
     */
    fun native2WithDraw() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/mine/wallet/prechargeWithdraw/index?mainEntry=1")
            .navigation()
    }

    /**
     * Opens the bargain page with mainEntry=1 and no other parameters.
     */
    fun native2PagerSkill() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/bargain/index?mainEntry=1")
            .navigation()
    }
    /**
     * native 跳转rn 页面通用 传path
     */
    fun native2RnWithPath(path: String) {
        // The caller supplies everything after the bundle prefix, including any query and
        // mainEntry flag. For example, "pages/x/index?a=1" becomes pre_path_mall followed by that
        // text.
        val action = pre_path_mall + path
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action)
            .navigation()
    }


    /**
     *退款 退货 接口
     */
    //表示退货、退款的类型：1：仅退款，2：退货退款，3：补发货
    fun native2Refund(orderId: String, type: Int) {
        // Overload without order-line data. The overload below adds totalQuantity, orderLineId and
        // skuId for the same refund page.
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/order/refund/index?mainEntry=1&orderId=" + orderId + "&type=" + type)
            .navigation()
    }

    fun native2Refund(
        orderId: String, type: Int, totalQuantity: String,
        orderLineId: String, skuId: String
    ) {
        // The parentheses keep this concatenation a single expression. Without them, Kotlin would
        // end the statement after pre_path_mall, because the following lines begin with +.
        val action = (pre_path_mall
                + "pages/order/refund/index?mainEntry=1&orderId=" + orderId +
                "&type=" + type + "&totalQuantity=" + totalQuantity
                + "&orderLineId=" + orderLineId + "&skuId=" + skuId)
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()

    }

    /**
     * Keyed by reverseOrderId rather than the orderId the refund pages take.
     */
    fun native2RefundDetails(reverseOrderId: String) {
        val action = pre_path_mall +
                "pages/order/refund/refundDetail/index?mainEntry=1&reverseOrderId=" + reverseOrderId
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(action)
            .navigation()
    }


    /**
     * 跳转KA报价页
     *
     */
    fun native2KaQuotation() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/kaQuotation/index?mainEntry=1")
            .navigation()
    }



    /**
     * 跳转拼购页
     */
    fun native2CombinePurchase() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/combinePurchase/index/index?mainEntry=1")
            .navigation()
    }

    /**
     * 跳转报价单列表页
     */
    fun native2QuotationList() {
        ARouter.getInstance().build("/userInfo/activities/rn")
            .withAction(pre_path_mall + "pages/quotation/list/index?mainEntry=1")
            .navigation()
    }

    /**
     * 拼购报价成功页
     * @param url String 路由地址
     */
    fun native2CombinePurchaseSuccess(url: String) {
        // As with native2RnWithPath, url is a path relative to the bbmall prefix, not a full
        // address.
        val action = pre_path_mall + url
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action).navigation()
    }

    /**
     * 跳转至拼购订单列表
     */
    fun native2CombinePurchaseOrderList() {
        val action = pre_path_mall + "pages/combinePurchase/orderList/index?mainEntry=1"
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action).navigation()
    }

    /**
     * 跳转至拼购订单详情
     * @param orderId String 拼购订单ID
     */
    fun native2CombinePurchaseOrderDetail(orderId: String) {
        val action = pre_path_mall +
                "pages/combinePurchase/orderDetail/index?mainEntry=1&orderId=$orderId"
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action).navigation()
    }

    /**
     * 跳转至拼购订单确认页
     * @param combinedMiningActivityId String 拼购活动ID
     * @param skuList String spuId、skuId、数量 JSON 拼接
     */
    fun native2CombinePurchaseOrderConfirm(combinedMiningActivityId: String, skuList: String) {
        // skuList is appended raw, so any braces or quotes in the JSON text appear in the action
        // unchanged.
        val action = pre_path_mall + "pages/combinePurchase/orderConfirm/index?mainEntry=1" +
                "&combinedMiningActivityId=$combinedMiningActivityId&skuList=$skuList"
        ARouter.getInstance().build("/userInfo/activities/rn").withAction(action).navigation()
    }

}
