/*
 * Builds the census binding from an inflated tree by locating fourteen views: the root linear
 * layout and thirteen children found by id. mapBindings fills a fourteen-slot array using the
 * id-to-slot table, and the constructor casts each slot into the superclass's parameter order,
 * tags the root and invalidates. With no variables, the dirty word needs only one bit, and
 * executeBindings only clears it.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.R;

@SuppressWarnings("unchecked")
public class LayoutConfirmOrderCensusBindingImpl extends LayoutConfirmOrderCensusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 13, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_confirm_item_total_goods_money, 1);
        sViewsWithIds.put(R.id.goods_total_tax_price, 2);
        sViewsWithIds.put(R.id.goods_total_count, 3);
        sViewsWithIds.put(R.id.goods_total_price, 4);
        sViewsWithIds.put(R.id.order_confirm_item_total_delivery_money, 5);
        sViewsWithIds.put(R.id.goods_total_delivery_price, 6);
        sViewsWithIds.put(R.id.goods_coupon_rl, 7);
        sViewsWithIds.put(R.id.order_confirm_item_total_coupon_title, 8);
        sViewsWithIds.put(R.id.goods_total_coupon_price, 9);
        sViewsWithIds.put(R.id.goods_total_coupon_price_d_tv, 10);
        sViewsWithIds.put(R.id.goods_income_rl, 11);
        sViewsWithIds.put(R.id.order_confirm_item_total_income_title, 12);
        sViewsWithIds.put(R.id.goods_total_income_price, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * A value of -1 sets every bit, so the binding counts as pending until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1;

    public LayoutConfirmOrderCensusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot in the table, 13, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutConfirmOrderCensusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order: slot 7, the view with id
        // goods_coupon_rl, goes first as goodsCouponRl, and slot 1 goes twelfth as
        // orderConfirmItemTotalGoodsMoney.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.library.common.widget.MoneyTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.library.common.widget.MoneyTextView) bindings[6]
                , (com.library.common.widget.MoneyTextView) bindings[13]
                , (com.library.common.widget.MoneyTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bindable; any nonzero value keeps
            // hasPendingBindings true until the pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized (this) {
            // Clearing the word is the whole pass, so hasPendingBindings turns false once it has
            // run.
            mDirtyFlags = 0;
        }
    }
}
