/*
 * Binds the billing list fragment's layout, whose root LinearLayout includes a refresh/recycler
 * layout as its only child binding. mapBindings fills a 2-slot array (root, then the included
 * binding), and the constructor stores slot 1 as refreshLayout. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on mDirtyFlags and then pass through to that
 * child. Bit 0 marks a whole change of the child, and bit 1 marks a full invalidation.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;

import module.bbmalls.me.BR;

public class FragmentBillingDetailsDataBindingImpl extends FragmentBillingDetailsDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root and 1 is the included "layout_refresh_recycler_view".
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_recycler_view"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_refresh_recycler_view});
        // No other view carries an id that needs binding, so no id-to-slot table exists.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBillingDetailsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBillingDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the included binding at local id 0.
        super(bindingComponent, root, 1
            , (LayoutRefreshRecyclerViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers refreshLayout so its change notices reach onFieldChange as field 0.
        setContainedBinding(this.refreshLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with bit 1; bit 0 is set only by onChangeRefreshLayout.
            mDirtyFlags = 0x2L;
        }
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id reports success and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshLayout((LayoutRefreshRecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshLayout(LayoutRefreshRecyclerViewBinding RefreshLayout, int fieldId) {
        // Only BR._all marks bit 0 and returns true; single-field changes are dropped.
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
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound, so the pass only executes the child's pending bindings.
        executeBindingsOn(refreshLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
