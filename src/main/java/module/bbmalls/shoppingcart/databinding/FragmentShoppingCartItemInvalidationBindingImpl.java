/*
 * Concrete binding for the invalidation item layout. It collects the views by id into a slot array
 * in one pass, passes them to the parent constructor, then starts the rebind cycle. There are no
 * variables or expressions, so the dirty flag only records whether a rebind is pending.
 * invalidateAll sets the flag and schedules executeBindings, which clears it, and
 * hasPendingBindings reports it in between.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public class FragmentShoppingCartItemInvalidationBindingImpl extends FragmentShoppingCartItemInvalidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids take slots 1 to 13; with no amount view, tv_found_same_goods is
     * 12 and tv_delete 13, each one lower than in the ordinary item binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item_goods, 1);
        sViewsWithIds.put(R.id.single_check_box, 2);
        sViewsWithIds.put(R.id.goods_logo, 3);
        sViewsWithIds.put(R.id.goods_label, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.goods_attr, 6);
        sViewsWithIds.put(R.id.goods_sku_num, 7);
        sViewsWithIds.put(R.id.goods_type, 8);
        sViewsWithIds.put(R.id.tv_symbol, 9);
        sViewsWithIds.put(R.id.goods_price, 10);
        sViewsWithIds.put(R.id.money_text_view, 11);
        sViewsWithIds.put(R.id.tv_found_same_goods, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
    }

    public FragmentShoppingCartItemInvalidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the 13 ids above; mapBindings places each found view in its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingCartItemInvalidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; bindings[0], the root, becomes
        // swipeMenu, and bindings[13] becomes tvDelete.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.library.common.widget.MoneyTextView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Removes the root's layout tag used during mapping, then records this binding on the root
        // so bind on the same view returns this instance.
        this.swipeMenu.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones after field initialisation; invalidateAll sets it to 1, so one
        // rebind is pending after construction.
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
        // No variables exist in this layout; nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no expressions exist; pending state ends
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
