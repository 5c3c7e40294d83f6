/*
 * Concrete binding that finds the after-sale item's views once and hands them to the parent class
 * as fields. mapBindings walks the root into a 21-slot array: slot 0 is the root LinearLayout,
 * slot 1 is the included order-line binding, and slots 2 to 20 are the views listed in
 * sViewsWithIds. With no variables to watch, a rebind only clears the dirty flag and forwards to
 * the included binding.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public class ActivityAfterSaleListItemBindingImpl extends ActivityAfterSaleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 must equal the slot count passed to mapBindings and cover the highest index used
        // below, which is 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_order_item_line"},
            new int[] {1},
            new int[] {R.layout.fragment_order_item_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.order_status, 4);
        sViewsWithIds.put(R.id.ll_item_goods, 5);
        sViewsWithIds.put(R.id.ll_item_goods_info, 6);
        sViewsWithIds.put(R.id.goods_logo, 7);
        sViewsWithIds.put(R.id.goods_label, 8);
        sViewsWithIds.put(R.id.goods_name, 9);
        sViewsWithIds.put(R.id.goods_attr, 10);
        sViewsWithIds.put(R.id.seller_tab_01, 11);
        sViewsWithIds.put(R.id.tv_symbol, 12);
        sViewsWithIds.put(R.id.goods_price, 13);
        sViewsWithIds.put(R.id.goods_sku_num, 14);
        sViewsWithIds.put(R.id.goods_total_price, 15);
        sViewsWithIds.put(R.id.ll_after_sale_tips_layout, 16);
        sViewsWithIds.put(R.id.tv_after_sale_desc, 17);
        sViewsWithIds.put(R.id.ll_bottom, 18);
        sViewsWithIds.put(R.id.bottom_status_01, 19);
        sViewsWithIds.put(R.id.bottom_status_02, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FragmentOrderItemLineBinding mboundView01;

    public ActivityAfterSaleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, because the super call
        // needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observables, and
        // onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (MoneyTextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the layout marker that mapBindings read. setRootTag then records
        // this binding on the root so later lookups of the view find it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (FragmentOrderItemLineBinding) bindings[1];
        // Registering the include as contained routes its rebind requests through this binding, so
        // both update in one pass.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and setting it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag first, under the lock, lets a change that arrives mid-pass set it
            // again and schedule another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
