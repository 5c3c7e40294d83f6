/*
 * Concrete binding for activity_order_confirm_child. It resolves the views once, registers the two
 * includes as contained bindings, and forwards invalidation, lifecycle and execution to them.
 * Unlike ActivityOrderConfirmBindingImpl, the title include sits directly in the root LinearLayout
 * while the recycler-view include sits in a second LinearLayout, so both containers are mapped and
 * kept. mDirtyFlags, guarded by synchronized(this), is the only mutable state. setVariable stores
 * nothing, so executeBindings just clears the flags and runs the includes.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.ui.BR;
import com.library.ui.R;

public class ActivityOrderConfirmChildBindingImpl extends ActivityOrderConfirmChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the inner LinearLayout, 2 the title include under view 0, 3 the
        // recycler-view include under view 1, and 4 and 5 are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.library.common.R.layout.layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"layout_recycler_view"},
            new int[] {3},
            new int[] {com.library.common.R.layout.layout_recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityOrderConfirmChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map above. If views in the layout are reordered without
        // updating both tables, these casts no longer line up.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.library.common.databinding.LayoutRecyclerViewBinding) bindings[3]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x4 drops any earlier bits. The includes are invalidated before
                // requestRebind, so their work is already pending when this binding executes.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include still has work; the includes are asked
        // only when this binding's own flags are 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both includes, so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the toolbar include and 1 the recycler-view include; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.library.common.databinding.LayoutRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        // The flag values are 0x1 for the toolbar and 0x2 for the recycler view. After
        // invalidateAll, a whole-binding recycler change gives 0x4 | 0x2 = 0x6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.library.common.databinding.LayoutRecyclerViewBinding RecyclerViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes raised while the includes execute set new bits rather than
            // being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(recyclerViewLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id and value are ignored, and true is returned.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): recyclerViewLayout
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
