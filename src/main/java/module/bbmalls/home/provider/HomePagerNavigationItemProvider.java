/*
 * Binds the navigation-menu row of a multi-type list. It works out how many pages of five icons
 * the entity needs, then gives the row's ViewPager2 an adapter with that many title slots. View
 * type 3 routes entities to this provider.
 */
package module.bbmalls.home.provider;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.base.BaseFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.ProviderMultiEntity;

/**
 * Navigation menu item, paged five icons per page in a ViewPager2.
 */
public class HomePagerNavigationItemProvider extends BaseItemProvider<ProviderMultiEntity> {
    private ImageView dot = null;
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager_navigation_menu;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProviderMultiEntity entity) {
        ViewPager2 viewPager2 = baseViewHolder.getView(R.id.home_menu_viewpager2);
        // Pages round up: 12 icons give ceil(12 / 5.0) = 3 pages, and 10 icons give 2. The 1.0
        // factor forces floating-point division, because 12 / 5 in int math gives 2.
        int pageSize = (int) Math.ceil(1.0 * entity.getIconList().size() / 5);

        List<Fragment> fragmentList = new ArrayList<>();

        for (int i = 0; i < pageSize; i++) {
        }
        // The array has pageSize slots, all null until something fills them.
        String[]titles = new String[pageSize];
        // getContext() must be a FragmentActivity, or this cast throws ClassCastException.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter((FragmentActivity) getContext(),
                fragmentList, titles);
        viewPager2.setAdapter(adapter);

    }
    private void initDot() {
    }

}
