/*
 * Holds the server endpoint paths, configuration-document paths and H5 page URLs that the
 * networking code hands to the request builder as its api argument, for example through
 * NetSubscription.subscription. Most entries are bare relative paths with neither host nor leading
 * slash, grouped by a service prefix, and the base URL is kept separately in BASE_URL and
 * BASE_URL_HOME_INDEX. The H5 entries and BASE_URL_HOME_INDEX are built by calling UrlFormatUtil
 * when the interface is initialized. Every other entry is a string literal.
 */
package com.library.ui.https;

import com.library.ui.utils.UrlFormatUtil;

/**
 * Every field of an interface is implicitly public static final. The literal entries are
 * compile-time constants that Java inlines into each class that reads them, so changing one means
 * recompiling its callers. The computed entries are evaluated once, during interface
 * initialization.
 */
public interface HttpApi {

    /**
     * Besides the portal-config entries, this is the only path that starts with neither the
     * account-service prefix nor the mall-application prefix.
     */
    String HOME_INDEX = "page/getNativeConfig";
    /**
     * Cart endpoints. The count, list, quantity-update, add (GOODS_ADD_CART) and delete paths all
     * live under the same shopping/cart segment.
     */
    String SHOPPING_CART_ITEM_COUNT = "mall/bbmall-buyer-application/shopping/cart/countCartItem";
    String SHOPPING_CART_LIST = "mall/bbmall-buyer-application/shopping/cart/app/getCartList";
    String UPDATE_SHOPPING_CART_GOODS = "mall/bbmall-buyer-application/shopping/cart/updateQuantity";
    String URL_UPLOAD_IMG = "mall/bbmall-buyer-application/file/upload";
    String GET_DELETE_SHOPPING_CART_GOODS = "mall/bbmall-buyer-application/shopping/cart/deleteSku";
    /**
     * Login by SMS: this path sends the code and USER_LOGIN_MSG logs in with it, so the send
     * request has to come first. Paths that begin with "gmp/global-user-portal/" address the
     * account service rather than the mall application.
     */
    String GET_LOGIN_MSG_CODE = "gmp/global-user-portal/access/login/sendCodeByLogin";
    String USER_LOGIN_MSG = "gmp/global-user-portal/access/login/byMsg";
    String GET_LOGISTIC_COMPANY = "mall/bbmall-buyer-application/courier/list";
    String GET_SEARCH_KEY_WORDS_COMPLETE_CSPU = "mall/bbmall-buyer-application/search/app/cSpu/searchKeywordCompletion";
    String GET_SEARCH_KEY_WORDS_COMPLETE = "mall/bbmall-buyer-application/indexPageShow/app/searchKeywordCompletion";
    String GET_LOGIN_ACCESS_KEY = "gmp/global-user-portal/access/core/accessKey";
    /**
     * Fetches the image captcha. VALID_AUTH_CODE_IMG further down is the path that checks the
     * user's answer.
     */
    String GET_AUTH_CODE_IMG = "gmp/global-user-portal/access/login/getAuthCodeImg";
    String GET_USER_INFO = "mall/bbmall-buyer-application/userInfo/app/queryUserInfo";
    /**
     * Despite its name, this constant's path points at account cancellation under info/. The plain
     * logout path is USER_LOGIN_OUT.
     */
    String GET_LOGOUT_REASON = "gmp/global-user-portal/info/cancelAccount";
    String USER_LOGIN_PWD = "gmp/global-user-portal/access/login/byPwd";
    String UPDATE_INFO = "gmp/global-user-portal/info/updateUserInfo";
    String USER_LOGIN_OUT = "gmp/global-user-portal/access/login/logout";
    String GET_MESSAGE_COUNT = "mall/bbmall-buyer-application/messageCenter/count";
    /**
     * These two paths belong to the safety-verification flow that precedes GET_MODIFY_PWD. The
     * second one sends the code, and this one validates it.
     */
    String GET_MODIFY_AUTH_VALID_CODE = "gmp/global-user-portal/info/validSendCodeBySafetyVerify";
    String GET_MODIFY_SEND_VALID_CODE = "gmp/global-user-portal/info/sendCodeBySafetyVerify";
    String GET_MODIFY_PWD = "gmp/global-user-portal/info/modifyPwd";
    /**
     * The pay-password pair: this path sends a validation code, and SETTING_PAY_PWD sets the
     * password.
     */
    String GET_SEND_VALID_CODE = "mall/bbmall-buyer-application/paySettings/app/sendValidCode";
    String SETTING_PAY_PWD = "mall/bbmall-buyer-application/paySettings/app/settingsPassword";
    String PAY_SETTING = "mall/bbmall-buyer-application/paySettings/queryPaySettings";
    String RECHARGE = "mall/bbmall-buyer-application/wallet/app/recharge";
    /**
     * Each payment and checkout path exists twice, once under pay/app and once under
     * pay/newretail. The constants ending in _SQ point at the newretail ones.
     */
    String GET_CREATE_PAY_INFO = "mall/bbmall-buyer-application/pay/app/pay";
    String GET_CREATE_PAY_INFO_SQ = "mall/bbmall-buyer-application/pay/newretail/pay";
    String GET_PAY_LIST = "mall/bbmall-buyer-application/pay/app/checkStand";
    String GET_PAY_LIST_SQ = "mall/bbmall-buyer-application/pay/newretail/checkStand";
    String CHECK_PAY_SUCCESS = "mall/bbmall-buyer-application/pay/app/checkOrderIsPaySuccess";
    String MY_WALLET_BALANCE = "mall/bbmall-buyer-application/wallet/app/amount";
    String MY_WALLET_INCOME = "mall/bbmall-buyer-application/wallet/app/StatisticSettlementOrder";
    /**
     * Wallet endpoints cover balance, income statistics, paged details, recharge and withdraw
     * display, offline voucher upload, bank list and withdrawal. All of them share the wallet
     * segment.
     */
    String GET_WALLET_DETAILS_LIST = "mall/bbmall-buyer-application/wallet/app/detailsPageList";
    String GET_RECHARGE_WITHDRAW_SHOW = "mall/bbmall-buyer-application/wallet/app/rechargeWithdrawShow";
    String GET_COMPANY_BANK_INFO = "mall/bbmall-buyer-application/wallet/app/getCompanyBankInfo";
    String SUBMIT_OFFLINE_VOUCHER = "mall/bbmall-buyer-application/wallet/app/offlineVoucher";
    String GET_BANK_LIST = "mall/bbmall-buyer-application/wallet/app/bankList";
    String WITHDRAW = "mall/bbmall-buyer-application/wallet/app/withdraw";
    String GET_SEARCH_CONFIG = "mall/bbmall-buyer-application/search/app/getSearchConfig";
    /**
     * There are four goods-search variants. Two go through indexPageShow and two through search
     * with a cSpu segment; the _NEW_CSPU variant also carries app in its path.
     */
    String GOODS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/searchShowList";
    String GOODS_LIST_NEW = "mall/bbmall-buyer-application/indexPageShow/app/appSearchItemShowList";
    String GOODS_LIST_CSPU = "mall/bbmall-buyer-application/search/cSpu/searchShowList";
    String GOODS_LIST_NEW_CSPU = "mall/bbmall-buyer-application/search/app/cSpu/searchItemShowList";
    String GOODS_CLASSIFY_CATEGORY = "mall/bbmall-buyer-application/item/app/manager/categories";
    String GOODS_BRAND_LIST = "mall/bbmall-buyer-application/item/app/manager/brands";
    String GOODS_DETAIL = "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfo";
    String QUERY_QRCODE_URL = "mall/bbmall-buyer-application/wechat/getMiniQrCodeUrl";
    String QUERY_APP_SHORT_URL = "mall/bbmall-buyer-application/wechat/genWxaShortLink";
    String QUERY_CSPU_LIST = "mall/bbmall-buyer-application/skuOption/queryGoodsSkuListByCspuIdList";
    /**
     * The only entries with the "mini/" prefix are this one and the next two plus QUERY_SHOP_OPEN,
     * so they go to a third backend area.
     */
    String GOODS_OPERATE = "mini/goodsMarket/goodsOperate";
    String SKU_TO_SPU = "mini/goods/skuIdToSpuId";
    String EARN_PRICE_CALFORSET = "mini/goodsMarket/earnPriceCalForSet";
    String GOODS_DETAIL_SKU = "mall/bbmall-buyer-application/productDetailPage/app/viewItemsInfoDetailList";
    String COMBINED_GOODS_DETAIL_SKU = "mall/bbmall-buyer-application/combinedMining/activity/detail";
    String GOODS_ADD_CART = "mall/bbmall-buyer-application/shopping/cart/app/addToCart";
    String SUBMIT_DEMAND = "mall/bbmall-buyer-application/demandInventoryApply/submit";
    String SUBMIT_NEGOTIATION = "mall/bbmall-buyer-application/quotation/submitNegotiation";
    String GET_ADDRESS_TREE = "mall/bbmall-buyer-application/baseData/api/cityRegion/app/queryRegionTree";
    String QUERY_SHOP_OPEN = "mini/sellerMarket/queryShopOpen";
    String CHECK_SUBMIT_DEMAND_PRICE = "mall/bbmall-buyer-application/demandInventoryApply/queryCostPrice";
    String GET_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/list";
    String GET_QUERY_USER_ADDRESS_DETAILS = "mall/bbmall-buyer-application/buyerAddress/app/detail";
    /**
     * Only the add and update address paths carry the V2 suffix. The list, detail, delete and
     * batch-delete paths do not.
     */
    String GET_ADD_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/add/V2";
    String GET_EDIT_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/update/V2";
    String GET_DELETE_USER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/delete";
    String BATCH_DELETE_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/app/batchDelete";
    String GET_RECOGNITION_ADDRESS = "mall/bbmall-buyer-application/baseData/api/cityRegion/recognitionAddress";
    String GET_CLASS_FLOOR_SHOW = "mall/bbmall-buyer-application/indexPageShow/classFloorIsShow";
    String GET_HOT_KEY_WORDS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/keyWordlist";
    String GET_SEARCH_HISTORY_LIST = "mall/bbmall-buyer-application/indexPageShow/app/searchHistoryList";
    String GET_DEFAULT_KEY_WORDS_LIST = "mall/bbmall-buyer-application/indexPageShow/app/defaultWordlist";
    String GET_DELETE_HISTORY = "mall/bbmall-buyer-application/indexPageShow/cleanUserHistoryList";
    String COUPON_LIST = "mall/bbmall-buyer-application/buyerCoupon/app/listBySku";
    String COUPON_MULT_LIST = "mall/bbmall-buyer-application/buyerCoupon/app/SortListBySku";
    String RECEIVE_COUPON = "mall/bbmall-buyer-application/buyerCoupon/app/receive";
    String GET_PROMOTION_CSPU = "mall/bbmall-buyer-application/indexPageShow/app/showPromotionCspu";
    String GET_ABOUT_US = "mall/bbmall-buyer-application/indexPageShow/showList";
    String GET_REGISTER_VERIFICATION_CODE = "gmp/global-user-portal/access/core/sendCodeByRegister";
    String GET_SPLASH = "mall/bbmall-buyer-application/appIndexPage/mainSetting/appQueryAdvertConfig";
    String VALID_AUTH_CODE_IMG = "gmp/global-user-portal/access/core/validAuthImgCode";
    String USER_REGISTER = "gmp/global-user-portal/access/core/register";
    String USER_LOGIN_ONE_CLICK = "gmp/global-user-portal/access/login/oneKeyLogin";
    String GET_SEND_CODE_BY_RESET_PWD = "gmp/global-user-portal/access/core/sendCodeByResetPwd";
    String GET_RESET_PWD_BY = "gmp/global-user-portal/access/core/resetPwd";
    String BIND_EMAIL = "gmp/global-user-portal/info/sendMsgByChangeEmail";
    String GET_MODIFY_EMAIL = "gmp/global-user-portal/info/changeEmail";
    String SEND_CODE_BY_BIND_PHONE = "gmp/global-user-portal/info/sendCodeByBindPhone";
    String BIND_PHONE = "gmp/global-user-portal/info/bindPhone";
    String GET_VIEW_FEE = "mall/bbmall-buyer-application/productDetailPage/viewFeeMap";
    String GET_CHECK_USER_VERIFY_STATUS = "mall/bbmall-buyer-application/buyerVerifyApply/getUserVerifyStatus";
    /**
     * Synchronous checkout pair: settle the order, then submit it. The buyerOrderAsync entries
     * further down offer the same two steps asynchronously.
     */
    String GET_CONFIRM_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/platformOrderSettle";
    String SUBMIT_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/submit";
    String GET_CONFIRM_ORDER_ADDRESS = "mall/bbmall-buyer-application/buyerAddress/queryBuyerOrderAddressInfo";
    String GET_ORDER_LIST = "mall/bbmall-buyer-application/buyerOrder/app/page";
    String GET_BUYER_CONFIG = "mall/bbmall-buyer-application/buyerConfig/getCfg";
    String CLOSE_ORDER = "mall/bbmall-buyer-application/buyerOrder/app/closeOrder";
    String CONFIRM_ORDER = "mall/bbmall-buyer-application/buyerOrder/appConfirmOrder";
    String GET_ORDER_LIST_DETAILS = "mall/bbmall-buyer-application/buyerOrder/app/getDetailById";
    String GET_REVERSE_SWITCH = "mall/bbmall-buyer-application/reverseOrderCmd/getReverseSwitch";
    String GET_AFTER_SALE_LIST = "mall/bbmall-buyer-application/reverseOrderCmd/app/queryReverseOrderPageList";
    String GET_SING_IDENTIFICATION = "mall/bbmall-buyer-application/platformIdentification/single/identification/execute";
    String GET_ID_CARD_NO = "mall/bbmall-buyer-application/userDeclareInfo/queryHistoryUserDeclareInfo";
    /**
     * Result lookup for the asynchronous submit. Its path is queryResultBySubmit, so it is called
     * after SUBMIT_ORDER_ASYNC to read the outcome, just as the queryResultByPlatformOrderSettle
     * path pairs with GET_CONFIRM_ORDER_ASYNC.
     */
    String SUBMIT_ORDER_ASYNC_SUBMIT = "mall/bbmall-buyer-application/buyerOrderAsync/queryResultBySubmit";
    String SUBMIT_ORDER_ASYNC = "mall/bbmall-buyer-application/buyerOrderAsync/app/submit";
    String GET_CONFIRM_ORDER_ASYNC_SETTLE = "mall/bbmall-buyer-application/buyerOrderAsync/queryResultByPlatformOrderSettle";
    String GET_CONFIRM_ORDER_ASYNC = "mall/bbmall-buyer-application/buyerOrderAsync/app/platformOrderSettle";
    String GET_ORDER_CHECK = "mall/bbmall-buyer-application/merchantAccount/orderCheck";
    String GET_TOOLS_LIST = "mall/bbmall-buyer-application/appConfig/getCommonTools";
    String GET_ORDER_STATUS_COUNT = "mall/bbmall-buyer-application/buyerOrder/app/orderStatusStatistic";
    String GET_PHONE_LIST = "mall/bbmall-buyer-application/indexPageShow/phoneList";
    String REVOKE_AFTER_SALE_ORDER = "mall/bbmall-buyer-application/reverseOrderCmd/app/revoke";
    String BACK_FILL_LOGISTIC = "mall/bbmall-buyer-application/reverseOrderCmd/app/backFillLogistics";
    /**
     * The portal-config entries are the only paths that begin with a slash and carry a query
     * string. Their dataId names a JSON configuration document, and PLAT_FORM_ASSURE and
     * APP_UPDATE below follow the same pattern.
     */
    String PRIVACY_AGREEMENT = "/portal-config.js?dataId=privacy-dialog-agreement-config.json";
    String REGISTER_AGREEMENT = "/portal-config.js?dataId=register-agreement-config.json";
    String PAY_CONFIG = "/portal-config.js?dataId=pay-config.json";
    String GET_SPU_BY_SETTING_ID = "mall/bbmall-buyer-application/indexPageShow/showSpuBySettingId";
    String GET_TREATY_LIST = "mall/bbmall-buyer-application/appIndexPage/mainSetting/treatyShowList";
    String GET_VIEW_POP_UP_LIST = "mall/bbmall-buyer-application/popupad/viewPopUpList";
    String GET_VIEW_POP_UP_SIGN = "mall/bbmall-buyer-application/popupad/viewPopUpSign";
    String GET_ACTIVITY_SPU_BY_SETTING_ID = "mall/bbmall-buyer-application/indexPageShow/app/selectSpuTypeShowSort";
    String PLAT_FORM_ASSURE = "/portal-config.js?dataId=goods-detail-config.json";
    String APP_UPDATE = "/portal-config.js?dataId=android-update.json";
    /**
     * Each H5 URL is the base returned by UrlFormatUtil.getH5BaseUrl() followed by a hash route.
     * Because these fields are evaluated once at interface initialization, a later change in what
     * getH5BaseUrl returns does not update them.
     */
    String H5_URL_USER_VERIFY = UrlFormatUtil.getH5BaseUrl() + "#/pages/verify/index/index";
    String H5_URL_USER_VERIFY_LIST = UrlFormatUtil.getH5BaseUrl() + "#/pages/verify/record/index";
    String H5_URL_DISCLAIMER = UrlFormatUtil.getH5BaseUrl() + "#/pages/static/disclaimer/index";
    /**
     * URLs that end in "=" (token, id, articleId, sellerVerifyDuplicateId) are incomplete. The
     * caller must append the value, for example H5_ARTICLE_URL plus an article id.
     */
    String H5_URL_FEATURED_PAGE = UrlFormatUtil.getH5BaseUrl() + "#/pages/topic/index?token=";
    String H5_URL_FEATURED_PAGE_NEW = UrlFormatUtil.getH5BaseUrl() + "#/pages/newTopic/index?token=";
    String H5_PROTOCOL_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/protocol/index/index?id=";
    String H5_ARTICLE_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/article/index/index?articleId=";
    String H5_AUTH_GOODS_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/verification/index/index?type=bbmall&token=";
    String H5_SELLER_INFO_URL = UrlFormatUtil.getH5BaseUrl() + "#/pages/sellerInfomation/index/index?sellerVerifyDuplicateId=";
    /**
     * This is the only complete URL written as a literal. It ends with a slash, so appending any
     * slash-less relative path above yields a well-formed URL.
     */
    String BASE_URL = "https://trade.shop.example/api/";
    /**
     * Like the H5 URLs, this value comes from UrlFormatUtil when the interface initializes and
     * stays fixed afterwards.
     */
    String BASE_URL_HOME_INDEX = UrlFormatUtil.getHomeUrl();
}
