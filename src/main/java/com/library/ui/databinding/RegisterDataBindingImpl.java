/*
 * Binds a layout whose LinearLayout root holds form views plus two included child bindings, one
 * title layout and one privacy layout. The binding declares no variables of its own. Its work is
 * keeping the two children in step with it: invalidation, pending checks, lifecycle owner and
 * binding passes are all forwarded to both children. The children are also observed as local
 * fields 0 and 1, so a full change in either sets that child's own dirty bit.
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

public class RegisterDataBindingImpl extends RegisterDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots cover indices 0 to 10. Two of them (5 and 9) hold included bindings instead of
        // plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Includes sit directly under slot 0, the root. layout_title goes to slot 9 and
        // layout_privacy to slot 5, each inflated from its own library's layout resource.
        sIncludes.setIncludes(0
            , new String[] {"layout_title", "layout_privacy"}
            , new int[] {9, 5}
            , new int[] {com.library.common.R.layout.layout_title, com.library.ui.R.layout.layout_privacy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next_step, 1);
        sViewsWithIds.put(R.id.edit_account, 2);
        sViewsWithIds.put(R.id.edit_layout, 3);
        sViewsWithIds.put(R.id.edit_pwd, 4);
        // Index 5 is skipped in this list because the privacy include already occupies it, and
        // index 9 is skipped for the title include.
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.ll_pwd_msg_layout, 7);
        sViewsWithIds.put(R.id.temp_view, 8);
        sViewsWithIds.put(R.id.tv_code, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RegisterDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must exceed the highest index used, 10 for tv_code.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RegisterDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are declared: id 0 watches includeLayoutPrivacy and id 1 watches
        // toolbarLayout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.library.common.widget.EditTextWithDel) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.library.common.widget.EditTextWithDel) bindings[4]
            , (com.library.ui.databinding.LayoutPrivacyBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[9]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[10]
            );
        // Registers both children as contained bindings so that changes in them reach
        // onFieldChange with ids 0 and 1.
        setContainedBinding(this.includeLayoutPrivacy);
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "all" bit; 0x1 and 0x2 are reserved for the privacy and toolbar
                // children.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh of this layout also refreshes both
        // includes.
        includeLayoutPrivacy.invalidateAll();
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
        // Pending work in either child counts as pending work here, even when this binding's own
        // flags are 0.
        if (includeLayoutPrivacy.hasPendingBindings()) {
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
        // The same owner is passed down so the included bindings follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutPrivacy.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR._all change in the toolbar arrives as localFieldId 1 and sets bit 0x2. Any
        // id other than 0 or 1 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutPrivacy((com.library.ui.databinding.LayoutPrivacyBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutPrivacy(com.library.ui.databinding.LayoutPrivacyBinding includeLayoutPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) marks the privacy child dirty; a change
                    // to a single field id returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule for the toolbar child, with its own bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No local expressions are bound, so the pass consists of running each child's pending
        // bindings, privacy first and then the toolbar.
        executeBindingsOn(includeLayoutPrivacy);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
