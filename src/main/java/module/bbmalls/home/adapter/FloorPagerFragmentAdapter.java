/*
 * Pager adapter that makes one HomePagerFloorFragment page per entry in floorInfo, and forces
 * those pages to be rebuilt after a data refresh.
 */
package module.bbmalls.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import module.bbmalls.home.fragment.HomePagerFloorFragment;

/**
 * 首页楼层
 */
public class FloorPagerFragmentAdapter extends FragmentStatePagerAdapter {
    //刷新后还需返回POSITION_NONE以便重建的页面数
    private int mChildCount = 0;

    private List<Object> floorInfo;

    public FloorPagerFragmentAdapter(FragmentManager fm, List<Object> floorInfo) {
        super(fm);
        this.floorInfo = floorInfo;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not used, so every page gets the same fresh fragment with no arguments.
        return new HomePagerFloorFragment();
    }

    @Override
    public int getCount() {
        return floorInfo.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the page count before notifying. getItemPosition then answers POSITION_NONE that
        // many times (for example, 4 floors give 4 rebuilds) and afterwards falls back to the
        // default answer.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
