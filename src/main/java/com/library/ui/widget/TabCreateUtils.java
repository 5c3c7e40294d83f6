/*
 * Builds MagicIndicator tab bars from an array of title strings, each tab a
 * SelectBigPagerTitleView over a short line indicator. The two setMyTab overloads produce the same
 * look and differ only in the pager they drive. A ViewPager is bound through the library's
 * ViewPagerHelper, while a ViewPager2 is bound by bindViewPager2, which relays its page callbacks
 * to the indicator. setTabWithoutViewPager drives selection through a FragmentContainerHelper
 * instead, reports clicks through onTitleClickListener and lets callers override colors and line
 * width. Each call builds a fresh CommonNavigator and sets it on the indicator in place of the
 * previous one.
 */
package com.library.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.R;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabCreateUtils {


    /**
     * The adapter reads titleStrings whenever the navigator asks for a count or a view, so the
     * array must stay valid while the indicator lives. The pager's item count should match its
     * length, since a click passes the tab index straight to setCurrentItem.
     */
    public static void setMyTab(Context context, MagicIndicator magicIndicator, ViewPager2 viewPager2, String[] titleStrings){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array yields zero tabs rather than failing, and the navigator asks only
                // for indices below this count, so getTitleView is not reached with a null array.
                return titleStrings == null ? 0 : titleStrings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Both colors come from fixed resources here, and the view switches between them
                // as the selection changes.
                SelectBigPagerTitleView pagerTitleView = new SelectBigPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_ff666666));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_ff333333));
                pagerTitleView.setTextSize(14);
                pagerTitleView.setText(titleStrings[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click only moves the pager; the indicator follows through the page
                        // callbacks registered in bindViewPager2, not from this click directly.
                        viewPager2.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // getDimension returns pixels already scaled for screen density, whereas the raw 6
                // passed to dp2px below is converted from dp by DensityUtils.
                float lineHeight = context.getResources().getDimension(R.dimen.dp_4);
                float lineWidth = context.getResources().getDimension(R.dimen.dp_12);
                indicator.setLineHeight(lineHeight);
                indicator.setLineWidth(lineWidth);
                indicator.setYOffset(DensityUtils.dp2px(context,6));
                indicator.setColors(ContextCompat.getColor(context,R.color.color_656EFE));
                // MODE_EXACTLY keeps the line at the lineWidth set above instead of stretching it
                // to the width of the title or the tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }
        });
        // Adjust mode spreads the tabs evenly across the indicator's width; setTabWithoutViewPager
        // turns it off.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper accepts only the older ViewPager, so this path links the ViewPager2 to
        // the indicator itself.
        bindViewPager2(magicIndicator,viewPager2);
    }

    /**
     * Same tab look as the ViewPager2 overload; only the click target and the binding step differ.
     */
    public static void setMyTab(Context context, MagicIndicator magicIndicator, ViewPager viewPager, String[] titleStrings){
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleStrings == null ? 0 : titleStrings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SelectBigPagerTitleView pagerTitleView = new SelectBigPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_ff666666));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_ff333333));
                pagerTitleView.setTextSize(14);
                pagerTitleView.setText(titleStrings[index]);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float lineHeight = context.getResources().getDimension(R.dimen.dp_4);
                float lineWidth = context.getResources().getDimension(R.dimen.dp_12);
                indicator.setLineHeight(lineHeight);
                indicator.setLineWidth(lineWidth);
                indicator.setYOffset(DensityUtils.dp2px(context,6));
                indicator.setColors(ContextCompat.getColor(context,R.color.color_656EFE));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // The helper keeps the indicator in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }


    /**
     * A zero normalColor, selectColor or lineWidth means "use the default", so color value 0
     * cannot be requested. defaultIndex is marked selected once the navigator is attached, and a
     * null onTitleClickListener is allowed.
     */
    public static void setTabWithoutViewPager(Context context, MagicIndicator magicIndicator, String[] titleStrings, onTitleClickListener onTitleClickListener,int defaultIndex,int normalColor,int selectColor,float lineWidth,Drawable indicatorDrawable){
        // The click handlers capture this helper, and with no pager feeding the indicator, it is
        // the only thing that moves the selection.
        FragmentContainerHelper mFragmentContainerHelper=new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleStrings == null ? 0 : titleStrings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SelectBigPagerTitleView pagerTitleView = new SelectBigPagerTitleView(context);
                pagerTitleView.setNormalColor(normalColor==0?ContextCompat.getColor(context,R.color.color_ff999999):normalColor);
                // Defaults apply per color: passing only normalColor still leaves the selected
                // color at the color_656EFE resource.
                pagerTitleView.setSelectedColor(selectColor==0?ContextCompat.getColor(context,R.color.color_656EFE):selectColor);
                pagerTitleView.setTextSize(14);
                pagerTitleView.setText(titleStrings[index]);
                pagerTitleView.setOnClickListener(v -> {
                    // The helper is told of the new selection before the listener runs, so the tab
                    // changes even when the listener is null.
                    mFragmentContainerHelper.handlePageSelected(index);
                    if (onTitleClickListener!=null){
                        onTitleClickListener.onTitleClick(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                float lineHeight=DensityUtils.dp2px(context,4);
                float lineWidthValue=lineWidth;
                // Zero marks the default: lineWidth 0 becomes 12dp converted by
                // DensityUtils.dp2px, while a value such as 30 reaches the indicator unchanged, in
                // pixels.
                if (lineWidth==0){
                    lineWidthValue=DensityUtils.dp2px(context,12);
                }

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(lineHeight);
                indicator.setLineWidth(lineWidthValue);
                indicator.setYOffset(DensityUtils.dp2px(context,6));
                // The line color always comes from the resource, independent of the selectColor
                // argument.
                indicator.setColors(ContextCompat.getColor(context,R.color.color_656EFE));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Rounds the line's corners, which the setMyTab indicators do not do.
                indicator.setRoundRadius(DensityUtils.dp2px(context,1));
                return indicator;
            }
        });
        // With adjust mode off, tabs keep their natural width and the bar can scroll when they
        // overflow.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Attaching must come before handlePageSelected, or the default selection would not reach
        // this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(defaultIndex);
    }



    /**
     * Forwards every ViewPager2 page event to the indicator in the order the pager reports it, the
     * role ViewPagerHelper plays for ViewPager. The super calls keep the base callback's
     * behaviour.
     */
    private static void bindViewPager2(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The scroll offsets let the line slide between tabs while the user drags, not
                // only after a page settles.
                magicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Scroll-state changes let the indicator tell dragging, settling and idle apart.
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * Receives the zero-based index of the title clicked in setTabWithoutViewPager, after the
     * helper has been told of the selection.
     */
    public interface onTitleClickListener{
        void onTitleClick(int index);
    }
}
