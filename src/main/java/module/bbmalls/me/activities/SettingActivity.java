/*
 * Settings screen built as a list of typed SettingBean rows. initAdapter first fills dataList from
 * two string-array resources. When the about-us request returns, one link row is appended per
 * entry that has articles, then the adapter is created and a silent version check (mode 0) is
 * sent. mSettingAdapter therefore exists only after onGetAboutAsSucceed, and every path that
 * touches it runs after that callback: item clicks, cache clearing, the version check result and
 * the push toggle. Row clicks dispatch on the row's type string. Logout removes the push alias,
 * clears the stored mobile number, requests logout and sends the app to the login page. Both
 * presenter results of that request clear the local user.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.FileUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.UserBean;
import com.library.ui.https.HttpApi;
import com.library.ui.popupwindow.AppUpdatePopupView;
import com.library.ui.popupwindow.SwitchAppIpPopupView;
import com.library.ui.upush.PushHelper;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.SettingAdapter;
import module.bbmalls.me.bean.AboutUsBean;
import module.bbmalls.me.bean.ArticleBean;
import module.bbmalls.me.bean.SettingBean;
import module.bbmalls.me.databinding.SettingActivityDataBinding;
import module.bbmalls.me.mvvm_presenter.SettingPresenter;
import module.bbmalls.me.mvvm_view.SettingUiView;

public class SettingActivity extends BaseActivity<SettingUiView, SettingPresenter, SettingActivityDataBinding> implements OnItemClickListener, SettingUiView {

    /**
     * Stays null until onGetAboutAsSucceed creates it from dataList.
     */
    private SettingAdapter mSettingAdapter;
    /**
     * Receives the resource rows first and the link rows after them. onItemClick indexes this list
     * by adapter position, which relies on the adapter rows following this list's order.
     */
    private ArrayList<SettingBean> dataList = new ArrayList<>();
    private List<AboutUsBean> aboutUsBeanList;
    /**
     * Holds the cache size recomputed after a clear; it is only written in clearFile.
     */
    private String cacheSize;

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
        initAdapter();
        // The presenter is given this endpoint path as a string. Its answer drives the rest of
        // list setup.
        getMVVMPresenter().requestAboutUsList("mall/bbmall-buyer-application/appIndexPage/mainSetting/treatyShowList");
    }

    private void initToolBar() {
        // Debug builds get a right-side "切换环境" entry that opens SwitchAppIpPopupView. The click
        // listener on rightTitle is attached in both build types.
        if (AppUtils.isDebug()) {
            ToolBarUtils.getInstance().setTitleCenter(this,
                    getViewDataBinding().toolbarLayout.toolbar,
                    getString(R.string.setting), "切换环境");
        } else {
            ToolBarUtils.getInstance().setTitleCenter(this,
                    getViewDataBinding().toolbarLayout.toolbar,
                    getString(R.string.setting));
        }

        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asCustom(new SwitchAppIpPopupView(mActivity))
                        .show();
            }
        });
    }

    private void initWidget() {
        getViewDataBinding().btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销登录，需要删除push 别名
                UserBean userBean = UserInfoUtils.getUser();
                if (userBean != null) {
                    String phone = userBean.getPhone();
                    PushHelper.deleteAlias(mActivity, phone, "phone");
                }
                SpUtils.getInstance(getApplicationContext()).put("MOBILE_NUMBER", "");
                getMVVMPresenter().requestLogout();
                finishAllActivity();//跳转登录页并关闭所有页面
            }
        });
    }

    private void initAdapter() {
        String[] titleArray = getResources().getStringArray(R.array.setting_item_title);
        String[] typeArray = getResources().getStringArray(R.array.setting_item_type);
        // Computed once before the loop and shown only on the clean-cache row.
        String fileSize = FileUtils.getInstance().getFileSize(this);
        // The loop is bounded by typeArray, so titleArray must have at least as many entries or
        // the index goes out of bounds.
        for (int i = 0; i < typeArray.length; i++) {
            SettingBean settingTempBean = new SettingBean();
            settingTempBean.setTitle(titleArray[i]);
            settingTempBean.setType(typeArray[i]);
            if (typeArray[i].equals("SETTING_TYPE_PWD_SAFETY")) {
                settingTempBean.setShowMaxLine(0);
            }
            if (typeArray[i].equals("SETTING_TYPE_CLEAN_CACHE")) {
                settingTempBean.setExplain(fileSize);
            }
            if (typeArray[i].equals("SETTING_TYPE_VERSION_UPDATE")) {
                settingTempBean.setExplain(AndroidUtils.getVersionName(this));
            }
            dataList.add(settingTempBean);
        }
    }

    /**
     * Order matters: the LOGIN_OUT event is sent first, then the login page is opened, and only
     * then are all tracked activities finished.
     */
    public void finishAllActivity() {
        EventBusUtils.sendEvent(new BaseEvent<>(EventCode.LOGIN_OUT));
        ARouterUtils.navigation("/login/activities/LoginActivity");
        ActivityManager.get().finishAllActivity();
    }

    /**
     * Deletes the external cache directory recursively and measures the size again. It then
     * updates only the first row whose type contains the clean-cache key and refreshes just that
     * row.
     */
    private void clearFile() {
        File externalCacheDir = FileUtils.getInstance().getExternalCacheDir(this);
        FileUtils.getInstance().RecursionDeleteFile(externalCacheDir);
        cacheSize = FileUtils.getInstance().getFileSize(this);
        int size = mSettingAdapter.getData().size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (mSettingAdapter.getData().get(i).getType().contains("SETTING_TYPE_CLEAN_CACHE")) {
                    mSettingAdapter.getData().get(i).setExplain(cacheSize);
                    mSettingAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Read from dataList, not from the adapter argument, so the position must match this
        // list's order.
        SettingBean item = dataList.get(position);
        Bundle bundle = new Bundle();
        switch (item.getType()) {
            //1.账号与安全
            case "SETTING_TYPE_PWD_SAFETY":
                ARouterUtils.navigation("/accountSecurity/activities/AccountSecurityActivity");
                break;
            //2.消息推送开关
            case "SETTING_TYPE_MESSAGE_SEND":
                // Reads the stored state, which defaults to true when never saved.
                // switchNotificationPushStatus flips it, so true here means push is turned off.
                boolean isOpen = SpUtils.getInstance(this).getBoolean("msg_open", true);
                switchNotificationPushStatus(isOpen);
                break;
            //3.清空缓存
            case "SETTING_TYPE_CLEAN_CACHE":
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asConfirm(getResources().getString(R.string.setting_clear_cache_title),
                                getString(R.string.setting_clear_cache_explain),
                                getResources().getString(R.string.setting_clear_cache_btn_text_clear),
                                getResources().getString(R.string.setting_clear_cache_btn_text_confirm),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs only when the user confirms in the dialog. The
                                        // cancel listener does nothing.
                                        clearFile();//清空缓存
                                    }

                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false)
                        .show();
                break;
            //4.检测APP版本
            case "SETTING_TYPE_VERSION_UPDATE":
                // Mode 1 asks for the update popup when a newer version exists, unlike the silent
                // mode 0 sent after the list is built.
                getMVVMPresenter().appVersionConfig(1);
                break;
            //5.关于我们
            case "SETTING_TYPE_ABOUT_US":
                ARouterUtils.navigation("/aboutUs/activities/AboutUsActivity");
                break;
            case "SETTING_TYPE_URL":
                // Only rows built in onGetAboutAsSucceed carry an AboutUsBean, and each of them
                // has this type.
                String id1 = item.getAboutUsBean().getId();
                bundle.putString("GET_URL", HttpApi.H5_PROTOCOL_URL + id1);
                startActivity(H5WebActivity.class, bundle);
                break;
            //用户信息
            case "SETTING_TYPE_USER_INFO":
                ARouterUtils.navigation("/userInfo/activities/UserInfoActivity");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Response response) {
        // Clearing the user on both success and error means a logout always drops the local
        // session, whatever the server answers.
        UserInfoUtils.clearUser();
    }

    @Override
    public void onError(Object code, String desc) {
        UserInfoUtils.clearUser();
    }

    @Override
    public void onGetAboutAsSucceed(Response<List<AboutUsBean>> response) {
        // Even when the response fails or is empty, the list is still built with the resource rows
        // and the silent version check is still sent.
        if (response.isSuccess()) {
            aboutUsBeanList = response.getData();
            if (aboutUsBeanList != null && !aboutUsBeanList.isEmpty()) {
                for (AboutUsBean aboutUsBean : aboutUsBeanList) {
                    List<ArticleBean> articleList = aboutUsBean.getArticleList();
                    // Entries whose article list is null or empty get no row.
                    if (articleList == null || articleList.isEmpty()) {
                        continue;
                    }
                    SettingBean settingTempBean = new SettingBean();
                    settingTempBean.setAboutUsBean(aboutUsBean);
                    settingTempBean.setType("SETTING_TYPE_URL");
                    settingTempBean.setTitle(aboutUsBean.getFaqMenuName());
                    dataList.add(settingTempBean);
                }
            }
        }
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
        mSettingAdapter = new SettingAdapter(dataList);
        getViewDataBinding().recyclerView.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(this);
        getMVVMPresenter().appVersionConfig(0);
    }

    //state：1 弹出更新弹窗，0 仅标记有新版本
    @Override
    public void appVersionConfigSuccess(AppUpdateConfigRes updateConfigRes, int state) {
        long versionCode = updateConfigRes.getVersionCode();
        // Acts only when the installed version code is lower than the server's. Example: installed
        // 12 and server 13 mark the row; with state 1, the popup is also shown.
        if (AndroidUtils.getVersionCode(mActivity) < versionCode) {
            if (state == 1) {
                boolean dismiss = false;
                // Type 2 makes the popup impossible to dismiss by back press or an outside touch;
                // every other type allows both.
                if (updateConfigRes.getType() == 2) {
                    dismiss = false;
                } else {
                    dismiss = true;
                }
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .dismissOnBackPressed(dismiss)
                        .dismissOnTouchOutside(dismiss)
                        .asCustom(new AppUpdatePopupView(this, updateConfigRes))
                        .show();
            }
            // The new-version mark is set in both modes, on the first row of that type only.
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getType(), "SETTING_TYPE_VERSION_UPDATE")) {
                    mSettingAdapter.updateNewVersion(true, i);
                    break;
                }
            }
        }
    }

    /**
     * msgIsOpen is the current stored state, and the call switches to the opposite one. The
     * adapter and the preference change only in the SDK's onSuccess; a failure leaves both as they
     * were.
     */
    private void switchNotificationPushStatus(boolean msgIsOpen) {
        if (msgIsOpen == false) {
            PushAgent.getInstance(mActivity).enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    mSettingAdapter.updateMsgOpen(true);
                    SpUtils.getInstance(mActivity).put("msg_open", true);
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        } else {
            PushAgent.getInstance(mActivity).disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    mSettingAdapter.updateMsgOpen(false);
                    SpUtils.getInstance(mActivity).put("msg_open", false);
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }
}
