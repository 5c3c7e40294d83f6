package com.library.common.eventBus;

//全局的EventBus
@SuppressWarnings("all")
public interface EventCode {
    /**
     * Every code is INDEX plus or minus a small offset, e.g. INDEX + 50 = 1118546. Offsets are not
     * listed in order, so search the whole list before adding one. Used offsets run from INDEX -
     * 14 to INDEX + 243.
     */
    int INDEX = 1118496;//首页刷新
    int CONFIRM_ORDER_UPDATE = INDEX + 50;//商品下单界面刷新
    int HOME_SEC_KILL_UPDATE = INDEX + 51;//首页秒杀刷新
    int SUBMIT_ORDER_SUCCESS = INDEX + 52;//商品下单界面刷新
    int SUBMIT_ORDER_LIMIT = INDEX + 53;//商品下单界面刷新
    int REQUEST_USER_INFO_SUCCESS = INDEX + 54;//用户信息已更新完毕
    int REQUEST_COUPON_LIST = INDEX + 55;//优惠券列表更新
    int PAY_SUCCESS_TO_RN_ORDER = INDEX + 56; //通知RN页面去更新列表
    int GOODS_DETAILS_BARGAIN = INDEX + 57; //砍价埋点

    /**
     * These are compile-time constants, so they can be switch case labels. A switch cannot list
     * two codes that share a value.
     */
    int PAY_PWD_SUCCESS = INDEX + 1;//支付密码设置成功
    int ADD_PHOTOS =INDEX - 13;//获取照片
    int ADD_PHOTOS_EDIT =INDEX + 243;//获取照片

    int FINISH_ACTIVITY = INDEX - 14;//驳回
    int LOGIN_SUCCESS = INDEX - 12;//登录成功
    int LOGIN_OUT = INDEX - 11;//退出登录
    int REFRESH_AFTER_SALE_DETAILS = INDEX - 8;//刷新售后详情
    int REFRESH_UI_VIEW = INDEX - 7;//刷新界面

    int REGISTER_SUCCESS = INDEX + 17;//注册成功

    int SEARCH_TYPE_ORDER = INDEX + 18;//搜索 订单
    int SWITCH_TYPE_SHOPPING_CART = INDEX + 16;//购物车tab切换
    int UPDATE_CART_NUM = INDEX + 19;    //刷新购物车数购
    int SWITCH_TYPE_CLASSIFY = INDEX + 20;//更改分类分类类型
    int SWITCH_TYPE_BRAND = INDEX + 24;//更改品牌分类类型
    int MODIFY_AFTER_SALE_ORDER = INDEX + 25;//更改提交售后申请的product数据
    int BIND_PHONE_SUCCESS = INDEX + 22;   //绑定手机号成功
    int PWD_SUCCESS = INDEX + 23;   //修改或者设置登录密码成功
    int MODIFY_FORGET_PWD_SUCCESS = INDEX + 34;   //忘记密码修改成功
    int TOKEN_EXPIRED = INDEX + 42;   //token过期
    int EMAIL_SUCCESS = INDEX + 36; //绑定或修改邮箱
    int MODIFY_SHOPPING_CART_DATA = INDEX + 35; //更改购物车数据
    int REFRESH_ORDER_DETAILS_AND_ORDER_LIST = INDEX + 33; //刷新订单详情和订单列表
    int GOODS_DETAIL_SPEC = INDEX + 32;//商详规格选择--即时刷新
    int UPDATE_PAY_QRCODE = INDEX + 37;  //刷新二维码交易支付
    int DELETE_GOODS_SUCCESS = INDEX + 38;//删除商品成功
    int REGISTER_LOGIN_SUCCESS = INDEX + 39;//注册后跳转到登陆页面
    int SIGN_HOME_POP = INDEX + 41; //首页签到提示框
    int FRAME_INDEX = INDEX + 40; // 切换BottomNavigation
    int GET_IDENTIFICATION_DATA = INDEX + 8;//主播认证图片处理

    int IS_CHANGE_BTN_BG = INDEX + 9;//点击上传按键操作后，可以左右切换图片

    int GOODS_HAS_INVENTORY = INDEX + 49; //商品详情浮窗数量有货
    int GOODS_NO_INVENTORY = INDEX + 48; //商品详情浮窗数量无货
    int ADD_CART_SUCCESS = INDEX + 21;//加入购物车成功

}
