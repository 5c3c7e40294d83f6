/*
 * Collects route path strings for activities and fragments as public static final constants, so
 * screens name a destination by constant instead of repeating the literal. Each activity path has
 * a leading segment, then activities/, then the screen name. The frame path and the four fragment
 * paths break that pattern.
 */
package com.library.ui.config;

public class ARouterConfigUtils {

    /**
     * These are compile-time String constants, so Java inlines them into calling classes. A
     * changed value reaches those classes only after they are recompiled.
     */
    public static final String path_activity_setting = "/setting/activities/SettingActivity";
    public static final String path_activity_Splash = "/Splash/activities/SplashActivity";
    public static final String path_activity_login = "/login/activities/LoginActivity";
    public static final String path_activity_register = "/register/activities/RegisterActivity";
    public static final String path_activity_user_info = "/userInfo/activities/UserInfoActivity";
    public static final String path_activity_goods_List = "/goodsList/activities/GoodsListActivity";
    public static final String path_activity_goods_details = "/goodsDetails/activities/GoodsDetailsActivity";
    public static final String path_activity_order_confirm = "/orderDetails/activities/OrderConfirmActivity";
    public static final String path_activity_order_confirm_child  = "/orderconfirm/activities/OrderConfirmChildActivity";
    public static final String path_activity_order_List = "/orderDetails/activities/OrderDetailsActivity";
    public static final String path_activity_order_Details = "/orderList/activities/OrderListActivity";
    public static final String path_activity_shopping_cart = "/ShoppingCart/activities/ShoppingCartActivity";
    public static final String path_activity_address_manager = "/AddressManage/activities/AddressManageActivity";
    public static final String path_activity_address_edit = "/AddressEdit/activities/AddressEditActivity";
    public static final String path_activity_logistics_list = "/LogisticsList/activities/LogisticsListActivity";
    public static final String path_activity_logistics_details = "/LogisticsList/activities/LogisticsDetailsActivity";
    /**
     * This path has only two segments, with no leading segment before activities.
     */
    public static final String path_activity_frame = "/activities/FrameActivity";
    public static final String path_activity_setting_user_name = "/settingUserName/activities/SettingUserNameActivity";
    public static final String path_activity_account_security = "/accountSecurity/activities/AccountSecurityActivity";
    public static final String path_activity_modify_account_security = "/ModifySecurity/activities/ModifySecurityTypeActivity";
    public static final String path_activity_modify_login_pwd = "/ModifyLoginPwd/activities/ModifyLoginPwdActivity";
    /**
     * Shares the /ModifyLoginPwd leading segment with the login-password route above and differs
     * only in its last segment.
     */
    public static final String path_activity_modify_pay_pwd = "/ModifyLoginPwd/activities/ModifyPayPwdActivity";
    public static final String path_activity_about_us = "/aboutUs/activities/AboutUsActivity";
    public static final String path_activity_my_wallet = "/myWallet/activities/MyWalletActivity";

    /**
     * Fragment routes number their leading segment fragment1 to fragment4, covering home,
     * classify, shopping cart and me in that order.
     */
    public static final String path_fragment_home_pager = "/fragment1/HomeFragment";
    public static final String path_fragment_classify = "/fragment2/ClassifyFragment";
    public static final String path_fragment_shopping_cart = "/fragment3/ShoppingCartFragment";
    public static final String path_fragment_me = "/fragment4/MeFragment";


    /**
     * Reuses the /userInfo/activities prefix of the user info route and ends in rn rather than a
     * class-style name.
     */
    public static final String path_activity_rn = "/userInfo/activities/rn";

}
