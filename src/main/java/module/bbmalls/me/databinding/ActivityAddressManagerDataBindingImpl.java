/*
 * Binds the address manager layout, which consists of a root LinearLayout, two includes (the title
 * in slot 1 and the refresh list in slot 2) and four views with ids. The binding observes two
 * child bindings and keeps three dirty bits: 0x1 for the refresh list, 0x2 for the title and 0x4
 * for a full invalidation. Each pass clears the flags and rebinds both includes, with no variables
 * of its own.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ActivityAddressManagerDataBindingImpl extends ActivityAddressManagerDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the title, 2 is the refresh list, and 3 to 6
        // are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under the root view; the names map in order to slots 1 and 2 and to
        // the two layout ids.
        sIncludes.setIncludes(0
            , new String[] {"layout_title", "layout_refresh_recycler_view"}
            , new int[] {1, 2}
            , new int[] {com.library.common.R.layout.layout_title, com.library.common.R.layout.layout_refresh_recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_address, 3);
        sViewsWithIds.put(R.id.rl_check_all, 4);
        sViewsWithIds.put(R.id.cb_cart_all, 5);
        sViewsWithIds.put(R.id.tv_delete_address, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressManagerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must match the sIncludes size so that every slot is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddressManagerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed child bindings. The arguments are in alphabetical field order,
        // so btnAddAddress reads slot 3 and cbCartAll reads slot 5.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.library.common.databinding.LayoutRefreshRecyclerViewBinding) bindings[2]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Both includes are registered so that their changes come back through onFieldChange.
        setContainedBinding(this.rootRefreshLayout);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flags plus this call guarantee one first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, above the 0x1 and 0x2 bits that belong to the
                // two includes.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated together with this binding.
        rootRefreshLayout.invalidateAll();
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
        // Pending work in either include keeps this binding pending.
        if (rootRefreshLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        rootRefreshLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the refresh-list binding and field 1 is the title; each sets its own
            // dirty bit.
            case 0 :
                return onChangeRootRefreshLayout((com.library.common.databinding.LayoutRefreshRecyclerViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRootRefreshLayout(com.library.common.databinding.LayoutRefreshRecyclerViewBinding rootRefreshLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 records that the refresh list reported a whole-object change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 records that the title reported a whole-object change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so changes made during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes are rebound on every pass, whichever bit was set.
        executeBindingsOn(rootRefreshLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
