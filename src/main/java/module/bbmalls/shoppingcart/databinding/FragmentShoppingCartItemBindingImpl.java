/*
 * Concrete binding for the cart item layout: it walks the inflated tree once to collect views by
 * id, hands them to the parent constructor in parameter order, then starts the rebind cycle. The
 * layout has no variables or expressions, so the dirty flag only records whether a rebind is
 * pending. invalidateAll sets the flag and asks the base class to schedule executeBindings, which
 * just clears it. hasPendingBindings reports the flag in between.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public class FragmentShoppingCartItemBindingImpl extends FragmentShoppingCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 14.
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
        sViewsWithIds.put(R.id.amount_view, 12);
        sViewsWithIds.put(R.id.tv_found_same_goods, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }

    public FragmentShoppingCartItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root at 0 plus the 14 ids above; mapBindings fills each slot with
        // the matching view, so bindings[12] becomes the view found under R.id.amount_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingCartItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; bindings[0],
        // the root, becomes swipeMenu, and swapping two arguments of the same type would silently
        // mix up views.
        super(bindingComponent, root, 0
            , (com.library.common.widget.AmountView) bindings[12]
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
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag on the root that mapBindings used to recognise it, then setRootTag
        // stores this binding on the root so a later bind on the same view returns this instance.
        this.swipeMenu.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags is all ones at this point and
        // invalidateAll narrows it to 1, leaving exactly one rebind pending.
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
        // This layout declares no variables, so nothing is stored and any id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, as there are no expressions to evaluate; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
