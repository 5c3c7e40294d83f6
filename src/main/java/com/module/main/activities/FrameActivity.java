/*
 * Hosts the main screen: a four-tab bottom bar whose selection decides which of four fragments is
 * visible in one container. On creation it picks up fragments the fragment manager restored, shows
 * the home tab, sets up the bar, and asks the presenter for the address tree, pay settings, cart
 * count and version config, handling results in the MainUiView callbacks. commitFragment is the
 * only method that adds, shows or hides the tab fragments, and it also sends click, exposure and
 * page-view reports. Event-bus events and an rn_go_home broadcast can return to the home tab,
 * finish activities stacked above this one, or refresh the cart badge.
 */
package com.module.main.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.bottomnavigation.AHBottomNavigation;
import com.library.common.bottomnavigation.AHBottomNavigationItem;
import com.library.common.bottomnavigation.notification.AHNotification;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.log.Logs;
import com.library.common.manager.ActivityManager;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.bean.pay.PaySettingBean;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.R;
import com.module.main.databinding.ActivityFrameDataBinding;
import com.module.main.mvvm_presenter.MainPresenter;
import com.module.main.mvvm_view.MainUiView;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.classify.fragment.ClassifyRnFragment;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.me.fragment.UserFragment;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;

/**
 * @描述:主框架页
 */
public class FrameActivity extends BaseActivity<MainUiView, MainPresenter, ActivityFrameDataBinding> implements MainUiView, DefaultHardwareBackBtnHandler {

    /**
     * 主页
     */
    public static final String TAG_HOME = "TAG_HOME";
    /**
     * 分类
     */
    public static final String TAG_CLASSIFY = "TAG_CLASSIFY";
    /**
     * 购物车
     */
    public static final String TAG_SHOPPING_CART = "TAG_SHOPPING_CART";
    /**
     * 我的
     */
    public static final String TAG_ME = "TAG_ME";
    /**
     * Fragment-manager tag given only to the home fragment when it is added; the other three tabs
     * are added untagged, which is why restoreTabFragments matches fragments by type rather than
     * by tag.
     */
    private static final String TAG_TRANSACTION = "HomeFragment";

    /**
     * homeTabItem：首页
     */
    private AHBottomNavigationItem homeTabItem;
    /**
     * classifyTabItem：分类
     */
    private AHBottomNavigationItem classifyTabItem;
    /**
     * cartTabItem：购物车
     */
    private AHBottomNavigationItem cartTabItem;
    /**
     * userTabItem：我的
     */
    private AHBottomNavigationItem userTabItem;
    /**
     * 接收回到原生首页的广播
     */
    private GoHomeReceiver goHomeReceiver;
    /**
     * Holds the single action rn_go_home that GoHomeReceiver is registered for.
     */
    private IntentFilter goHomeintentFilter;
    /**
     * 当前选中的Fragment标记
     */
    private String tag = TAG_HOME;
    /**
     * 底部导航栏集合
     */
    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    /**
     * The tab fragments are created on first selection and then kept. Switching tabs hides and
     * shows them rather than replacing them, so each keeps its state. Each stays null until its
     * tab is first opened, unless the fragment manager restored it.
     */
    private HomeFragment mHomeFragment;
    private ClassifyRnFragment mClassifyFragment;
    private ShoppingCartFragment mShoppingCartFragment;
    private UserFragment mUserFragment;
    /**
     * 当前选中的索引
     */
    private int currentIndex = 0;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * The order matters: restoreTabFragments must run before commitFragment, or after recreation
     * the tab fields would still be null and commitFragment would add a second copy of a fragment
     * the manager had already restored.
     */
    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        //注册通知首页的广播
        initGoHomeBroad();
        //取回已恢复的Fragment
        restoreTabFragments();
        //默认选中第一个Tab图标
        commitFragment(tag);
        //选中状态监听
        initBottomNavigation();
        //获取域名树
        requestDownLoadAddress();
        //校验pay支付配置
        requestCheckPaySettingData();
        //获取购物车数量
        requestShoppingCartCountData();
        //更新提示
        getMVVMPresenter().appVersionConfig();
    }

    /**
     * Binds each fragment the manager currently holds to its field by instanceof, ignoring other
     * types; if two of one type are present, the later one in the list wins. Fields with no
     * restored fragment stay null, so commitFragment creates them on first use.
     */
    private void restoreTabFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                mHomeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof ClassifyRnFragment) {
                mClassifyFragment = (ClassifyRnFragment) fragment;
            } else if (fragment instanceof ShoppingCartFragment) {
                mShoppingCartFragment = (ShoppingCartFragment) fragment;
            } else if (fragment instanceof UserFragment) {
                mUserFragment = (UserFragment) fragment;
            }
        }
    }

    /**
     * Registers the receiver for the whole life of the activity; onDestroy unregisters this same
     * instance, so this must run exactly once per creation.
     */
    private void initGoHomeBroad() {
        goHomeReceiver = new GoHomeReceiver();
        goHomeintentFilter = new IntentFilter();
        goHomeintentFilter.addAction("rn_go_home");

        registerReceiver(goHomeReceiver, goHomeintentFilter);
    }

    /**
     * Releases the receiver registered in initGoHomeBroad; Android throws if a receiver that was
     * never registered is unregistered, so initView must have run first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销广播
        unregisterReceiver(goHomeReceiver);
    }

    /**
     * 切换Fragment
     * @param tag
     */
    public void commitFragment(final String tag) {
        // The field is updated even for an unknown tag; that tag falls to the default case and an
        // empty transaction is committed.
        this.tag = tag;
        // One transaction per switch, so the add, show and hides below take effect together at the
        // single commit at the end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            // Every case follows the same order: build the toolbar report payload, create and add
            // the tab's fragment on first visit (reporting an exposure only then), show it, report
            // a click and a page view, then hide each of the other three that is added. The
            // isAdded checks skip fragments that were never created.
            case TAG_HOME:
                //点击统计
                JsonObject home_data = new JsonObject();
                home_data.addProperty("title", "toolbar");
                home_data.addProperty("toolbarId", "0");
                home_data.addProperty("toolbar_name", "首页");
                // Null means neither an earlier call nor restoreTabFragments supplied a home
                // fragment. The refer URL is set to homepage before the fragment is built.
                if (mHomeFragment == null) {
                    //1.1  首页
                    BaseAppLoader.getInstance().setReferUrl("homepage");
                    mHomeFragment = (HomeFragment) ARouterUtils.build("/fragment1/HomeFragment");
                    transaction.add(R.id.container, mHomeFragment, TAG_TRANSACTION);
                    //曝光统计
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", home_data);
                }
                transaction.show(mHomeFragment);

                //点击统计
                ReportDataUtil.reportClick("toolbar", "1.6.1", home_data);

                //网页浏览统计
                JsonObject homepage_data = new JsonObject();
                homepage_data.addProperty("title", "首页");
                // Unlike the other three tabs, which pass homepage, home passes an empty third
                // argument.
                ReportDataUtil.reportPageView("homepage", "1..", "", homepage_data);

                if (mClassifyFragment != null && mClassifyFragment.isAdded()) {
                    transaction.hide(mClassifyFragment);
                }
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded()) {
                    transaction.hide(mShoppingCartFragment);
                }
                if (mUserFragment != null && mUserFragment.isAdded()) {
                    transaction.hide(mUserFragment);
                }
                break;
            case TAG_CLASSIFY:
                //点击统计
                JsonObject toolbar_data = new JsonObject();
                toolbar_data.addProperty("title", "toolbar");
                toolbar_data.addProperty("toolbarId", "1");
                toolbar_data.addProperty("toolbar_name", "分类");
                // Classify comes from its own factory method rather than a router path, and is
                // added without a tag.
                if (mClassifyFragment == null) {
                    //1.2  分类
                    mClassifyFragment = ClassifyRnFragment.newInstance();
                    transaction.add(R.id.container, mClassifyFragment);
                    //曝光统计
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_data);
                }
                transaction.show(mClassifyFragment);

                //点击统计
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_data);

                //网页浏览统计
                JsonObject classify_data = new JsonObject();
                classify_data.addProperty("title", "分类");
                ReportDataUtil.reportPageView("classify", "3..", "homepage", classify_data);

                if (mHomeFragment != null && mHomeFragment.isAdded()) {
                    transaction.hide(mHomeFragment);
                }
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded()) {
                    transaction.hide(mShoppingCartFragment);
                }
                if (mUserFragment != null && mUserFragment.isAdded()) {
                    transaction.hide(mUserFragment);
                }
                break;
            case TAG_SHOPPING_CART:
                //点击统计
                JsonObject toolbar_cart = new JsonObject();
                toolbar_cart.addProperty("title", "toolbar");
                toolbar_cart.addProperty("toolbarId", "2");
                toolbar_cart.addProperty("toolbar_name", "购物车");
                // Built from a router path and cast. A tab fragment is created at most once, while
                // its field remains non-null.
                if (mShoppingCartFragment == null) {
                    mShoppingCartFragment = (ShoppingCartFragment) ARouterUtils.build("/fragment3/ShoppingCartFragment");
                    transaction.add(R.id.container, mShoppingCartFragment);

                    //曝光统计
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_cart);
                }
                transaction.show(mShoppingCartFragment);

                //点击统计
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_cart);

                //网页浏览统计
                JsonObject cart_data = new JsonObject();
                cart_data.addProperty("title", "购物车");
                ReportDataUtil.reportPageView("purchaseCart", "7..", "homepage", cart_data);

                if (mHomeFragment != null && mHomeFragment.isAdded()) {
                    transaction.hide(mHomeFragment);
                }
                if (mClassifyFragment != null && mClassifyFragment.isAdded()) {
                    transaction.hide(mClassifyFragment);
                }
                if (mUserFragment != null && mUserFragment.isAdded()) {
                    transaction.hide(mUserFragment);
                }
                break;
            case TAG_ME:
                //点击统计
                JsonObject toolbar_me = new JsonObject();
                toolbar_me.addProperty("title", "toolbar");
                toolbar_me.addProperty("toolbarId", "3");
                toolbar_me.addProperty("toolbar_name", "我的");
                if (mUserFragment == null) {
                    // The path used here is /fragment4/MeFragment, and the result is cast to
                    // UserFragment.
                    mUserFragment = (UserFragment) ARouterUtils.build("/fragment4/MeFragment");
                    transaction.add(R.id.container, mUserFragment);

                    //曝光统计
                    ReportDataUtil.reportExposure("toolbar", "1.6.1", toolbar_me);
                }
                transaction.show(mUserFragment);

                //点击统计
                ReportDataUtil.reportClick("toolbar", "1.6.1", toolbar_me);

                //网页浏览统计
                JsonObject mine_data = new JsonObject();
                mine_data.addProperty("title", "我的");
                ReportDataUtil.reportPageView("mine", "1..", "homepage", mine_data);

                if (mHomeFragment != null && mHomeFragment.isAdded()) {
                    transaction.hide(mHomeFragment);
                }
                if (mClassifyFragment != null && mClassifyFragment.isAdded()) {
                    transaction.hide(mClassifyFragment);
                }
                if (mShoppingCartFragment != null && mShoppingCartFragment.isAdded()) {
                    transaction.hide(mShoppingCartFragment);
                }
                break;
            default:
                break;
        }
        // Unlike commit, this does not throw if called after the activity's state has been saved;
        // in that case the switch can be lost if the activity is later recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 选中状态监听
     */
    private void initBottomNavigation() {
        //首页
        this.homeTabItem = new AHBottomNavigationItem(getResources().getString(R.string.home), R.drawable.tab_bar_home_selector);
        //分类
        this.classifyTabItem = new AHBottomNavigationItem(getResources().getString(R.string.classify), R.drawable.tab_bar_classify_selector);
        //购物车
        this.cartTabItem = new AHBottomNavigationItem(getResources().getString(R.string.shopping), R.drawable.tab_bar_shopping_car_selector);
        //我的
        this.userTabItem = new AHBottomNavigationItem(getResources().getString(R.string.user), R.drawable.tab_bar_me_selector);

        //添加到集合
        bottomNavigationItems.add(homeTabItem);
        // Insertion order fixes the positions: home 0, classify 1, cart 2, user 3. The switch in
        // onTabSelected and the badge index 2 in onShoppingCartCount both rely on this order.
        bottomNavigationItems.add(classifyTabItem);
        bottomNavigationItems.add(cartTabItem);
        bottomNavigationItems.add(userTabItem);

        //添加
        getViewDataBinding().bottomNavigation.addItems(bottomNavigationItems);
        //设置默认的背景色
        getViewDataBinding().bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#FEFEFE"));
        //设置选中的颜色
        getViewDataBinding().bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.color_ff333333));
        //设置未选中的颜色
        getViewDataBinding().bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.color_ffB9B9B9));
        //不强制着色
        getViewDataBinding().bottomNavigation.setForceTint(false);
        //设置文字的大小
        getViewDataBinding().bottomNavigation.setTitleTextSizeInSp(10.0F, 10.0F);
        //一直显示title
        getViewDataBinding().bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        //添加选择监听
        getViewDataBinding().bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            // wasSelected is not consulted, so a call for the tab that is already selected still
            // re-runs commitFragment and its reports. setPreReferUrl runs first so the previous
            // page is recorded before referUrl is overwritten below.
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                //记录前一个目录
                setPreReferUrl();

                //判断更新提醒
                if (!SpUtils.getInstance(getApplication()).getBoolean("NEXT_UPDATE", false)) {
                    getMVVMPresenter().appVersionConfig();
                }

                // Each position sets that tab's page name as the refer URL, then switches.
                // Positions outside 0 to 3 change nothing, and true is returned regardless.
                switch (position) {
                    case 0:
                        BaseAppLoader.getInstance().setReferUrl("homepage");
                        commitFragment(TAG_HOME);
                        break;
                    case 1:
                        BaseAppLoader.getInstance().setReferUrl("classify");
                        commitFragment(TAG_CLASSIFY);
                        break;
                    case 2:
                        BaseAppLoader.getInstance().setReferUrl("purchaseCart");
                        commitFragment(TAG_SHOPPING_CART);
                        break;
                    case 3:
                        BaseAppLoader.getInstance().setReferUrl("mine");
                        commitFragment(TAG_ME);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Sends an empty parameter map; the TreeMap keeps keys sorted if any are added.
     */
    private void requestDownLoadAddress() {
        TreeMap<String, Object> params = new TreeMap<>();
        getMVVMPresenter().requestDownAddressTree(params);
    }

    private void requestCheckPaySettingData() {
        getMVVMPresenter().requestCheckPaySetting();
    }

    private void requestShoppingCartCountData() {
        TreeMap<String, Object> params = new TreeMap<>();
        getMVVMPresenter().requestShoppingCartCount(params);
    }

    /**
     * 获取域名
     *
     * @param result 获取到的域名树
     */
    @Override
    public void onDownAddressSucceed(String result) {
        // Deleting everything before the insert means that, after this call, the table holds just
        // this one row with the newest result.
        DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().deleteAll();
        GreenDaoBean greenDaoBean = new GreenDaoBean();
        greenDaoBean.setResult(result);
        DaoManager.getInstance().getDaoSession().getGreenDaoBeanDao().insert(greenDaoBean);
    }

    /**
     * 校验pay支付配置结果
     *
     * @param privateBean 获取到的支付配置
     */
    @Override
    public void onCheckPrivateSuccess(PaySettingBean privateBean) {
        // The same request runs again after a BIND_PHONE_SUCCESS event, which overwrites what is
        // saved here.
        UserInfoUtils.saveUserPrivateInfo(privateBean);
    }

    /**
     * 获取购物车数量
     *
     * @param shoppingCartCountBean 购物车数量实体
     */
    @Override
    public void onShoppingCartCount(ShoppingCartItemCountBean shoppingCartCountBean) {
        // A null bean or an empty count leaves the existing badge untouched.
        if (shoppingCartCountBean != null && !StringUtils.isEmpty(shoppingCartCountBean.getItemCount())) {
            String curCount = shoppingCartCountBean.getItemCount();
            // "0" clears the badge by setting empty text instead of showing 0. For example, a
            // count of "3" puts 3 on position 2, the cart tab.
            if (!StringUtils.isEmpty(curCount) && !curCount.equals("0")) {
                AHNotification notification = new AHNotification.Builder()
                        .setText(curCount)
                        .build();
                getViewDataBinding().bottomNavigation.setNotification(notification, 2);
            } else {
                AHNotification notification = new AHNotification.Builder()
                        .setText("")
                        .build();
                getViewDataBinding().bottomNavigation.setNotification(notification, 2);
            }
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // Snapshot of the activity stack, read on every event though only the close case below
        // uses it.
        List<Activity> list = ActivityManager.get().getActivityList();
        int size = list.size();
        switch (event.getCode()) {
            // Walks the list from its end toward its start, finishing each activity until the
            // first FrameActivity is met, then selects the home tab and stops. If no FrameActivity
            // is listed, every activity in the list is finished and no tab is selected.
            case 1118496://关闭原生多余页面
                for (int i = size - 1; i >= 0; i--) {
                    if (list.get(i).getClass().equals(FrameActivity.class)) {
                        getViewDataBinding().bottomNavigation.setCurrentItem(0);
                        break;
                    } else {
                        Activity activity = list.get(i);
                        activity.finish();
                    }
                }
                break;
            case EventCode.BIND_PHONE_SUCCESS:
                //校验pay支付配置
                requestCheckPaySettingData();
                break;
            case EventCode.FRAME_INDEX:
                //记录当前选中的索引
                currentIndex = (int) event.getData();
                break;
            // Each of these three codes re-requests the count so the cart badge follows changes
            // made on other screens.
            case EventCode.ADD_CART_SUCCESS:
            case EventCode.DELETE_GOODS_SUCCESS:
            case EventCode.SUBMIT_ORDER_SUCCESS:
                //重新判断购物车数量
                requestShoppingCartCountData();
                break;
        }
    }

    /**
     * Required by DefaultHardwareBackBtnHandler; the body is empty, so a default back request
     * passed here does nothing.
     */
    @Override
    public void invokeDefaultOnBackPressed() {

    }

    /**
     * The back key is handed to exit() from the base class. super.onKeyDown is not called for any
     * key, and false is returned in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    /**
     * 接收回原生首页的广播
     */
    public class GoHomeReceiver extends BroadcastReceiver {
        /**
         * Runs on the main thread for each rn_go_home broadcast and selects position 0, the same
         * call the close-pages event uses.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.INSTANCE.w("切换首页");
            getViewDataBinding().bottomNavigation.setCurrentItem(0);
        }
    }

    /**
     * Maps currentIndex to that tab's page name and stores it as temReferUrl; for example, index 2
     * gives purchaseCart. An index outside 0 to 3 leaves temReferUrl unchanged. Because
     * currentIndex only changes on FRAME_INDEX events, the stored name reflects the last index
     * those events reported.
     */
    private void setPreReferUrl() {
        switch (currentIndex) {
            case 0:
                BaseAppLoader.getInstance().temReferUrl = "homepage";
                break;
            case 1:
                BaseAppLoader.getInstance().temReferUrl = "classify";
                break;
            case 2:
                BaseAppLoader.getInstance().temReferUrl = "purchaseCart";
                break;
            case 3:
                BaseAppLoader.getInstance().temReferUrl = "mine";
                break;
        }

        // Both values are logged at error level so the before and after refer URLs can be compared
        // on each tab selection.
        Logs.logError("ReferUrl", "temReferUrl:" + BaseAppLoader.getInstance().temReferUrl);
        Logs.logError("ReferUrl", "referUrl:" + BaseAppLoader.getInstance().referUrl);
    }

    /**
     * The version-config result is accepted and not acted on here.
     */
    @Override
    public void appVersionConfigSuccess(AppUpdateConfigRes appUpdateConfigRes) {
    }
}
