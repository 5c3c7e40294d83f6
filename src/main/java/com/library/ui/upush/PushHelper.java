/*
 * Wires the Umeng push SDK into the app and turns push payloads into in-app navigation. preInit
 * sets up the agent and pre-initialises the SDK. init then completes initialisation, applies
 * message handling through pushSetting, registers the device and registers the manufacturer
 * channels. Once registration succeeds, it binds the cached user's phone number as an alias.
 * handleNotificationMessage is the shared entry point for payloads: it sends logged-out users to
 * login with the payload map, and otherwise routes on jumpType to H5 pages, native activities or
 * React Native screens.
 */
package com.library.ui.upush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.log.Logs;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.activities.LogisticsListActivity;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UserInfoUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.io.Serializable;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * @description : 友盟推送
 */
public class PushHelper {


    /**
     * Used by the registration and message-handler logs; setAlias, deleteAlias and the jumpType
     * trace log under their own tags.
     */
    private final static String TAG = "PushHelper";

    /**
     * @param context : Application context
     * @description : 集成推送SDK初始化方法, 尽量提前初始化算法;
     * 在Application.onCreate/attachBaseContext方法中调用;
     * 调用此方法设置, 子进程初始化，否则子进程调用推送相关方法可能导致ANR
     */
    public static void preInit(final Context context) {
        // No device registration happens here; the register call and the manufacturer channels are
        // only set up in init.
        PushAgent.setup(context,
                PushConstants.APP_KEY,
                PushConstants.MESSAGE_SECRET);
        //预初始化SDK，获取device token，下次启动APP时使用已获取到的token进行初始化，提高初始化成功率
        UMConfigure.preInit(context,
                PushConstants.APP_KEY,
                PushConstants.CHANNEL);
    }

    /**
     * @param context
     * @description : 初始化友盟推送服务
     */
    public static void init(final Context context) {
        // Uses the same key, channel and secret constants as preInit, so changing one in
        // PushConstants affects both steps.
        UMConfigure.init(context,
                PushConstants.APP_KEY,
                PushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE,
                PushConstants.MESSAGE_SECRET);
        // 获取消息推送代理示例
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName("com.evvilio.union");
        // 设置push配置参数
        pushSetting(context);
        // 注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                // s is the device token handed back by the SDK.
                Log.i(TAG, "deviceToken --> " + s);
                //注册成功之后调用别名和标签方法
                UserBean userBean = UserInfoUtils.getUser();
                // A null user or an empty phone skips the alias, for example when nobody is logged
                // in at startup.
                if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
                    setAlias(context, userBean.getPhone(), "phone");
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged with the SDK's code and description; nothing here retries
                // registration.
                Log.e(TAG, "register failure：--> code:" + s + ",desc:" + s1);
            }
        });
        // Called straight after register returns, not from onSuccess, so the manufacturer channels
        // are set up whether or not registration has succeeded yet.
        registerDeviceChannel(context);

    }

    //============================================其他厂商启动=========================================

    /**
     * 厂商推送注册通道
     */
    private static void registerDeviceChannel(final Context context) {
//以下四行为各厂商推送通道注册
        // 1. 注册小米小米通道
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        // 2. 注册华为通道
        HuaWeiRegister.register((Application) context.getApplicationContext());
        // 3. 注册OPPO通道
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        // 4. 注册vivo通道
        VivoRegister.register(context);
    }

    //===============================================回调=============================================

    /**
     * 设置通知点击后的处理方法
     */
    private static void pushSetting(final Context context) {
        // getInstance is called with the same context that init uses, so these settings apply to
        // the agent that init registers.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //设置桌面图标显示的消息，消息个数
        mPushAgent.setDisplayNotificationNumber(0);
        // 设置接收消息的处理方法
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // super performs the SDK's default handling first; this override only adds a log
                // of the raw JSON.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                // Pass-through messages get the default handling plus a log line; no in-app action
                // is taken for them here.
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // 接收消息被点击后的处理方法（仅打印日志）
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            // Each click override keeps the SDK's default behaviour and only adds a log line; none
            // of them calls handleNotificationMessage.
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        };
        mPushAgent.setPushIntentServiceClass(MyCustomMessageService.class);
    }

    /**
     * 设置别名
     */
    public static void setAlias(final Context context, final String alias, final String aliasType) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // The callback logs msg at error level for both outcomes; isSuccess is not checked, and
        // the caller gets no result.
        pushAgent.setAlias(alias, aliasType, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String msg) {
                Logs.logError("setAlia>>>>", msg);
            }
        });
    }

    /**
     * 删除别名
     */
    public static void deleteAlias(final Context context, final String alias, final String aliasType) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // As in setAlias, the result is only logged, whatever isSuccess is, and nothing is
        // returned to the caller.
        pushAgent.deleteAlias(alias, aliasType, new UPushAliasCallback() {
            @Override
            public void onMessage(boolean isSuccess, String msg) {
                Logs.logError("deleteAlias>>>>", msg);
            }
        });
    }

    /**
     * 处理通知信息
     *
     * @param context
     * @param msg
     * @param params  参数(即扩展属性)
     */
    public static void handleNotificationMessage(Context context, UMessage msg, Map<String, String> params) {
        // Explicit params take priority over the message's own extra map.
        Map<String, String> map = msg != null ? msg.extra : null;
        if (params != null) {
            map = params;
        }
        // Example: a null msg with null params, or a message without extras, returns here before
        // the login check.
        if (map == null) {
            return;
        }

        // Logged-out users are sent to the login route with the whole payload map under
        // PARAM_TYPE, and no jump is performed.
        if (!UserInfoUtils.isLogin()) {
            Bundle loginExtras = new Bundle();
            loginExtras.putSerializable("PARAM_TYPE", (Serializable) map);
            ARouterUtils.build(context, "/login/activities/LoginActivity", loginExtras);
            return;
        }

        String jumpType = map.get("jumpType");
        // jumpType is matched as a string. A missing or empty value skips routing, and a value
        // that matches no case, such as "5", does nothing.
        if (!StringUtils.isEmpty(jumpType)) {
            Log.d("PushHelper===>", "PushHelper:" + jumpType);
            switch (jumpType) {
                case "0":
                    // 跳转具体活动,旧版页面跳转
                    String jumpUrl = map.get("jumpUrl");
                    // The URL is the featured-page base, then the raw token, then "&id=" and
                    // jumpUrl. Example: jumpUrl 42 gives base + token + "&id=42"; no separator is
                    // added between the base and the token.
                    String url = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getToken() + "&id=" + jumpUrl;
                    Bundle activityBundle = new Bundle();
                    activityBundle.putString("GET_URL", url);
                    // 分享时用的区分活动
                    activityBundle.putString("PARAM_ACTIVITY_ID", jumpUrl);
                    BusinessUtils.toH5WebViewActivity(context, activityBundle);
                    break;
                case "1":
                    // 跳转公告列表页面
                    ARouterUtils.navigation("/activities/FrameActivity");
                    // The event with code 1118496 is posted after navigation has been requested,
                    // for any event-bus subscriber keyed on that code.
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.setCode(1118496);
                    EventBusUtils.sendEvent(baseEvent);
                    break;
                case "2":
                    // 跳转进件
                    Bundle verifyBundle = new Bundle();
                    // Uses the encoded token in a "?token=" query, unlike cases 0, 11 and 15,
                    // which append the raw token.
                    verifyBundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
                    BusinessUtils.toVerifiedWebActivity(context, verifyBundle);
                    break;
                case "3":
                    // 查看优惠详情
                    String promotionId = map.get("promotionId");
                    // promotionId is passed as read, even if it is null.
                    NativeRnUtils.INSTANCE.native2CouponGoodsList(promotionId);
                    break;
                case "4":
                    // 付款
                    String orderPaymentNo = map.get("orderPaymentNo");
                    String orderId = map.get("orderId");
                    Bundle bundle2 = new Bundle();
                    // The order id goes under PARAM_ID and the payment number under
                    // PARAM_ORDER_PAYMENT_ID.
                    bundle2.putString("PARAM_ID", orderId);
                    bundle2.putString("PARAM_ORDER_PAYMENT_ID", orderPaymentNo);
                    BusinessUtils.toOrderDetailsActivity(context, bundle2);
                    break;
                case "6":
                    // 跳转到物流详情
                    Intent intent = new Intent(context, LogisticsListActivity.class);
                    Bundle bu = new Bundle();
                    // The order id travels in the intent extras under PARAM_ID, the same key used
                    // by case 4.
                    bu.putString("PARAM_ID", map.get("orderId"));
                    intent.putExtras(bu);
                    context.startActivity(intent, bu);
                    break;
                case "7":
                    String boardId = map.get("boardId");
                    // Navigation is skipped when boardId is missing or empty.
                    if (!TextUtils.isEmpty(boardId)) {
                        NativeRnUtils.INSTANCE.native2Board(boardId);
                    }
                    break;
                case "10":
                    // 跳转报价单
                    String demandApplyId = map.get("demandApplyId");
                    String isQuote = map.get("jumpPage");
                    String quoteId = map.get("quoteId");
                    // Example: jumpPage "true" (any case) with demandApplyId "7" opens the
                    // quotation, even if quoteId is null. jumpPage "1" parses as false and does
                    // nothing.
                    if (!TextUtils.isEmpty(isQuote) && Boolean.parseBoolean(isQuote) && !TextUtils.isEmpty(demandApplyId)) {
                        NativeRnUtils.INSTANCE.native2Quotation(demandApplyId, quoteId);
                    }
                    break;
                case "11":
                // Types 11 and 15 share this route. They read key id, whereas case 0 reads
                // jumpUrl, but they build the same URL.
                case "15":
                    // 跳转到推广页
                    String id = map.get("id");
                    String url1 = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getToken() + "&id=" + id;
                    Bundle promotionBundle = new Bundle();
                    promotionBundle.putString("GET_URL", url1);
                    // 分享时用的区分活动
                    promotionBundle.putString("PARAM_ACTIVITY_ID", id);
                    BusinessUtils.toH5WebViewActivity(context, promotionBundle);
                    break;
                case "17":
                    //基石页跳转
                    String url2 = map.get("url");
                    if (!TextUtils.isEmpty(url2)) {
                        // Example: page?a=1 becomes page?a=1&token=<encoded token>, and page
                        // becomes page?token=<encoded token>. The check looks for any "?" anywhere
                        // in the string.
                        if (url2.contains("?")) {
                            url2 += "&token=" + UserInfoUtils.getEncodeToken();
                        } else {
                            url2 += "?token=" + UserInfoUtils.getEncodeToken();
                        }
                        String bbmallPage = map.get("bbmallPage");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("GET_URL", url2);
                        // PARAM_FROM 2 is set only when bbmallPage is missing or empty; any
                        // non-empty value leaves it unset.
                        if(TextUtils.isEmpty(bbmallPage))
                            bundle1.putInt("PARAM_FROM", 2);
                        BusinessUtils.toH5WebViewActivity(context, bundle1);
                    }
                    break;
                case "18":
                    // 跳转卡友报价单
                    NativeRnUtils.INSTANCE.native2KaQuotation();
                    break;
                case "19":
                    // 跳转拼团订单详情
                    String poId = map.get("orderId");
                    NativeRnUtils.INSTANCE.native2CombinePurchaseOrderDetail(poId);
                    break;
                case "20":
                    // 退货退款售后跳转
                    String reverseOrderId = map.get("reverseOrderId");
                    // reverseOrderId is forwarded as read, without an emptiness check.
                    NativeRnUtils.INSTANCE.native2RefundDetails(reverseOrderId);
                    break;
            }
        }
    }

}
