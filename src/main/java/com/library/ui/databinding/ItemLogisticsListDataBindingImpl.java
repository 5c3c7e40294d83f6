/*
 * Collects the logistics list item views into six slots and schedules an initial pass. Setting the
 * item only stores it: no dirty bit is raised, and executeBindings merely clears the flags. As a
 * result, no view here is ever written from the item.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;
import com.library.ui.R;

public class ItemLogisticsListDataBindingImpl extends ItemLogisticsListDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; slots 1 to 5 are the views found by these ids.
        sViewsWithIds.put(R.id.logistics_status, 1);
        sViewsWithIds.put(R.id.logistics_company, 2);
        sViewsWithIds.put(R.id.logistics_explain, 3);
        sViewsWithIds.put(R.id.pic_recycler_view, 4);
        sViewsWithIds.put(R.id.total, 5);
    }

    public ItemLogisticsListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: logisticsCompany takes
        // slot 2, logisticsExplain slot 3 and logisticsStatus slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.library.common.widget.recyclerview.BaseRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is also the constraintLayout field, so its tag is cleared through that field.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, replacing the all-ones start value; only hasPendingBindings reads
                // it before executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.BindingItemData returns false with nothing stored.
        if (BR.BindingItemData == variableId) {
            setBindingItemData((com.library.ui.bean.logistics.ShippingOrdersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingItemData(@Nullable com.library.ui.bean.logistics.ShippingOrdersBean BindingItemData) {
        // Only stores the item: no flag, notification or rebind follows, and executeBindings
        // writes no view.
        this.mBindingItemData = BindingItemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the item, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BindingItemData
        flag 1 (0x2L): null
    flag mapping end*/
}
