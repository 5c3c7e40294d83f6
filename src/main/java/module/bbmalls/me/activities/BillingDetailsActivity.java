/*
 * Hosts a tabbed billing details screen: one BillingDetailsFragment per title from a string-array
 * resource, paged in a ViewPager2 under a MagicIndicator tab strip. initAdapter loads the titles
 * and builds the fragments. initMagicIndicator3 then builds the tab views from the same mTitles
 * array, so it must run after initAdapter. Each fragment learns which list to show only from the
 * "PARAM_ID" int in its arguments.
 */
package module.bbmalls.me.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;
import com.library.common.utils.ViewPager2Helper;
import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.base.BaseFragmentStateAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.databinding.BillingDetailsDataBinding;
import module.bbmalls.me.fragment.BillingDetailsFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @Description 功能描述: 账单明细
 */

public class BillingDetailsActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, BillingDetailsDataBinding> {

    /**
     * Rebuilt by initAdapter, which clears it first so a second call does not duplicate pages.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab labels; the pager adapter and the navigator both index into this array, so their counts
     * match.
     */
    private String[] mTitles;

    private CommonNavigator mCommonNavigator;

    private List<String> dataList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_billing_details;
    }

    @Override
    public void initView(View view, Bundle state) {
        initToolBar();
        initWidget();
        initAdapter();
        initMagicIndicator3();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance()
                .setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.billing_details_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
    }

    private void initAdapter() {
        mTitles = getResources().getStringArray(R.array.billing_details_tab_title_array);
        dataList = Arrays.asList(mTitles);
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.clear();
        }
        if (fragmentList != null) {
            fragmentList.addAll(getFragments());
        }

        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(this, fragmentList, mTitles);
        getViewDataBinding().viewPager.setAdapter(mAdapter);
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        int id = 0;
        // Tab index maps to PARAM_ID as 0 to 0, 1 to 2 and 2 to 1. id is not reset on each pass,
        // so any tab after index 2 keeps 1.
        for (int i1 = 0; i1 < mTitles.length; i1++) {
            BillingDetailsFragment detailsFragment = new BillingDetailsFragment();
            // Each fragment gets a new Bundle, so the tabs' ids stay independent.
            Bundle bundle = new Bundle();
            if (i1 == 1) {
                id = 2;
            }else if (i1 == 2) {
                id = 1;
            }
            bundle.putInt("PARAM_ID", id);
            detailsFragment.setArguments(bundle);
            fragments.add(detailsFragment);
        }
        return fragments;
    }

    private void initMagicIndicator3() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setLeftPadding(17);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs while the titles are not yet loaded, so the null array is
                // never indexed.
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SelectBigPagerTitleView bigPagerTitleView = new SelectBigPagerTitleView(context);
                bigPagerTitleView.setNormalColor(ContextCompat.getColor(context, com.library.ui.R.color.color_ff666666));
                bigPagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.library.ui.R.color.color_656EFE));
                bigPagerTitleView.setTextSize(13);
                bigPagerTitleView.setText(mTitles[index]);
                bigPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that page; index is final, so each
                        // listener keeps its own tab.
                        getViewDataBinding().viewPager.setCurrentItem(index);
                    }
                });
                return bigPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float lineHeight = context.getResources().getDimension(com.library.ui.R.dimen.dp_2);
                indicator.setLineHeight(lineHeight);
                // A radius equal to the line height fully rounds the ends of the line.
                indicator.setRoundRadius(lineHeight);
                indicator.setColors(ContextCompat.getColor(getActivity(), com.library.ui.R.color.color_656EFE));
                // Wrap-content mode makes the line as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
        ViewPager2Helper.bind2(getViewDataBinding().magicIndicator, getViewDataBinding().viewPager);

    }

    private void refreshUi(MyWalletBalanceBean tempBean) {

    }

}
