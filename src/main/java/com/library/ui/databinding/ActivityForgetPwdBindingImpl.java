/*
 * Ties the forget-password layout's inflated views to the typed fields of its abstract binding,
 * and passes rebind work to the included title binding. The public constructor has mapBindings
 * walk the root into a 14-slot array, using sIncludes and sViewsWithIds to place each view. The
 * private constructor casts each slot into a superclass field. No expressions are bound here, so
 * invalidation, pending checks, lifecycle and execution mostly delegate to toolbarLayout.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.ui.BR;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the size given to mapBindings; slot 0 is the root LinearLayout,
        // which declares the included layout_title whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Each id maps to a fixed slot that the private constructor reads back by the same index,
        // so changing one side alone casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.tv_title, 2);
        sViewsWithIds.put(com.library.ui.R.id.rl_account, 3);
        sViewsWithIds.put(com.library.ui.R.id.edit_account, 4);
        sViewsWithIds.put(com.library.ui.R.id.rl_code, 5);
        sViewsWithIds.put(com.library.ui.R.id.edit_code, 6);
        sViewsWithIds.put(com.library.ui.R.id.tv_code, 7);
        sViewsWithIds.put(com.library.ui.R.id.rl_pwd, 8);
        sViewsWithIds.put(com.library.ui.R.id.edit_new_pwd, 9);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes_pwd, 10);
        sViewsWithIds.put(com.library.ui.R.id.edit_confirm_pwd, 11);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes_pwd_sure, 12);
        sViewsWithIds.put(com.library.ui.R.id.tv_sure, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, which is toolbarLayout as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (com.library.ui.widget.CountDownTimerTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes reach onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x2 alone; bit 0x1 marks
                // toolbarLayout changes.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's own flags are set or the included title still has work.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change marks bit 0x1; field-level changes of the title binding are
        // reported as unhandled.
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
            // No local expressions read the flags, so they are cleared at once and the only work
            // is running the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
