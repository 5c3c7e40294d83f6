/*
 * Order list page made of a search bar, a tab strip and a ViewPager2 that holds one OrderFragment
 * per order-status tag. initView reads the start tab and page source, loads the parallel title and
 * status arrays, builds the tab strip, then asks the presenter for a reverse-switch flag and an
 * order check. The pager is filled only when the reverse-switch response arrives, because every
 * fragment's arguments include that flag. A search publishes the keyword on the event bus instead
 * of calling the fragments. The left title, or a FINISH_ACTIVITY event, closes the page.
 */
package com.library.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.ViewPager2Helper;
import com.library.common.widget.tab.CommonPagerIndicator;
import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.base.BaseFragmentStateAdapter;
import com.library.ui.databinding.ActivityOrderListBinding;
import com.library.ui.fragment.OrderFragment;
import com.library.ui.mvvm_presenter.OrderListPresenter;
import com.library.ui.mvvm_view.OrderListUiView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 订单列表页
 */
public class OrderListActivity extends BaseActivity<OrderListUiView, OrderListPresenter, ActivityOrderListBinding> implements View.OnClickListener, OrderListUiView {
    /**
     * Tab labels. Index i pairs with mOrderStatus[i], and getFragments builds one fragment per
     * entry here.
     */
    private String[] mTabTitles;

    /**
     * Status tags sent to each fragment as PARAM_ID. getFragments indexes this array by tab index,
     * so it must be at least as long as mTabTitles.
     */
    private String[] mOrderStatus;
    private Bundle bundle = new Bundle();
    /**
     * Tab to show once the pager has an adapter. It is applied in onReverseSwitchSuccess and
     * defaults to 0.
     */
    private int mPosition;
    private BaseFragmentStateAdapter mOrderPagerFragmentAdapter;
    /**
     * Kept as one list that is cleared and refilled on each reverse-switch response before a new
     * adapter wraps it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String mSearchKeyWord;
    private CommonNavigator mCommonNavigator;
    /**
     * Page source from the extras. It is forwarded to every fragment and to the page-view report,
     * and stays null when a fresh launch has no extras.
     */
    private String mPageFrom;
    /**
     * Stays false until the presenter answers; getFragments copies its current value into each
     * fragment as PARAM_BOOLEAN.
     */
    private boolean isReverseSwitch = false;

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // On restore the launch extras are read again and the saved tab position takes precedence.
        if (savedInstanceState != null) {
            bundle = getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : savedInstanceState;
            // Example: a saved PARAM_POSITION of 2 wins over an extra of 0. If the saved state
            // lacks the key, the value from the bundle is used, and 0 if neither has it.
            mPosition = savedInstanceState.getInt("PARAM_POSITION", bundle.getInt("PARAM_POSITION", 0));
            mPageFrom = bundle.getString("PAGE_FROM", "");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                mPosition = bundle.getInt("PARAM_POSITION", 0);
                mPageFrom = bundle.getString("PAGE_FROM", "");
            }
        }
        // initAdapter must run before initMagicIndicator3 and before the reverse-switch response,
        // because both read mTabTitles. The navigator's getCount checks for null, but getFragments
        // does not.
        initToolBar();
        initAdapter();
        initWidget();
        initMagicIndicator3();
        // The pager gets its adapter only in onReverseSwitchSuccess, so until that response
        // arrives the pager has no pages.
        requestReverseSwitchData();
        getMVVMPresenter().orderCheck();
        BaseAppLoader.getInstance().setReferUrl("orderList");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "订单列表页");
        // Reports the page view with the page title in a JSON payload and the page source turned
        // into a string.
        ReportDataUtil.reportPageView("order list", "76..", "" + mPageFrom, jsonObject);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before the pager has an adapter, its current item does not reflect a real tab. The
        // stored mPosition is saved instead, so the start tab survives a recreation that happens
        // before the response.
        outState.putInt("PARAM_POSITION", getViewDataBinding().viewPager2.getAdapter() != null ? getViewDataBinding().viewPager2.getCurrentItem() : mPosition);
    }

    private void initToolBar() {
        getViewDataBinding().searchBarLayout.toolbar.setTitle("");
        // The shared search-bar layout is reused: the default title and navigation icon are
        // cleared, and the left title acts as back.
        getViewDataBinding().searchBarLayout.toolbar.setNavigationIcon(null);
        getViewDataBinding().searchBarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getViewDataBinding().searchBarLayout.leftTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.search.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.columns.setVisibility(View.GONE);

        // The cancel button is relabelled and recoloured as the search button and routed to
        // onClick, which calls search.
        getViewDataBinding().searchBarLayout.cancel.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.cancel.setText(R.string.search);
        getViewDataBinding().searchBarLayout.cancel.setTextColor(ContextCompat.getColor(this, R.color.color_ff333333));
        getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.order_search_hint);
        getViewDataBinding().searchBarLayout.cancel.setOnClickListener(this);
    }


    private void initWidget() {
        getViewDataBinding().searchBarLayout.keyWordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field publishes an empty keyword at once so subscribers can reset.
                // Non-empty text waits for the editor action or the search button.
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                //当无输入时，直接刷新列表页
                if (mSearchKeyWord.length() == 0) {
                    search();
                }
            }
        });

        //搜索
        getViewDataBinding().searchBarLayout.keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 是否是发送键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏软键盘
                    if (getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken() != null) {
                        AndroidUtils.editLoseFocus(getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken());
                    }
                } else {
                    return false;
                }
                // A hardware Enter arrives as a key-down and key-up pair. Searching only on
                // ACTION_UP, or when event is null as it is for IME actions, publishes once per
                // press. Returning true consumes both key events.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }

                return true;
            }
        });
    }

    private void initAdapter() {
        mTabTitles = getResources().getStringArray(R.array.order_list_tab_title_array);
        mOrderStatus = getResources().getStringArray(R.array.order_list_tab_tag_array);
    }

    private void initMagicIndicator3() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setLeftPadding(17);
        // With adjust mode on, the tabs share the navigator's width instead of scrolling.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check covers a call made before initAdapter has loaded the titles.
                return mTabTitles == null ? 0 : mTabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectBigPagerTitleView simplePagerTitleView = new SelectBigPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_ff333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_656EFE));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(mTabTitles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is captured per title view, so tapping a title moves the pager
                        // to that tab.
                        getViewDataBinding().viewPager2.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CommonPagerIndicator indicator = new CommonPagerIndicator(context);
                indicator.setDrawableHeight(UIUtil.dip2px(context, 3.0));
                indicator.setDrawableWidth(UIUtil.dip2px(context, 12.0));
                indicator.setIndicatorDrawable(context.getResources().getDrawable(R.drawable.bg_tab_indicator));
                indicator.setMode(2);
                return indicator;
            }
        });

        getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
        ViewPager2Helper.bind2(getViewDataBinding().magicIndicator, getViewDataBinding().viewPager2);
    }


    private void requestReverseSwitchData() {
        getMVVMPresenter().requestReverseSwitch();
    }

    /**
     * Builds new fragments, one per tab. The local list and bundle shadow the fields of the same
     * names, so the activity's own bundle is left unchanged. Each fragment receives its status
     * tag, the reverse-switch flag as it is at call time, and the page source.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mTabTitles.length; i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_ID", mOrderStatus[i]);
            bundle.putBoolean("PARAM_BOOLEAN", isReverseSwitch);
            bundle.putString("PAGE_FROM", mPageFrom);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * Public so that code holding this activity can move the pager to a tab by index.
     */
    public void switchTab(int position) {
        getViewDataBinding().viewPager2.setCurrentItem(position);
    }

    /**
     * Publishes the current keyword, which may be "", on the event bus under code SEARCH_TYPE_ORDER for its
     * subscribers.
     */
    private void search() {
        mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
        KeyboardUtils.hideSoftInput(getViewDataBinding().searchBarLayout.keyWordContent);
        BaseEvent<String> event = new BaseEvent<>();
        event.setCode(EventCode.SEARCH_TYPE_ORDER);
        event.setData(mSearchKeyWord);
        EventBusUtils.sendEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            search();
        }
    }

    @Override
    public void onReverseSwitchSuccess(Response response) {
        // The response data is converted to a string and parsed, so only the text "true", in any
        // letter case, sets the flag; any other text sets it to false.
        isReverseSwitch = Boolean.parseBoolean(response.getData().toString());
        // Fragments are rebuilt from scratch so the newly received flag reaches every tab.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (fragmentList != null) {
            fragmentList.addAll(getFragments());
        }
        getViewDataBinding().viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A new adapter is created on each response and wraps the refilled list together with the
        // tab titles.
        mOrderPagerFragmentAdapter = new BaseFragmentStateAdapter(this, fragmentList, mTabTitles);
        getViewDataBinding().viewPager2.setAdapter(mOrderPagerFragmentAdapter);
        // With saving turned off, the pager does not restore its own state; the tab comes back
        // through PARAM_POSITION and mPosition instead.
        getViewDataBinding().viewPager2.setSaveEnabled(false);
        // The offscreen limit equals the tab count, so every tab stays created and switching tabs
        // does not rebuild them.
        getViewDataBinding().viewPager2.setOffscreenPageLimit(fragmentList.size());
        // Passing false jumps straight to the start tab without a scroll animation.
        getViewDataBinding().viewPager2.setCurrentItem(mPosition, false);
    }

    @Override
    public void orderCheckSuccess(Response<Boolean> response) {
        Boolean aBoolean = response.getData();
        // The popup is shown only when the data is a non-null true; null or false does nothing.
        if (aBoolean != null && aBoolean) {
            BusinessUtils.baseConfirmPopupView(mActivity,
                    "未开通收益账户",
                    "您未开通收益账户，请在订单确认收货前开通，否则加价分享的收益无效。",
                    "关闭",
                    "去开通",
                    new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View targetView, Object data, String popupWindowAction) {
                            // Only the "confirm" action opens the wallet; closing the popup or any
                            // other action is ignored.
                            switch (popupWindowAction) {
                                case "confirm":
                                    NativeRnUtils.INSTANCE.native2Wallet();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // The base class handles the event first, then this page checks for its own code.
        super.onReceiveEventMain(event);
        // Event code FINISH_ACTIVITY closes this page.
        if (event.getCode() == EventCode.FINISH_ACTIVITY) {
            finish();
        }
    }

}
