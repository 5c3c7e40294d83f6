/*
 * Hosts a two-page swipe view with a tab bar above it: page 0 is a CategoryFragment and page 1 a
 * BrandFragment, both built once and served by a FragmentStatePagerAdapter. initView wires the
 * search icon and page-change reporting, fills the pager, then builds the indicator and binds it
 * to the pager so that tab taps and swipes stay in step. Tab titles and pages share index order,
 * so the two must change together. Each time the page becomes visible it posts an event on the
 * event bus.
 */
package module.bbmalls.classify.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.framework.mvvm.presenter.MVVMPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.AndroidUtils;
import com.library.ui.activities.SearchActivity;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;

import module.bbmalls.classify.R;
import module.bbmalls.classify.databinding.FragmentClassifyBinding;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ClassifyFragment extends BaseFragment<IMVVMView, MVVMPresenter<IMVVMView>, FragmentClassifyBinding> implements View.OnClickListener {


    private CommonNavigator mCommonNavigator;
    /**
     * Titles in page order: entry i labels fragmentList entry i, and a tap on tab i moves the
     * pager to item i.
     */
    private String[] mTabTitles;
    /**
     * Pages in display order, cleared and refilled by initAdapter and read by the pager adapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initWidget();
        initAdapter();
        initMagicIndicator3();
    }

    private void initWidget() {
        getViewDataBinding().imgSearch.setOnClickListener(this);
        getViewDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                JsonObject jsonObject = new JsonObject();
                // Page 0 reports the category page-view code, and any other index reports the
                // brand code.
                if(position==0) {
                    jsonObject.addProperty("title", "品类页");
                    ReportDataUtil.reportPageView("classify", "3.a.","", jsonObject);//分类
                }else{
                    jsonObject.addProperty("title", "品牌页");
                    ReportDataUtil.reportPageView("classify", "3.b.","", jsonObject);//分类
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initAdapter() {
        // Cleared first so that a repeated initView does not append a second pair of pages.
        if (fragmentList != null && fragmentList.size() > 0)
            fragmentList.clear();

        if (null != fragmentList) {
            fragmentList.addAll(getFragments());
        }

        getViewDataBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt instance rather than a new one; the state adapter calls
                // this when it has no live fragment at that position.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(getCategoryFragment());
        fragments.add(getBrandFragment());
        return fragments;
    }

    private Fragment getCategoryFragment() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle mBundle = new Bundle();
        // The arguments are an empty bundle, so the fragment gets no options.
        fragment.setArguments(mBundle);
        return fragment;
    }

    private Fragment getBrandFragment() {
        BrandFragment fragment = new BrandFragment();
        Bundle mBundle = new Bundle();
        fragment.setArguments(mBundle);
        return fragment;
    }

    private void initMagicIndicator3() {
        mTabTitles = new String[]{getResources().getString(R.string.classify_category_title), getResources().getString(R.string.classify_brand_title)};
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends its text colour between the normal and
                // selected colours set below as the pager scrolls.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mTabTitles[index]);
                titleView.setTextColor(getResources().getColor(R.color.color_656EFE));
                titleView.setNormalColor(getResources().getColor(R.color.color_ff333333));
                titleView.setSelectedColor(getResources().getColor(R.color.color_656EFE));
                // Adds 25 dp of horizontal padding on each side, converted to pixels for this
                // context.
                titleView.setPadding(AndroidUtils.dip2px(getContext(), 25), 0, AndroidUtils.dip2px(getContext(), 25), 0);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each click handler moves the pager to its own tab's
                        // position.
                        getViewDataBinding().viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                float lineHeight = context.getResources().getDimension(R.dimen.dp_2);
                indicator.setLineHeight(lineHeight);

                // Setting the round radius to the line height taken from the dp_2 dimension gives
                // the line fully rounded ends.
                indicator.setRoundRadius(lineHeight);
                indicator.setColors(context.getResources().getColor(R.color.color_656EFE));
                // MODE_WRAP_CONTENT sizes the line to the title's content width, and the
                // accelerate and decelerate interpolators move its two ends at different rates
                // during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and selection to the indicator so the tab highlight follows
        // swipes.
        ViewPagerHelper.bind(getViewDataBinding().magicIndicator, getViewDataBinding().viewPager);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is handled, and the search page is told it was opened from
        // classify.
        if (v.getId() == R.id.img_search) {
            Bundle bundle = new Bundle();
            bundle.putString("PAGE_FROM", "classify");//分类
            startActivity(SearchActivity.class, bundle);
            return;

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts code FRAME_INDEX with data 1 every time the page becomes visible. ClassifyRnFragment
        // posts the same pair, so receivers cannot tell the two apart.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.FRAME_INDEX);
        baseEvent.setData(1);
        EventBusUtils.sendEvent(baseEvent);
    }
}
