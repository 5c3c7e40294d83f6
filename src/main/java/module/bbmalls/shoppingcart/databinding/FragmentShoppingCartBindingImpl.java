/*
 * Concrete binding for fragment_shopping_cart that declares no variables and tracks only its
 * included title bar. The static tables tell mapBindings how to fill a 13-slot array, and the
 * constructor casts each slot into the base fields. The included LayoutTitleBinding is registered
 * as local field 0. Invalidation, pending checks, lifecycle owner and rebinding are all forwarded
 * to that nested binding, while this class's own executeBindings only clears its dirty flags.
 */
package module.bbmalls.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.common.R;

import module.bbmalls.shoppingcart.BR;

public class FragmentShoppingCartBindingImpl extends FragmentShoppingCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, one per mapped view: slot 0 is the root, slot 1 the unnamed
        // LinearLayout, slot 2 the include, and slots 3 to 12 the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 contains one include of layout_title, whose binding goes in slot 2,
        // using the common library's R.layout.
        sIncludes.setIncludes(1
                , new String[]{"layout_title"}
                , new int[]{2}
                , new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot. For example, R.id.cb_cart_all maps to 6, so the constructor
        // casts bindings[6] to the CheckBox passed as cbCartAll.
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.refresh_layout, 3);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.recycler_view, 4);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_check_all, 5);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.cb_cart_all, 6);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_buy, 7);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_price, 8);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_good_total, 9);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.goods_total_money, 10);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.goods_total_count, 11);
        sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.confirm, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.library.common.widget.MoneyTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
        );
        this.cartLl.setTag(null);
        // Slot 1 is the parent of the include and has no id, so it is kept here privately rather
        // than exposed in the base class.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers toolbarLayout as local field 0, so its change callbacks arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 (flag 1) rather than 0x1; the nested binding is invalidated separately
            // on the next line.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included title bar has unexecuted bindings, even when this
        // binding's own flags are 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            @Nullable Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // For example, a BR._all change on the title bar turns mDirtyFlags from 0 to
                    // 0x1, and hasPendingBindings then returns true. Returning true tells
                    // ViewDataBinding to request a rebind; any other fieldId returns false and
                    // marks nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the nested bindings run, so a change reported during
            // executeBindingsOn sets them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
