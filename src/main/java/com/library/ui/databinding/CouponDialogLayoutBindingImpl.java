/*
 * Binds the coupon dialog layout, whose root LinearLayout contains nine id'd views handed to the
 * base class. The constructor maps ten slots, clears the root's tag, stores this binding on the
 * root and marks all dirty. The layout has no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings do no view work; only the 0x1 dirty bit moves between
 * invalidateAll and executeBindings.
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

public class CouponDialogLayoutBindingImpl extends CouponDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order listed here, 1 to 9, with slot 0 reserved for the root, giving
        // the ten slots passed to mapBindings.
        sViewsWithIds.put(R.id.coupon_close_tv, 1);
        sViewsWithIds.put(R.id.coupon_mult_cl, 2);
        sViewsWithIds.put(R.id.coupon_enable_tv, 3);
        sViewsWithIds.put(R.id.coupon_en_line, 4);
        sViewsWithIds.put(R.id.coupon_unable_tv, 5);
        sViewsWithIds.put(R.id.coupon_un_line, 6);
        sViewsWithIds.put(R.id.coupon_cl, 7);
        sViewsWithIds.put(R.id.coupon_rv, 8);
        sViewsWithIds.put(R.id.empty_cl, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CouponDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CouponDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: couponCl comes first
        // yet lives in slot 7, and couponCloseTv comes second but is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any variable id and stores nothing, since this binding holds no
        // variables.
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
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
