/*
 * Drives the user-center screen: it shows the profile, the buyer verification badge, order counts,
 * the unread-message badge and a grid of tool entries. Each piece is fetched through the
 * presenter, and the presenter's results come back through the IUserCenterView callbacks
 * implemented here. initView builds the widgets and fires the first requests. onResume,
 * onHiddenChanged and event-bus events request data again. The isOnResume flag carries a pending
 * message refresh from a notification click to the next onResume, and the "isVerified" preference
 * links tool clicks to the verify-status callback.
 */
package module.bbmalls.me.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.https.HttpApi;
import com.library.ui.popupwindow.BottomPhoneServicePopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.WxShareUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.AddressManageActivity;
import module.bbmalls.me.activities.NativeWebViewActivity;
import module.bbmalls.me.activities.SettingActivity;
import module.bbmalls.me.activities.UserInfoActivity;
import module.bbmalls.me.adapter.UserToolsMenuAdapter;
import module.bbmalls.me.databinding.FragmentMeDataBinding;
import module.bbmalls.me.mvvm_contract.MeCenterContract;
import module.bbmalls.me.mvvm_presenter.UserCenterPresenter;

/**
 * 用户中心fragment
 */
public class UserFragment extends BaseFragment<MeCenterContract.IUserCenterView, UserCenterPresenter, FragmentMeDataBinding>
        implements View.OnClickListener, OnItemClickListener, MeCenterContract.IUserCenterView {
    /**
     * Built in initToolsMenuAdapter and null until then, which is why onSupportVisible checks it;
     * onToolsSuccess replaces its list.
     */
    private UserToolsMenuAdapter mToolsAdapter = null;
    /**
     * Set by a notification click and cleared by the next onResume, so the message count is
     * reloaded once on returning from the message center and not on later resumes.
     */
    private boolean isOnResume = false;//是否是onResume刷新消息数量
    /**
     * Written only from the reverse-switch response and passed on to orderLayout.
     */
    private boolean isReverseSwitch = false;//逆向采购开关是否打开

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // The adapter is created here before requestTools runs, so onToolsSuccess has an adapter
        // whose list it can replace.
        initToolBar();
        initWidget();
        initToolsMenuAdapter();

        // User info is not requested here; onResume and onHiddenChanged fetch it.
        requestOrderStatusNumData();
        requestMessageListData();
        requestReverseSwitchData();
        requestTools();
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts this fragment into event-bus delivery, which is handled in
        // onReceiveEventMain.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.INSTANCE.w("用户中心-onHiddenChanged->"+hidden);
        // Only becoming visible triggers a profile refresh; being hidden does nothing.
        if(!hidden){
            requestUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.INSTANCE.w("用户中心-onResume->");
        // Consumes the flag set in onClick, so the message count reloads only after the
        // notification entry was opened.
        if (isOnResume) {
            requestMessageListData();
            isOnResume = false;
        }
        requestUserInfo();
        // Order counts reload on resume only when orderLayout reports isClickItem. Otherwise they
        // reload on the LOGIN_SUCCESS event.
        if (getViewDataBinding().orderLayout.isClickItem()) {
            requestOrderStatusNumData();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts a FRAME_INDEX event with data 3 each time this fragment becomes visible.
        BaseEvent baseEvent = new BaseEvent<>();
        baseEvent.setCode(EventCode.FRAME_INDEX);
        baseEvent.setData(3);
        EventBusUtils.sendEvent(baseEvent);

        // This can run before initView has created the adapter, hence the null check.
        if (mToolsAdapter != null) {
            mToolsAdapter.setFrameAnimation();
        }
    }

    private void initToolBar() {
        setHasOptionsMenu(true);//要使用菜单,需添加此行代码
        getViewDataBinding().toolbar.setTitle("");
        getViewDataBinding().toolbar.setNavigationIcon(null);
    }

    private void initWidget() {
        // The pull-to-refresh gesture is switched off; data reloads come from lifecycle callbacks
        // and events instead.
        getViewDataBinding().smartRefresh.setEnableRefresh(false);
        getViewDataBinding().imgSetting.setOnClickListener(this);
        getViewDataBinding().avatar.setOnClickListener(this);
        getViewDataBinding().tvName.setOnClickListener(this);
        getViewDataBinding().notification.setOnClickListener(this);
        getViewDataBinding().llAuthLayout.setOnClickListener(this);
    }


    /**
     * 初始化recycleView
     */
    private void initToolsMenuAdapter() {
        // Four-column vertical grid for the tool entries.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().menuRecycleView, 4);
        // Default entries shown until onToolsSuccess replaces them with the server list;
        // onItemClick switches on these exact labels.
        List<String> menuData = new ArrayList<>();
        menuData.add("钱包");
        menuData.add("优惠券");
        menuData.add("收货地址");
        menuData.add("云麓好店");//云麓好店
        menuData.add("客服热线");

        mToolsAdapter = new UserToolsMenuAdapter(menuData);
        getViewDataBinding().menuRecycleView.setAdapter(mToolsAdapter);
        mToolsAdapter.setOnItemClickListener(this);
    }

    /**
     * 请求工具菜单是否显示
     */
    public void requestTools() {
        // The result arrives in onToolsSuccess or onToolsError.
        getMVVMPresenter().getTools();
    }

    /**
     * 请求用户基本信息
     */
    private void requestUserInfo() {
        this.getMVVMPresenter().requestUserInfo();
    }

    /**
     * 请求消息列表
     */
    private void requestMessageListData() {
        getMVVMPresenter().requestMessageCenterList();
    }

    /**
     * 请求订单中心订单状态数量
     */
    private void requestOrderStatusNumData() {
        getMVVMPresenter().requestOrderStatusNum();
    }

    /**
     * 查询是否打开我要卖
     */
    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }


    /**
     * 更新用户信息
     */
    private void refreshUi(UserInfoBean tempBean) {
        // A null bean leaves the current UI and the cached profile unchanged.
        if (tempBean == null) return;

        //保存用户信息到本地
        SpUtils.getInstance(mActivity).put("USER_INFO", tempBean);

        // The bean is cached under USER_INFO before rendering; the default circle avatar is used
        // as the placeholder.
        ImageUtil.loadImg(getContext(), tempBean.getAvatarUrl(), R.drawable.common_icon_default_circle_avatar,
                true, getViewDataBinding().avatar);

        // Falls back to the phone number when the user name is empty.
        if (!StringUtils.isEmpty(tempBean.getUserName())) {
            getViewDataBinding().tvName.setText(tempBean.getUserName());
        } else {
            getViewDataBinding().tvName.setText(tempBean.getPhone());
        }

        {//购销商认证状态(1未认证，2认证中，3已认证，4未通过)
            // The badge is made visible for every status.
            getViewDataBinding().llAuthLayout.setVisibility(View.VISIBLE);
            String registerType = tempBean.getRegisterType();//1,企业，2,个人
            // The status field is typed loosely: null or any non-Double value shows "立即认证". A
            // Double is truncated, for example 3.0 becomes 3, and with registerType "2" the badge
            // reads "已认证个人账户". A value outside 1–4 matches no case and leaves the previous label
            // in place.
            if (tempBean.buyerVerifyStatusCode == null) {
                setAuthStatus(1, "立即认证");
            } else if (tempBean.buyerVerifyStatusCode instanceof Double) {
                int status = ((Double) tempBean.buyerVerifyStatusCode).intValue();
                switch (status) {
                    case 1:
                        setAuthStatus(1, "立即认证");
                        break;
                    case 2:
                        setAuthStatus(2, "认证中");
                        break;
                    case 3:
                        if ("1".equals(registerType)) {
                            setAuthStatus(3, "已认证企业账户");
                        } else if ("2".equals(registerType)) {
                            setAuthStatus(3, "已认证个人账户");
                        } else {
                            setAuthStatus(3, "已认证");
                        }
                        break;
                    case 4:
                        setAuthStatus(4, "未通过");
                        break;
                }
            } else {
                setAuthStatus(1, "立即认证");
            }
        }
    }


    /**
     * Type 3 gets the verified icon and every other type gets the not-verified icon; the label is
     * shown as given.
     */
    private void setAuthStatus(int type, String label) {
        getViewDataBinding().tvAuthDesc.setText(label);
        if (type == 3) {
            getViewDataBinding().ivAuthIcon.setImageResource(R.drawable.user_menu_icon_user_verify);
        } else {
            getViewDataBinding().ivAuthIcon.setImageResource(R.drawable.user_menu_icon_user_not_verify);
        }
    }


    /**
     * 清空用户数据
     */
    private void clearData() {
        // Resets only the avatar and the name; the auth badge, order counts and message badge keep
        // their values.
        getViewDataBinding().avatar.setImageResource(R.drawable.common_icon_default_circle_avatar);
        getViewDataBinding().tvName.setText(getString(R.string.user_not_login));
    }

    /**
     * 更新头像、昵称、会员等级后处理逻辑
     */
    @Override
    public void onReceiveEventMain(BaseEvent baseEvent) {
        // LOGIN_SUCCESS reloads both the profile and the order counts, BIND_PHONE_SUCCESS reloads
        // only the profile, and LOGIN_OUT clears the profile views without any request.
        switch (baseEvent.getCode()) {
            case EventCode.BIND_PHONE_SUCCESS://更新个人信息
                requestUserInfo();
                break;
            case EventCode.LOGIN_SUCCESS://更新订单状态数量
                requestUserInfo();
                requestOrderStatusNumData();
                break;
            case EventCode.LOGIN_OUT://登录和退出消息处理
                clearData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avatar) {//用户信息
            startActivity(UserInfoActivity.class, new Bundle());

        } else if (v.getId() == R.id.img_setting) {//设置
            startActivity(SettingActivity.class, new Bundle());

        } else if (v.getId() == R.id.notification) {//查看通知
            // The message center receives 1 when the notification check passes and 0 otherwise.
            boolean isOpen = BusinessUtils.checkNotification(mActivity);
            NativeRnUtils.INSTANCE.native2MsgCenter(isOpen ? 1 : 0);
            isOnResume = true;//返回时在onResume中刷新消息数量
        } else if (v.getId() == R.id.ll_auth_layout) {//去认证
            Bundle bundle = new Bundle();
            // The encoded user token is appended to the verification page URL as a query
            // parameter.
            bundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY+"?token="+UserInfoUtils.getEncodeToken());
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toVerifiedWebActivity(mActivity, bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only clicks from the tools grid are handled; other adapters are ignored.
        if (adapter instanceof UserToolsMenuAdapter) {
            // Stops when the login and network check fails; "mine" is passed as the page tag.
            if (!BusinessUtils.isLoginAndNet(mActivity, "mine")) {
                return;
            }
            // The label text drives the switch below, so labels must match the strings used in
            // initToolsMenuAdapter and onToolsSuccess exactly.
            String s = (String) adapter.getData().get(position);

            // A cached true opens the destination directly. Otherwise requestVerifyStatus is
            // called with the type code listed below, and requestVerifyStatusStatusSuccess opens
            // the same destination if the check passes.
            boolean isVerified = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
            //未开通时请求开通状态的类型:
            //1 钱包, 2 真伪鉴定, 3 云麓好店, 4 拼采管理, 5 采购需求, 6 优惠券
            switch (s) {
                case "钱包":
                    if (isVerified) {
                        NativeRnUtils.INSTANCE.native2MyWallet();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(1);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击钱包", "85.b.1");
                    break;
                case "优惠券":
                    if (isVerified) {
                        NativeRnUtils.INSTANCE.native2Coupon();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(6);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击优惠券", "85.b.2");
                    break;
                case "云麓好店":
                    // Without a phone number, the bind-phone popup is shown and the method returns
                    // before the verification check and the click report.
                    if (TextUtils.isEmpty(UserInfoUtils.getUserPhone())) {
                        BusinessUtils.showSetPhonePop(mActivity);
                        return;
                    }

                    if (isVerified) {
                        NativeRnUtils.INSTANCE.native2YlShop();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(3);
                    }
                    ReportDataUtil.reportCommonClick("mine", "点击云麓好店", "85.b.5");
                    break;
                case "客服热线"://联系客服
                    getMVVMPresenter().requestPhoneList();
                    ReportDataUtil.reportCommonClick("mine", "点击客服热线", "85.b.4");
                    break;
                case "收货地址":
                    Bundle bundle = new Bundle();
                    // The clicked grid position and type "1" are passed to the address screen.
                    bundle.putInt("PARAM_POSITION", position);
                    bundle.putString("PARAM_TYPE", "1");
                    startActivity(AddressManageActivity.class, bundle);
                    ReportDataUtil.reportCommonClick("mine", "点击收货地址", "85.b.3");
                    break;
                // "货品报价表" and "全员拉新" open directly, with no verification check and no click
                // report.
                case "货品报价表":
                    NativeRnUtils.INSTANCE.native2KaQuotation();
                    break;
                case "采购需求":
                    if (isVerified) {
                        NativeRnUtils.INSTANCE.native2QuotationList();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(5);
                    }
                    break;
                case "全员拉新":
                    // Shares a mini-program login page; the current user id is embedded in its
                    // path and the content_laxin drawable is used as its image.
                    WxShareUtil.shareSmallApp(BitmapFactory.decodeResource(getResources(), R.drawable.content_laxin),
                            "【内推权益】0元体验跨境货源，无门槛拿货开店!", "pages/account/login/index?loginType=1&uid=" + UserInfoUtils.getUserId(), null);
                    break;
                case "拼采管理":
                    if (isVerified) {
                        NativeRnUtils.INSTANCE.native2CombinePurchaseOrderList();
                    } else {
                        getMVVMPresenter().requestVerifyStatus(4);
                    }
                    break;
                case "真伪鉴定":
                    if (isVerified) {
                        startActivity(new Intent(mActivity, NativeWebViewActivity.class));
                    } else {
                        getMVVMPresenter().requestVerifyStatus(2);
                    }
                    break;
            }
        }
    }


    /**
     * 请求菜单列表成功
     */
    @Override
    public void onToolsSuccess(Response response) {
        if (response != null && response.getData() != null) {
            // Assumes the response data is a list of strings.
            List<String> menuData = (List<String>) response.getData();
            // The server list is filtered against this allow-list and keeps the server's order.
            // For example, ["采购需求","X","钱包"] becomes ["采购需求","钱包"].
            List<String> list = new ArrayList<>();
            List<String> tempList = new ArrayList<>();
            tempList.add("钱包");
            tempList.add("优惠券");
            tempList.add("收货地址");
            tempList.add("云麓好店");//云麓好店
            tempList.add("客服热线");
            tempList.add("全员拉新");
            tempList.add("货品报价表");
            tempList.add("采购需求");//采购需求
            tempList.add("拼采管理");//拼采管理

            for (int i = 0; i < menuData.size(); i++) {
                String data = menuData.get(i);
                if (tempList.contains(data)) {
                    list.add(data);
                }
            }

            //更新列表
            mToolsAdapter.setList(list);
        }

    }

    @Override
    public void onToolsError(Object code, String message) {
        // The error message is shown as a toast and the current grid stays as it is.
        showToast(message);
    }

    @Override
    public void requestPhoneListSuccess(List<String> beans) {
        // A null or empty list shows no popup.
        if (beans != null && !beans.isEmpty()) {
            BottomPhoneServicePopupView bottomPhoneServicePopupView = new BottomPhoneServicePopupView(mActivity, beans);
            // A bottom sheet that is destroyed on dismiss, closes on an outside touch and cannot
            // be dragged.
            new XPopup.Builder(mActivity).isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.Bottom)
                    .asCustom(bottomPhoneServicePopupView)
                    .show();
        }
    }

    @Override
    public void onUserInfoSucceed(UserInfoBean tempBean) {
        refreshUi(tempBean);
    }

    @Override
    public void onOrderStatusNumSucceed(OrderStatusNumBean tempBean) {
        // The counts are handed to orderLayout, which renders them.
        getViewDataBinding().orderLayout.addOrderStatusNum(tempBean);
    }

    /**
     * Errors are ignored, so the order counts keep their previous values.
     */
    @Override
    public void onOrderStatusNumError(Object code, String message) {
    }

    @Override
    public void onMessageCenterListSucceed(MessageCenterBean tempBean) {
        if (tempBean != null) {
            // The count string is parsed to an int. For example, 0 hides the badge, 42 shows "42"
            // and 150 shows "99+".
            String count = tempBean.getCount();
            int num = Integer.parseInt(count);
            getViewDataBinding().tvMsgNum.setVisibility((num > 0) ? View.VISIBLE : View.GONE);
            getViewDataBinding().tvMsgNum.setText((num > 0 && num <= 99) ? count : "99+");
        }
    }

    @Override
    public void onError(Object code, String message) {
        ToastHelper.showMsglong(mActivity, message);
    }

    /**
     * 消息列表请求失败
     */
    @Override
    public void onMessageCenterListError(Object code, String message) {
        showToast(message);
    }


    /**
     * 是否已开通功能模块
     */
    @Override
    public void requestVerifyStatusStatusSuccess(UserVerifyStatusBean tempBean, int type) {
        if (tempBean != null) {
            // Only a value that parses as true (case-insensitive "true") counts as opened;
            // anything else, including null, shows the not-verified popup.
            if (Boolean.parseBoolean(tempBean.getIsVerify())) {
                //已开通功能模块需要记录
                SpUtils.getInstance(mActivity).put("isVerified", true);
                // The flag is stored so that later taps skip this check. Type codes 1–6 map to the
                // same destinations that onItemClick opens for verified users.
                if (type == 1) {
                    NativeRnUtils.INSTANCE.native2MyWallet();
                } else if (type == 3) {
                    NativeRnUtils.INSTANCE.native2YlShop();
                } else if (type == 2) {
                    startActivity(new Intent(mActivity, NativeWebViewActivity.class));
                } else if (type == 4) {
                    NativeRnUtils.INSTANCE.native2CombinePurchaseOrderList();
                } else if (type == 5) {
                    NativeRnUtils.INSTANCE.native2QuotationList();
                } else if (type == 6) {
                    NativeRnUtils.INSTANCE.native2Coupon();
                }

            } else {
                BusinessUtils.showNotVerifiedPop(mActivity);
            }
        } else {
            // A null bean is treated the same as not verified.
            BusinessUtils.showNotVerifiedPop(mActivity);
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String message) {
        showToast(message);
    }

    /**
     * 查询是否显示逆向采购UI
     */
    @Override
    public void onReverseSwitchSuccess(Response response) {
        // The data's string form is parsed, so only "true" (case-insensitive) enables the
        // reverse-purchase UI in orderLayout.
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
        getViewDataBinding().orderLayout.setReverseSwitch(isReverseSwitch);
    }

}
