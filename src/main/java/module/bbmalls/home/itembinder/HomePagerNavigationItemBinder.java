/*
 * Binds the home-page navigation menu: a single horizontal row of topic entries fed by
 * TopicAdapter, plus a scroll indicator. Each convert builds a fresh adapter and layout manager
 * for the bean's data list. A tap on an entry routes through HomePagerJumpBusinessUtils and also
 * reports a click event with the entry's model id and position. The indicator is shown only when
 * there are more than five entries, and its inner line slides in step with the horizontal scroll.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.ui.utils.ReportDataUtil;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.TopicAdapter;
import module.bbmalls.home.bean.HomePageNavigationBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;

/**
 * 首页一级菜单 NavigationMenu
 */
public class HomePagerNavigationItemBinder extends QuickItemBinder<HomePageNavigationBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager_navigation_menu;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomePageNavigationBean bannerBean) {
        RecyclerView recyclerview = holder.getView(R.id.topicRecyclerView);
        View mIndicatorLayout = holder.getView(R.id.parent_layout);
        View mIndicatorView = holder.getView(R.id.main_line);

        List<HomePagerDataListBean> dataList = bannerBean.getDataList();

        // A new adapter on each bind keeps the row in line with the current bean's list.
        // getContext() is cast to Activity for the jump, so a non-Activity context would throw
        // ClassCastException on tap.
        TopicAdapter topicAdapter = new TopicAdapter(getContext(), dataList);
        topicAdapter.setOnItemClickListener((data, pos) -> {
            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) getContext(), data);
            //埋点
            JsonObject extParam = new JsonObject();
            extParam.addProperty("title", "navigation");
            // The id and the position are turned into strings by appending "", so a null id is
            // sent as "null".
            extParam.addProperty("navigationId", data.getModelId() + "");
            extParam.addProperty("navigationPosition", pos + "");
            ReportDataUtil.reportClick("navigation",
                    "1.2.1", extParam);
        });

	    recyclerview.setAdapter(topicAdapter);
        // With HORIZONTAL orientation, the span count of 1 is the number of rows, so all entries
        // sit in one scrolling row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1); //固定1行
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        // The indicator is shown only for more than five entries. Five or fewer entries, or a null
        // list, hide it.
        if (dataList != null && dataList.size() > 5){
            mIndicatorLayout.setVisibility(View.VISIBLE);
        }else {
            mIndicatorLayout.setVisibility(View.GONE);
        }
	    recyclerview.setLayoutManager(layoutManager);
        //设置recycleView 滚动监听
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算滑动比例
                int srollWidth = recyclerView.computeHorizontalScrollExtent();
                int totalWidth = recyclerView.computeHorizontalScrollRange();
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                // scale is the scrolled share of the scrollable distance, from 0 at the start to 1
                // at the end. For example, extent 1000, range 1500 and offset 250 give 250 / 500 =
                // 0.5.
                float scale = (float) scrollX / (totalWidth - srollWidth);
                //计算指示器偏移量
                float pos = (mIndicatorLayout.getWidth() - mIndicatorView.getWidth()) * scale;
                mIndicatorView.setTranslationX(pos);
            }
        });

    }


}
