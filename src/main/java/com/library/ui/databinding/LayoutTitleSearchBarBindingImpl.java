/*
 * Finds the search bar views and an included layout_status_view in one pass, and keeps them in
 * step. Invalidation, pending-binding checks, lifecycle owner and binding execution are each
 * passed on to the included status binding, so the child refreshes whenever this binding does.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.library.ui.R;

public class LayoutTitleSearchBarBindingImpl extends LayoutTitleSearchBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included status layout, nested under slot 0, the root. It is listed
        // under its own layout from the common module, not this module's R.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"layout_status_view"}
            , new int[] {1}
            , new int[] {com.library.common.R.layout.layout_status_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 12 hold the named views, so 13 slots in all, which matches the count
        // given to IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.left_title, 3);
        sViewsWithIds.put(R.id.ll_root_search_layout, 4);
        sViewsWithIds.put(R.id.ll_center_title_layout, 5);
        sViewsWithIds.put(R.id.center_title, 6);
        sViewsWithIds.put(R.id.ll_edit_search_layout, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.key_word_content, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.cancel, 11);
        sViewsWithIds.put(R.id.columns, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.library.common.databinding.LayoutStatusViewBinding mboundView01;

    public LayoutTitleSearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTitleSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal its slot in sViewsWithIds, for example cancel is 11 and
        // toolbar is 2, arranged in the alphabetical parameter order of the superclass.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.library.common.databinding.LayoutStatusViewBinding) bindings[1];
        // Registers the included binding as a child, so that its rebinds are driven through this
        // parent.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so one call refreshes both the outer bar
        // and the status view.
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
        // Reports pending work when this binding is clean but the child is not.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included status layout follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's flag is cleared, which keeps both layers
        // in step on every frame.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
