/*
 * Quick adapter for BannerBean rows in fragment_home_page_floor_item, using a data-binding holder
 * whose binding is attached when the holder is created.
 */
package module.bbmalls.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;
import module.bbmalls.home.databinding.ItemHomePagerFloorDataBinding;

public class HomePagerFloorAdapter extends BaseQuickAdapter<BannerBean, BaseDataBindingHolder<ItemHomePagerFloorDataBinding>> {

    public HomePagerFloorAdapter(List<BannerBean> data) {
        super(R.layout.fragment_home_page_floor_item, data);
    }


    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemHomePagerFloorDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a binding to the item view when the holder is created, so that getDataBinding
        // in convert can return it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomePagerFloorDataBinding> dataBindingHolder, BannerBean item) {
        // Null beans are skipped before the binding is fetched.
        if (item == null) {
            return;
        }
        ItemHomePagerFloorDataBinding dataBinding = dataBindingHolder.getDataBinding();

    }
}
