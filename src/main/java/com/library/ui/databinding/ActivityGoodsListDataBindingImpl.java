/*
 * Concrete binding for the goods-list layout, which also owns the binding of the included title
 * search bar. The static tables direct mapBindings to put the included binding in slot 1, five
 * identified views in slots 2 to 6, and the root in slot 0. Dirty bit 0 (0x1) marks a change
 * reported by the child binding, and bit 1 (0x2) marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the child, so parent
 * and child rebind and report pending work together.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.ui.BR;
import com.library.ui.R;

public class ActivityGoodsListDataBindingImpl extends ActivityGoodsListDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the bindings array. setIncludes(0, ...) says the include sits inside
        // the root view at slot 0 and that its binding, created from layout_title_search_bar, goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_search_bar"},
            new int[] {1},
            new int[] {com.library.ui.R.layout.layout_title_search_bar});
        // Indices continue at 2 because slot 1 is taken by the included binding and slot 0 by the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_tool_bar_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.key_pop, 5);
        sViewsWithIds.put(R.id.key_recycler_view, 6);
    }
    /**
     * The root ConstraintLayout has no entry in the id table, so it is kept here from slot 0
     * instead of as a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoodsListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6: the root, the include and the five identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field: the included binding, watched as field 0 so that its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.library.ui.widget.GoodsListTabBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.library.common.widget.MaxHeightRecyclerView) bindings[6]
            , (com.library.common.widget.recyclerview.BaseRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.library.ui.databinding.LayoutTitleSearchBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child binding with this one; without it, changes in the search bar would
        // not mark this binding dirty.
        setContainedBinding(this.searchBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then invalidates the child so both are
                // rebuilt on the next pass.
                mDirtyFlags = 0x2L;
        }
        searchBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flags, so a clean parent still reports pending work while
        // the search bar has unapplied changes.
        if (searchBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id without storing anything, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the child so that its lifecycle-aware updates follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the search bar binding, exists; any other id returns false and marks
     * nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBarLayout((com.library.ui.databinding.LayoutTitleSearchBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the whole child changed, sets bit 0 and returns true.
     * For example, a change to one specific child field id returns false and leaves the flags as
     * they were.
     */
    private boolean onChangeSearchBarLayout(LayoutTitleSearchBarBinding SearchBarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all bits first, then lets executeBindingsOn run any pending bindings of the search
     * bar, because this layout has no expressions of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
