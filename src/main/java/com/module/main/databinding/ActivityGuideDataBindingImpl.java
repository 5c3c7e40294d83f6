/*
 * Concrete binding for the guide layout; it only looks up views and binds no variables.
 * mapBindings walks the inflated tree and fills a 7-slot array: slot 0 is the root RelativeLayout,
 * and slots 1 to 6 are the views whose ids are listed in the static table. The private constructor
 * casts each slot to its field type and passes them to the base class. The dirty-flag methods
 * follow the data-binding cycle, but executeBindings only clears the flag because the layout has
 * no expressions.
 */
package com.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.main.R;

public class ActivityGuideDataBindingImpl extends ActivityGuideDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, and the casts in the private
        // constructor depend on it, so a change here must be matched there.
        sViewsWithIds.put(R.id.banner_guide_foreground, 1);
        sViewsWithIds.put(R.id.tv_guide_skip, 2);
        sViewsWithIds.put(R.id.promit_max, 3);
        sViewsWithIds.put(R.id.promit_mini, 4);
        sViewsWithIds.put(R.id.guide_line_view, 5);
        sViewsWithIds.put(R.id.btn_guide_enter, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGuideDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the root at index 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGuideDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and a nonzero value means a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so running a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
