/*
 * Maps the activity_pay_order tree into seven slots, two of which hold included bindings: the
 * title bar and the price block. mDirtyFlags uses one bit per include and one bit for a full
 * rebind. Bit 0x1 is for llMoney, 0x2 for toolbarLayout and 0x4 is set by invalidateAll.
 * executeBindings clears the flags and pulls pending work from llMoney, then from toolbarLayout.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both includes.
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

public class ActivityPayOrderDataBindingImpl extends ActivityPayOrderDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots; inside the root (slot 0), layout_title fills slot 1 and
        // layout_order_goods_price fills slot 4, and each comes from its own module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"layout_title", "layout_order_goods_price"}
            , new int[] {1, 4}
            , new int[] {com.library.common.R.layout.layout_title, com.library.ui.R.layout.layout_order_goods_price});
        // Plain views found by id take the remaining slots 2, 3, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_left_time_flag, 2);
        sViewsWithIds.put(R.id.tv_order_left_time, 3);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_pay, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayOrderDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes back as [0] root, [1] title binding, [2] time flag, [3] time, [4] price
        // binding, [5] list and [6] pay view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPayOrderDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of the parent class, not slot order: llMoney is taken
        // from slot 4 even though it is passed first.
        super(bindingComponent, root, 2
            , (com.library.ui.databinding.LayoutOrderGoodsPriceBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Both includes must be linked after super has assigned the fields.
        setContainedBinding(this.llMoney);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root now that slot 0 has been resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes last so that both included bindings exist before they are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit stays set; each include is invalidated by its own call
                // below.
                mDirtyFlags = 0x4L;
        }
        llMoney.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in the same order as executeBindings, and the first pending include
        // returns true.
        if (llMoney.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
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
        // Both includes receive the same owner as this binding.
        llMoney.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is llMoney and local field 1 is toolbarLayout; these ids match the flag
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeLlMoney((com.library.ui.databinding.LayoutOrderGoodsPriceBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlMoney(com.library.ui.databinding.LayoutOrderGoodsPriceBinding llMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, if toolbarLayout has already set 0x2, this makes the flags 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A later invalidateAll overwrites this bit with 0x4 instead of adding to it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-reset under the lock keeps any change flagged during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // llMoney runs before toolbarLayout.
        executeBindingsOn(llMoney);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
