package module.bbmalls.home.provider;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.bean.ProviderMultiEntity;

/**
 * Banner row of the provider adapter: the entity's icon list becomes the banner slides.
 */
public class HomePagerBannerItemProvider extends BaseItemProvider<ProviderMultiEntity> {

    @Override
    public int getItemViewType() {
        // HomePagerProviderMultiAdapter.ITEM_TYPE_BANNER; the news and navigation providers use 2 and 3.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_item_banner;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity entity) {
        BGABanner bgaBanner = baseViewHolder.getView(R.id.item_banner);
        bgaBanner.setData(entity.getIconList(), null);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                // Slides that are not home entries are left empty.
                if (model instanceof HomePagerDataListBean) {
                    ImageUtil.loadImg(itemView.getContext(), ((HomePagerDataListBean) model).getSrc(), itemView);
                }
            }
        });
    }
}
