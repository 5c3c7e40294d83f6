package com.library.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.JsonObject;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.H5WebHasTitleActivity;
import com.library.ui.activities.VerifiedWebActivity;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.h5.H5ParseBean;
import com.library.ui.bean.oderdetails.OrderDetailsInfoBean;
import com.library.ui.bean.pay.PayBean;
import com.library.ui.bean.pay.Payment;
import com.library.ui.config.ARouterConfigUtils;
import com.library.ui.https.HttpApi;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.torritor.payapi.PayFacade;
import com.torritor.payapi.alipay.AliPayConfig;
import com.torritor.payapi.wxpay.WXPayConfig;

/**
 * Shared app actions: opening the main screens, the common confirm popups, the verify and
 * notification prompts, H5 messages, third-party pay and customer service.
 * Screens with a route (goods details, order details, the main frame, the security pages) are
 * opened through ARouter; the H5 screens, which have no route, by explicit intent.
 */
public class BusinessUtils {

    /**
     * The popup results passed to OnPopupWindowListener as its type.
     */
    private static final String RESULT_CONFIRM = "confirm";
    private static final String RESULT_CANCEL = "cancel";

    /**
     * Starts an activity of this module; a context that is not an activity needs a new task.
     */
    private static void startActivity(Context context, Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The H5 page whose address is bundle's GET_URL.
     */
    public static void toH5WebViewActivity(Context context, Bundle bundle) {
        startActivity(context, H5WebActivity.class, bundle);
    }

    /**
     * The H5 topic page with its own title bar.
     */
    public static void toH5WebHasTitleActivity(Context context, Bundle bundle) {
        startActivity(context, H5WebHasTitleActivity.class, bundle);
    }

    /**
     * Opens a url that is not one of the app's own H5 pages in the browser, so that only those
     * pages load in a web view with the JS bridge. False for an own page, which the caller loads.
     */
    public static boolean openOffSiteInBrowser(Context context, String url) {
        if (UrlFormatUtil.isInnerH5(url)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The buyer verification H5 page.
     */
    public static void toVerifiedWebActivity(Context context, Bundle bundle) {
        startActivity(context, VerifiedWebActivity.class, bundle);
    }

    public static void toGoodsDetailsActivity(Context context, Bundle bundle) {
        ARouterUtils.build(context, ARouterConfigUtils.path_activity_goods_details, bundle);
    }

    /**
     * path_activity_order_Details is the route of OrderDetailsActivity.
     */
    public static void toOrderDetailsActivity(Context context, Bundle bundle) {
        ARouterUtils.build(context, ARouterConfigUtils.path_activity_order_Details, bundle);
    }

    /**
     * The main frame with the bottom tabs.
     */
    public static void toMainFrameActivity() {
        ARouterUtils.navigation(ARouterConfigUtils.path_activity_frame);
    }

    /**
     * The security screen that verifies the user and then sets what type names, e.g.
     * "PARAM_PAY_PWD" for the pay password.
     */
    public static void toBasePwd(Activity activity, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", type);
        ARouterUtils.build(activity, ARouterConfigUtils.path_activity_modify_account_security, bundle);
    }

    /**
     * A confirm popup with two buttons. The listener gets "confirm" or "cancel" with the popup
     * view; either button closes the popup.
     */
    public static void baseConfirmPopupView(Activity activity, String title, String content, String cancelText,
                                            String confirmText, final OnPopupWindowListener listener) {
        final BasePopupView[] popupView = new BasePopupView[1];
        popupView[0] = new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asConfirm(title, content, cancelText, confirmText, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        listener.onPopupWindowResult(popupView[0], null, RESULT_CONFIRM);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        listener.onPopupWindowResult(popupView[0], null, RESULT_CANCEL);
                    }
                }, false);
        popupView[0].show();
    }

    /**
     * baseConfirmPopupView with the usual cancel and confirm buttons.
     */
    public static void showConfirmPopupView(Activity activity, String title, String content, OnPopupWindowListener listener) {
        baseConfirmPopupView(activity, title, content, activity.getString(R.string.cancel),
                activity.getString(R.string.confirm), listener);
    }

    /**
     * A notice with a single button that only closes it.
     */
    public static void baseSingleConfirmPopupView(Activity activity, String title, String content, String confirmText) {
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asConfirm(title, content, null, confirmText, null, null, true)
                .show();
    }

    /**
     * The notice that explains the tax shown on goods.
     */
    public static void showTaxTipPop(Activity activity) {
        baseSingleConfirmPopupView(activity, activity.getString(R.string.verify_title_tips),
                activity.getString(R.string.tax_tip), activity.getString(R.string.text_know));
    }

    /**
     * Tells a buyer who is not verified that the function needs verification, and offers the
     * verification page.
     */
    public static void showNotVerifiedPop(final Activity activity) {
        baseConfirmPopupView(activity, activity.getString(R.string.verify_title_tips),
                "您还未完成认证，认证通过后才能使用该功能", activity.getString(R.string.cancel), "去认证",
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object data, String type) {
                        if (RESULT_CONFIRM.equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
                            bundle.putString("PARAM_TYPE", "");
                            toVerifiedWebActivity(activity, bundle);
                        }
                    }
                });
    }

    /**
     * Tells a user without a phone number on the account to add one, and offers the phone number
     * screen.
     */
    public static void showSetPhonePop(final Activity activity) {
        baseConfirmPopupView(activity, activity.getString(R.string.verify_title_tips),
                "您的账号还未绑定手机号，请先绑定手机号", activity.getString(R.string.cancel), "去绑定",
                new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object data, String type) {
                        if (RESULT_CONFIRM.equals(type)) {
                            toBasePwd(activity, "PARAM_MOBILE_NUMBER");
                        }
                    }
                });
    }

    /**
     * Whether the app may show notifications.
     */
    public static boolean checkNotification(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /**
     * Asks the user to turn notifications on, with content as the reason. Opening the settings
     * is reported as a click on the current page with spm and title.
     */
    public static void showNotificationSet(final Activity activity, final String title, final String spm, String content) {
        baseConfirmPopupView(activity, "", content, "不用打开", "立即打开", new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String type) {
                if (RESULT_CONFIRM.equals(type)) {
                    NotifyManagerUtils.openNotificationSettingsForApp(activity);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", title);
                    ReportDataUtil.reportClick(BaseAppLoader.getInstance().referUrl, spm, jsonObject);
                }
            }
        });
    }

    /**
     * An advert aimed at advertCustomerType shows to a user of customerType: type 0 adverts are
     * for every user, others only for users of that type.
     */
    public static boolean getAdvertVisibility(int customerType, int advertCustomerType) {
        return advertCustomerType == 0 || advertCustomerType == customerType;
    }

    /**
     * True when the user is logged in and online. Offline shows a toast; logged out opens the
     * login screen with pageFrom as where the user came from.
     */
    public static boolean isLoginAndNet(Activity activity, String pageFrom) {
        if (!ContextExtKt.isConnectedNetwork(activity)) {
            ToastHelper.showMsgShort(activity, "网络异常，请检查网络设置");
            return false;
        }
        if (!UserInfoUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_FROM", pageFrom);
            ARouterUtils.build(activity, ARouterConfigUtils.path_activity_login, bundle);
            return false;
        }
        return true;
    }

    /**
     * Handles the H5 messages no screen handles itself: navLeftButtonAction closes the page,
     * navSetMessage opens the notification settings, wxShareImage shares imageUrl to a WeChat chat.
     * Other types are ignored. The JS bridge calls in on its own thread, so the work is posted to
     * the main thread.
     */
    public static void dealH5ToAppMsg(final Activity activity, final H5ParseBean bean) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String type = bean.getType();
                if ("navLeftButtonAction".equals(type)) {
                    activity.finish();
                } else if ("navSetMessage".equals(type)) {
                    NotifyManagerUtils.openNotificationSettingsForApp(activity);
                } else if ("wxShareImage".equals(type) && !TextUtils.isEmpty(bean.getImageUrl())) {
                    WxShareUtil.urlAndUriToBitMap(activity, null, null, null, bean.getImageUrl(), 2, 0, null);
                }
            }
        });
    }

    /**
     * Pays through the way payment names: 12 Alipay with payInfo as the order string, 10 opens
     * callUrl in the app it belongs to, 2 WeChat pay with payInfo as the WeChat pay parameters,
     * 1 the WeChat mini program pay page (wxAppPayPath, or the page built from the payment).
     * WeChat pay parameters that do not parse are thrown.
     */
    public static void toThirdPay(Activity activity, Payment payment, PayFacade payFacade) throws Exception {
        String payInfo = payment.getPayInfo();
        switch (payment.getPayWay()) {
            case 12:
                if (!StringUtils.isEmpty(payInfo)) {
                    payFacade.pay(new AliPayConfig.Builder().with(activity)
                            .setOrderInfo(payInfo)
                            .build());
                }
                break;
            case 10:
                String callUrl = payment.getCallUrl();
                if (!StringUtils.isEmpty(callUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callUrl));
                    activity.startActivity(intent);
                }
                break;
            case 2:
                if (!StringUtils.isEmpty(payInfo)) {
                    PayBean payBean = GsonUtils.jsonToBean(payInfo, PayBean.class);
                    payFacade.pay(new WXPayConfig.Builder().with(activity)
                            .setAppId(payBean.getAppid())
                            .setPartnerId(payBean.getPartnerid())
                            .setPrepayId(payBean.getPrepayid())
                            .setNonceStr(payBean.getNoncestr())
                            .setTimeStamp(payBean.getTimestamp())
                            .setSign(payBean.getSign())
                            .build());
                }
                break;
            case 1:
                String path = payment.getWxAppPayPath();
                if (StringUtils.isEmpty(path)) {
                    path = "/pages/pay/appPay/index?"
                            + "token=Bearer " + UserInfoUtils.getEncodeToken() + "&"
                            + "batchPlaceId=" + payment.getBatchPlaceId() + "&"
                            + "payAmt=" + payment.getPayAmt() + "&"
                            + "payChannel=" + payment.getPayChannel();
                }
                WxShareUtil.LaunchMiniApp(path, payment.getMiniProgramId());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the customer-service chat from goods details (goodsBean), order details (orderBean
     * with its status text) or RN (neither), with the goods or order card the chat starts with.
     */
    public static void sendGoodsOrOrderGoodsInfo(Activity activity, GoodsDetailsBaseInfoBean goodsBean,
                                                 OrderDetailsInfoBean orderBean, String orderStatus) {
        Information information = new Information();
        information.setApp_key("YOUR_SOBOT_APP_KEY");
        if (goodsBean != null) {
            ConsultingContent goods = new ConsultingContent();
            goods.setSobotGoodsTitle(goodsBean.getChatTitle());
            goods.setSobotGoodsLable(goodsBean.getChatPrice());
            information.setConsultingContent(goods);
        } else if (orderBean != null) {
            OrderCardContentModel order = new OrderCardContentModel();
            order.setOrderCode(orderBean.getOrderNo());
            order.setStatusCustom(orderStatus);
            information.setOrderGoodsInfo(order);
        }
        ZCSobotApi.openZCChat(activity, information);
    }

    /**
     * The look of the one-click login page: the agreements (up to three, text and link) and the
     * custom buttons under the login button, whose clicks go to customViewListener.
     */
    public static UnifyUiConfig getUiConfig(Activity activity, String protocolText, String protocolLink,
                                            String protocol2Text, String protocol2Link, String protocol3Text,
                                            String protocol3Link, LoginUiHelper.CustomViewListener customViewListener) {
        RelativeLayout customView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.activity_one_click_login, null);
        RelativeLayout.LayoutParams customParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        customParams.setMargins(0, 0, 0, AndroidUtils.dip2px(activity, 100));
        customParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView.setLayoutParams(customParams);
        return new UnifyUiConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setStatusBarDarkColor(true)
                .setHideNavigation(true)
                .setBackgroundImage(activity.getResources().getResourceName(R.drawable.common_bg_radius_5_white))
                .setMaskNumberColor(activity.getResources().getColor(R.color.color_ff333333))
                .setMaskNumberSize(22)
                .setMaskNumberTopYOffset(25)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setSloganSize(15)
                .setSloganColor(activity.getResources().getColor(R.color.color_ff333333))
                .setSloganTopYOffset(75)
                .setLoginBtnText("本机号码一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes(activity.getResources().getResourceName(R.drawable.common_bg_radius_4_blue))
                .setLoginBtnWidth(200)
                .setLoginBtnHeight(45)
                .setLoginBtnTextSize(15)
                .setLoginBtnTopYOffset(150)
                .setPrivacyTextStart("登录即同意")
                .setProtocolText(protocolText)
                .setProtocolLink(protocolLink)
                .setProtocol2Text(protocol2Text)
                .setProtocol2Link(protocol2Link)
                .setProtocol3Text(protocol3Text)
                .setProtocol3Link(protocol3Link)
                .setPrivacyTextEnd("并授权获取本机号码")
                .setPrivacyTextColor(activity.getResources().getColor(R.color.color_ff333333))
                .setPrivacyProtocolColor(activity.getResources().getColor(R.color.color_ff666666))
                .setPrivacyState(false)
                .setPrivacySize(12)
                .setPrivacyBottomYOffset(30)
                .setCheckBoxGravity(Gravity.TOP)
                .setCheckedImageName(activity.getResources().getResourceName(R.drawable.common_check_box_icon_blue_pressed))
                .setUnCheckedImageName(activity.getResources().getResourceName(R.drawable.common_check_box_icon_normal_pressed))
                .addCustomView(customView, "ll_login", 0, customViewListener)
                .build(activity.getApplicationContext());
    }
}
