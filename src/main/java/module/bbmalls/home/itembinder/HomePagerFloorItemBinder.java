/*
 * Supplies the layout for an ordinary home-page floor row to a QuickItemBinder adapter. convert
 * leaves the inflated views exactly as the layout defines them.
 */
package module.bbmalls.home.itembinder;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePageFloorBean;

/**
 * 首页普通楼层样式
 */
public class HomePagerFloorItemBinder extends QuickItemBinder<HomePageFloorBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_floor_tag_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomePageFloorBean data) {

    }
}
