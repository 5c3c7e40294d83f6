/*
 * Maps the fragment_order_item view tree into the eighteen slots that FragmentOrderItemBinding
 * needs. Slot 0 is the root LinearLayout, and slots 1 to 17 come from the view-id table. The
 * layout binds no variables or observables, so the class tracks only one dirty bit. The
 * constructor's invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without writing to any view.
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

public class FragmentOrderItemBindingImpl extends FragmentOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is given a fixed slot in the bindings array. The constructor's casts refer
        // to these slot numbers, so changing a number here requires the matching cast to change
        // too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_goods, 1);
        sViewsWithIds.put(R.id.goods_logo, 2);
        sViewsWithIds.put(R.id.goods_name, 3);
        sViewsWithIds.put(R.id.seller_tab_01, 4);
        sViewsWithIds.put(R.id.goods_attr, 5);
        sViewsWithIds.put(R.id.tv_guige, 6);
        sViewsWithIds.put(R.id.goods_tax_title, 7);
        sViewsWithIds.put(R.id.tv_symbol, 8);
        sViewsWithIds.put(R.id.goods_total_price, 9);
        sViewsWithIds.put(R.id.tv_num_symbol, 10);
        sViewsWithIds.put(R.id.goods_sku_num, 11);
        sViewsWithIds.put(R.id.tv_goods_tax_price, 12);
        sViewsWithIds.put(R.id.btn_apply_return_money, 13);
        sViewsWithIds.put(R.id.dg_cl, 14);
        sViewsWithIds.put(R.id.ll_edit, 15);
        sViewsWithIds.put(R.id.dg_con_et, 16);
        sViewsWithIds.put(R.id.dg_income_tv, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 for the root plus the 17 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example,
        // btnApplyReturnMoney comes first and takes bindings[13], the slot given to
        // R.id.btn_apply_return_money above, and tvSymbol comes last with bindings[8]. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.library.common.widget.MoneyTextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The root is not in the id table and has no superclass field, so it is kept here from
        // slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it for a
        // recycled row view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because there are no variables to track separately.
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
            // Clears the flag under the same lock used by invalidateAll and hasPendingBindings, so
            // all three agree on the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
