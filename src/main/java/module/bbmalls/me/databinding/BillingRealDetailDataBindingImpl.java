/*
 * Binds the billing detail screen's views to named fields: mapBindings fills a 12-slot array from
 * the inflated root, and the private constructor casts each slot into the base class's fields. The
 * included title layout is the only nested binding, and invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it. mDirtyFlags holds pending work: bit 0 is
 * set when the title binding reports a whole change, and bit 1 is set by invalidateAll.
 * executeBindings clears both bits and then runs the title binding.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class BillingRealDetailDataBindingImpl extends BillingRealDetailDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: slot 0 is the root LinearLayout, slot 1 is the included title, and slots 2
        // to 11 are the ten TextViews mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes "layout_title", and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // These indexes must match the casts in the private constructor; for example, trade_no_tv
        // maps to 3, which the constructor passes as tradeNoTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trade_no_tv_flag, 2);
        sViewsWithIds.put(R.id.trade_no_tv, 3);
        sViewsWithIds.put(R.id.trade_type_tv_flag, 4);
        sViewsWithIds.put(R.id.trade_type_tv, 5);
        sViewsWithIds.put(R.id.trade_change_tv_flag, 6);
        sViewsWithIds.put(R.id.trade_change_tv, 7);
        sViewsWithIds.put(R.id.trade_date_tv_flag, 8);
        sViewsWithIds.put(R.id.trade_date_tv, 9);
        sViewsWithIds.put(R.id.trade_over_tv_flag, 10);
        sViewsWithIds.put(R.id.trade_over_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BillingRealDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must equal the IncludedLayouts size, or indexes up to 11 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BillingRealDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and only the title binding (local id 0) is
        // observed. Arguments follow the base constructor's order, not slot order: slot 7 becomes
        // tradeChangeTv and slot 6 becomes tradeChangeTvFlag.
        super(bindingComponent, root, 1
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Registers the title as a child binding, so its changes arrive at onFieldChange as local
        // field 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so only bit 1 is left set; bit 0 comes only from
            // onChangeToolbarLayout.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or if the title binding still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title observes the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true to ask for a rebind;
        // changes to single fields are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before executing means a change that arrives during the pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing only means running the title
        // binding's pending work.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
