/*
 * Multi-type home list whose view types come from the position for the first three rows and from
 * each entity after that. The constructor registers the banner, news and navigation providers that
 * render these rows.
 */
package module.bbmalls.home.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import module.bbmalls.home.bean.ProviderMultiEntity;
import module.bbmalls.home.provider.HomePagerBannerItemProvider;
import module.bbmalls.home.provider.HomePagerNavigationItemProvider;
import module.bbmalls.home.provider.HomePagerNewItemProvider;

public class HomePagerProviderMultiAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_NEWS = 2;
    public static final int ITEM_TYPE_NAVIGATION = 3;
    public static final int ITEM_TYPE_GRID_VIEW = 4;

    public HomePagerProviderMultiAdapter() {
        addItemProvider(new HomePagerBannerItemProvider());
        addItemProvider(new HomePagerNewItemProvider());
        addItemProvider(new HomePagerNavigationItemProvider());
    }

    @Override
    protected int getItemType(List<? extends ProviderMultiEntity> list, int position) {
        // Rows 0, 1 and 2 are fixed as banner, news and navigation, whatever their entity says.
        // From row 3 on, the entity's getItemType decides; for example, a value of 4 selects
        // ITEM_TYPE_GRID_VIEW.
        switch (position) {
            case 0:
                return ITEM_TYPE_BANNER;
            case 1:
                return ITEM_TYPE_NEWS;
            case 2:
                return ITEM_TYPE_NAVIGATION;
            default:
                return list.get(position).getItemType();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity baseEntity) {
        // Only delegates to the base class, which hands the row to the provider registered for its
        // item type.
        super.convert(baseViewHolder, baseEntity);
    }

}
