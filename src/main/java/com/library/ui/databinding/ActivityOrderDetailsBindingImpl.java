/*
 * Concrete binding for the order details screen, which maps 46 views into slots and passes 44 of
 * them to the abstract parent. Three included layouts (an address block, a recycler view wrapper
 * and the title bar) are registered as contained bindings and observed as local fields 0, 1 and 2.
 * Each has its own dirty bit (0x1, 0x2, 0x4), set from its change callback, and invalidateAll sets
 * 0x8. With no variables or expressions, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings fan out to the three children in a fixed order: address, recycler view, then
 * title.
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

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 46 slots: two root layouts without ids at 0 and 45, three includes at 12, 28 and 39, and
        // 41 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The title include sits under the root view in slot 0, and its binding goes to slot 39.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {39}
            , new int[] {com.library.common.R.layout.layout_title});
        // Two includes share the parent in slot 45: layout_address lands in slot 12 and
        // layout_recycler_view in slot 28, taken from two different resource packages.
        sIncludes.setIncludes(45
            , new String[] {"layout_address", "layout_recycler_view"}
            , new int[] {12, 28}
            , new int[] {com.library.ui.R.layout.layout_address, com.library.common.R.layout.layout_recycler_view});
        // Ids fill every remaining slot from 1 to 44, skipping the include slots 12, 28 and 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_look_return_money, 1);
        sViewsWithIds.put(R.id.btn_status_01, 2);
        sViewsWithIds.put(R.id.btn_status_02, 3);
        sViewsWithIds.put(R.id.coupon_rl, 4);
        sViewsWithIds.put(R.id.goods_all_money, 5);
        sViewsWithIds.put(R.id.goods_coupon_money, 6);
        sViewsWithIds.put(R.id.goods_customer_real_money, 7);
        sViewsWithIds.put(R.id.goods_delivery_money, 8);
        sViewsWithIds.put(R.id.goods_income_money, 9);
        sViewsWithIds.put(R.id.goods_tax_money, 10);
        sViewsWithIds.put(R.id.goods_total_money, 11);
        sViewsWithIds.put(R.id.item_title_order_create_time, 13);
        sViewsWithIds.put(R.id.item_title_order_deal_no, 14);
        sViewsWithIds.put(R.id.item_title_order_no, 15);
        sViewsWithIds.put(R.id.item_title_order_pay_time, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.ll_operate, 18);
        sViewsWithIds.put(R.id.order_create_time, 19);
        sViewsWithIds.put(R.id.order_deal_no, 20);
        sViewsWithIds.put(R.id.order_explain, 21);
        sViewsWithIds.put(R.id.order_no, 22);
        sViewsWithIds.put(R.id.order_pay_time, 23);
        sViewsWithIds.put(R.id.order_pay_type, 24);
        sViewsWithIds.put(R.id.order_real_payment, 25);
        sViewsWithIds.put(R.id.order_status, 26);
        sViewsWithIds.put(R.id.order_status_icon, 27);
        sViewsWithIds.put(R.id.rl_deal_no_layout, 29);
        sViewsWithIds.put(R.id.rl_first_raise_amount, 30);
        sViewsWithIds.put(R.id.rl_goods_customer_real_layout, 31);
        sViewsWithIds.put(R.id.rl_goods_income_layout, 32);
        sViewsWithIds.put(R.id.rl_goods_tax_layout, 33);
        sViewsWithIds.put(R.id.rl_order_pay_type_layout, 34);
        sViewsWithIds.put(R.id.rl_order_real_payment_layout, 35);
        sViewsWithIds.put(R.id.rl_order_total_layout, 36);
        sViewsWithIds.put(R.id.rl_pay_time_layout, 37);
        sViewsWithIds.put(R.id.rl_second_raise_amount, 38);
        sViewsWithIds.put(R.id.tv_contact, 40);
        sViewsWithIds.put(R.id.tv_copy_order_no, 41);
        sViewsWithIds.put(R.id.tv_first_raise_amount, 42);
        sViewsWithIds.put(R.id.tv_logistics, 43);
        sViewsWithIds.put(R.id.tv_second_raise_amount, 44);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView45;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must match the size used for sIncludes so that every slot index above fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves one observed field per include, which onFieldChange numbers
        // 0 address, 1 recycler view and 2 title; the view arguments follow slot order from 1 to
        // 44.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.library.common.widget.MoneyTextView) bindings[5]
            , (com.library.common.widget.MoneyTextView) bindings[6]
            , (com.library.common.widget.MoneyTextView) bindings[7]
            , (com.library.common.widget.MoneyTextView) bindings[8]
            , (com.library.common.widget.MoneyTextView) bindings[9]
            , (com.library.common.widget.MoneyTextView) bindings[10]
            , (com.library.common.widget.MoneyTextView) bindings[11]
            , (com.library.ui.databinding.LayoutAddressBinding) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.library.common.widget.MoneyTextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.library.common.databinding.LayoutRecyclerViewBinding) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            );
        // Each include is registered so that its changes reach onFieldChange.
        setContainedBinding(this.includeLayoutAddress);
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view is the parent of the address and recycler includes; it has no id, so it is
        // kept only as a field and its layout tag is cleared.
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three per-include bits, so a full invalidate is kept apart
                // from any single child change.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated as well, so a full refresh redoes all three includes and not
        // only this binding.
        includeLayoutAddress.invalidateAll();
        recyclerViewLayout.invalidateAll();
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
        // The checks stop at the first child with pending work; the order affects only how many
        // children are asked, not the result.
        if (includeLayoutAddress.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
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
        // The same owner goes to every include, so their observers share this screen's lifecycle.
        includeLayoutAddress.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids come from the three includes; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutAddress((com.library.ui.databinding.LayoutAddressBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.library.common.databinding.LayoutRecyclerViewBinding) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutAddress(com.library.ui.databinding.LayoutAddressBinding includeLayoutAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change of the address binding sets bit 0x1; single-property
                    // changes are ignored here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.library.common.databinding.LayoutRecyclerViewBinding recyclerViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 belongs to the recycler view include, and only a whole-object change
                    // sets it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 belongs to the title include, and only a whole-object change sets
                    // it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are zeroed under the lock so that later changes schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The children run in a fixed order (address, then recycler view, then title) regardless
        // of which bits were set.
        executeBindingsOn(includeLayoutAddress);
        executeBindingsOn(recyclerViewLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
