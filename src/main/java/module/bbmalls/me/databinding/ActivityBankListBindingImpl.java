/*
 * Builds the concrete binding for activity_bank_list by walking the view tree once into an 11-slot
 * array. Slot 0 holds the root, slot 1 the included title binding, and slots 2 to 10 the nine
 * views with ids; the constructor casts them into the parent's fields. No variables exist, so
 * rebinding only forwards to the title binding. mDirtyFlags tracks pending work: bit 0x2 is set by
 * invalidateAll, bit 0x1 by a whole-object change in the title binding, and executeBindings clears
 * both.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ActivityBankListBindingImpl extends ActivityBankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root, the included title and nine views with ids; this must equal the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 contains layout_title, and the binding for that include is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Each id gets a fixed slot; for example, the view with id indexBar is stored in slot 9
        // and later cast to IndexBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_layout, 2);
        sViewsWithIds.put(R.id.edit_search_layout, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.key_word_content, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.indexBar, 9);
        sViewsWithIds.put(R.id.tvSideBarHint, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array from mapBindings has to exist before the private constructor can pass the
        // views to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, cancel comes from slot 7 and close
        // from slot 6. A view of another type at an id would fail its cast. The 1 means one
        // observed field, the title binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.library.common.widget.indexbar.ui.IndexBar) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which the mapping walk no longer needs.
        this.mboundView0.setTag(null);
        // Makes the title binding observed field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so that a later lookup on that view returns it.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the layout's own bit; nothing else is tracked here.
                mDirtyFlags = 0x2L;
        }
        // The included binding holds separate dirty state, so it is invalidated on its own.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers in executeBindings and onChangeToolbarLayout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the title binding is run by this binding's pass, so it counts as
        // pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding on the same lifecycle owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only field 0, the title binding, is observed; other ids return false.
            case 0 :
                return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Reacts only to BR._all, marking bit 0x1; any other field id of the title binding returns
        // false.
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
            // Clearing first means a change made during the pass re-marks the binding instead of
            // being wiped afterwards.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work, the only work this layout has.
        executeBindingsOn(toolbarLayout);
    }

    // The layout declares no variables; every id is reported as handled.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
