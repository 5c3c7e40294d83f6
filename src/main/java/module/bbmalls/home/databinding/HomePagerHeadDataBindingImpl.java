/*
 * Connects the home header layout's views under a root LinearLayout: a LinearLayout with id
 * home_menu_indicator, a ViewPager2, a BGABanner, and four ImageViews (notice_view_logo and three
 * tangram logos). mapBindings fills an eight-slot array in which each id's value in sViewsWithIds
 * is its index. The constructor casts slots 1 through 7 in that order for the superclass. No data
 * is bound, so the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package module.bbmalls.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.BR;
import module.bbmalls.home.R;

public class HomePagerHeadDataBindingImpl extends HomePagerHeadDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_menu_indicator, 1);
        sViewsWithIds.put(R.id.home_menu_viewpager2, 2);
        // Example: item_banner maps to 3, so bindings[3] is cast to BGABanner and passed third
        // after the root.
        sViewsWithIds.put(R.id.item_banner, 3);
        sViewsWithIds.put(R.id.notice_view_logo, 4);
        sViewsWithIds.put(R.id.tangram_logo_01, 5);
        sViewsWithIds.put(R.id.tangram_logo_02, 6);
        sViewsWithIds.put(R.id.tangram_logo_03, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomePagerHeadDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomePagerHeadDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last in construction, after the root is tagged, so the first scheduled rebind sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
