/*
 * Item provider for the news row of the home list, tied to view type 2 and the news layout;
 * convert leaves the inflated layout unchanged.
 */
package module.bbmalls.home.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.ProviderMultiEntity;

public class HomePagerNewItemProvider extends BaseItemProvider<ProviderMultiEntity> {

    @Override
    public int getItemViewType() {
        // Must differ from the other providers' view types, such as 3 for navigation.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_news;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity entity) {

    }
}
