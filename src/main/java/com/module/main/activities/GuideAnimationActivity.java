/*
 * Shows a four-page image guide with two captions per page, updating the captions as pages change.
 * The enter or skip button records that the first run is over, routes to the main frame if logged
 * in or to login otherwise, and finishes.
 */
package com.module.main.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.framework.mvvm.presenter.MVVMPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.R;
import com.module.main.databinding.ActivityGuideDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * @描述:引导页
 */
public class GuideAnimationActivity extends BaseActivity<IMVVMView, MVVMPresenter<IMVVMView>, ActivityGuideDataBinding> {

    /**
     * Indexed by page position, one entry per guide image. An empty entry in maxList, as on pages
     * 0 and 3, leaves that page without a large caption.
     */
    private List<String> minList;
    private List<String> maxList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide_animation;
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        // Both lists must be filled before initWidget, because it calls showText(0) at once.
        minList = Arrays.asList("- 采购进口货源 就上示例商城 -", "精选品牌    正品保障", "免费工具，一站式管理多渠道店铺", "0投入0库存  极速发货");
        maxList = Arrays.asList("", "全球优质好货", "全渠道分享带货", "");
        initWidget();
    }

    private void initWidget() {
        //连接按钮
        getViewDataBinding().bannerGuideForeground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip,
                new BGABanner.GuideDelegate() {
                    @Override
                    public void onClickEnterOrSkip() {
                        // Stores isFirstRun as false before leaving, whichever route is taken.
                        SpUtils.getInstance(GuideAnimationActivity.this).put("isFirstRun", false);
                        if (UserInfoUtils.isLogin()) {
                            ARouterUtils.navigation("/activities/FrameActivity");
                        } else {
                            ARouterUtils.navigation("/login/activities/LoginActivity");
                        }
                        finish();
                    }
                });
        // Sets the first page's captions directly, since a ViewPager does not report its initial
        // page through onPageSelected.
        showText(0);
        getViewDataBinding().bannerGuideForeground.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //添加数据
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // Four images to match the four entries in each caption list; a fifth page would make
        // showText read past the end of both lists.
        getViewDataBinding().bannerGuideForeground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP,
                R.drawable.guide1,
                R.drawable.guide2,
                R.drawable.guide3,
                R.drawable.guide4);
    }

    /**
     * position must be 0 to 3. Both captions are replaced together, so text from the previous page
     * never remains.
     */
    private void showText(int position) {
        getViewDataBinding().promitMini.setText(minList.get(position));
        getViewDataBinding().promitMax.setText(maxList.get(position));
    }
}
