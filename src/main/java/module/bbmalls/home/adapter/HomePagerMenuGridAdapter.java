/*
 * Shows one page of a paged menu grid. Each instance receives the full bean list, and mIndex with
 * mPageSize select the slice this page covers. getItemCount, getItemId and getItem all shift
 * page-local positions by mIndex * mPageSize, so convert receives the bean from the right slice.
 * Each bound item then gets its image loaded and its binding set.
 */
package module.bbmalls.home.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.common.utils.ImageUtil;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.databinding.ItemHomePagerMenuGridDataBinding;

public class HomePagerMenuGridAdapter extends BaseQuickAdapter<HomePagerDataListBean, BaseDataBindingHolder<ItemHomePagerMenuGridDataBinding>> {

    private int mIndex;
    private int mPageSize;

    public HomePagerMenuGridAdapter(List<HomePagerDataListBean> data, int index, int pageSize) {
        super(R.layout.fragment_homepage_navigation_item, data);
        mPageSize = pageSize;
        mIndex = index;
    }

    @Override
    public int getItemCount() {
        // The last page holds the remainder and every other page holds a full page. With 12 beans
        // and pageSize 10, index 0 gives 10 and index 1 gives 12 - 10 = 2.
        return getData().size() <= (mIndex + 1) * mPageSize ?
                getData().size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the whole list, so item 2 on page 1 with pageSize 10 gets id 12.
        return position + mIndex * mPageSize;
    }

    @Override
    public HomePagerDataListBean getItem(int position) {
        // Position is within this page; the bean comes from the whole list, like getItemId.
        return super.getItem(position + mIndex * mPageSize);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemHomePagerMenuGridDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the binding when the holder is created, so that getDataBinding in convert can
        // return it.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomePagerMenuGridDataBinding> dataBindingHolder, HomePagerDataListBean item) {
        if (item == null) {
            return;
        }
        ImageView view = dataBindingHolder.getView(R.id.theme_promotion_img);
        ImageUtil.loadImg(getContext(), item.getSrc(), view);
        ItemHomePagerMenuGridDataBinding dataBinding = dataBindingHolder.getDataBinding();

        // executePendingBindings applies the new bean within this bind pass, rather than waiting
        // for the next frame.
        if (dataBinding != null) {
            dataBinding.setDataBindBean(item);
            dataBinding.executePendingBindings();
        }
    }


}
