/*
 * Maps the inflated activity_order_list tree into four slots once, then keeps the included search
 * bar's binding in step with its own. mDirtyFlags records pending work under a lock on this. Bit
 * 0x1 is set when the search bar reports a whole change, and bit 0x2 is set by invalidateAll.
 * executeBindings clears those bits and pulls the search bar's pending bindings into the same
 * pass. Invalidation, pending-work checks and the lifecycle owner are all forwarded to the search
 * bar.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.ui.BR;
import com.library.ui.R;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in total; the include named layout_title_search_bar sits inside the
        // root in slot 0 and fills slot 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_title_search_bar"}
            , new int[] {1}
            , new int[] {com.library.ui.R.layout.layout_title_search_bar});
        // Views found by id go to fixed slots: the indicator to slot 2 and the pager to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager2, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[4]: [0] root LinearLayout, [1] search
        // bar binding, [2] MagicIndicator, [3] ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.library.ui.databinding.LayoutTitleSearchBarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // This must come after super so that searchBarLayout is already set; it makes this binding
        // the container of the include.
        setContainedBinding(this.searchBarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for view mapping, now that slot 0 has been resolved.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind calls on the same view can find it.
        setRootTag(root);
        // This runs last so that the flags and the included binding both exist before the first
        // rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with the full-rebind bit; the search bar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        searchBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search bar counts as pending work here, because executeBindings runs
        // it too.
        if (searchBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The search bar gets the same owner as this binding.
        searchBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search bar; any other id falls through and returns false.
                return onChangeSearchBarLayout((com.library.ui.databinding.LayoutTitleSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBarLayout(com.library.ui.databinding.LayoutTitleSearchBarBinding searchBarLayout, int fieldId) {
        // Only a whole-object change marks the flag; any other fieldId is reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 belongs to local field 0. For example, flags of 0x0 become 0x1 and
                    // make hasPendingBindings true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change flagged while binding
            // runs marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs the search bar's pending bindings inside this pass.
        executeBindingsOn(searchBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
