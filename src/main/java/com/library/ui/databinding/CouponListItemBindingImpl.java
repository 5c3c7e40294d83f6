/*
 * Binds the coupon_list_item layout, whose root LinearLayout contains fifteen id'd views. The
 * constructor maps sixteen slots, passes the fifteen views to the base class, clears the root's
 * tag, stores this binding on the root and marks all dirty. With no variables or observed fields,
 * the only state is the dirty-flag word: invalidateAll sets bit 0x1, hasPendingBindings reports
 * it, and executeBindings clears it without writing to any view.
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

public class CouponListItemBindingImpl extends CouponListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 are assigned in the order listed; slot 0 is the root, giving the 16 slots
        // passed to mapBindings, so adding an id here means raising that count.
        sViewsWithIds.put(R.id.cou_left_iv, 1);
        sViewsWithIds.put(R.id.cou_money_flag_tv, 2);
        sViewsWithIds.put(R.id.cou_money_first_tv, 3);
        sViewsWithIds.put(R.id.cou_money_second_tv, 4);
        sViewsWithIds.put(R.id.cou_money_desc_tv, 5);
        sViewsWithIds.put(R.id.cou_title_tv_tag, 6);
        sViewsWithIds.put(R.id.cou_title_tv, 7);
        sViewsWithIds.put(R.id.cou_st_date_tv, 8);
        sViewsWithIds.put(R.id.cou_desc_bt_tv, 9);
        sViewsWithIds.put(R.id.cou_receive_tv, 10);
        sViewsWithIds.put(R.id.cou_receive_iv, 11);
        sViewsWithIds.put(R.id.cou_check_iv, 12);
        sViewsWithIds.put(R.id.cou_bot_cl, 13);
        sViewsWithIds.put(R.id.cou_end_date_tv, 14);
        sViewsWithIds.put(R.id.cou_desc_tv, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CouponListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CouponListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. Arguments follow the base class's
        // parameter order, so the slot indices jump: couBotCl is slot 13, couCheckIv slot 12, and
        // couLeftIv, slot 1, comes sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are dropped in favour of the
                // single rebind bit.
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
        // The flags are read and zeroed under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
