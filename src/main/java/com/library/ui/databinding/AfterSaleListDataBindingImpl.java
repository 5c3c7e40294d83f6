/*
 * Maps the views of activity_after_sale_list into a four-slot array and wires up its two included
 * bindings, the title bar and the refreshable list. It has no variables, so its binding pass
 * clears its own flags and then runs the toolbar include followed by the refresh include.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass the call on to both includes,
 * so the three bindings stay in step. A whole-object change in an include sets that include's
 * dirty bit through onFieldChange.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.R;
import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.BR;

public class AfterSaleListDataBindingImpl extends AfterSaleListDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root LinearLayout 0, an inner LinearLayout 1, the title include 2 and the
    // refresh include 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The title include sits directly under the root (slot 0) and is stored at slot 2; its layout
    // comes from the common module's R.
    sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    // The refresh include sits inside the inner LinearLayout (slot 1) and is stored at slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"layout_refresh_recycler_view"},
            new int[] {3},
            new int[] {R.layout.layout_refresh_recycler_view});
    // No view is looked up by id; every slot is filled from tags or includes.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public AfterSaleListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AfterSaleListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the refresh include is localFieldId 0 and the toolbar include is 1,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (LayoutRefreshRecyclerViewBinding) bindings[3]
      , (LayoutTitleBinding) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Both includes are registered as child bindings so that they join this binding's rebinding.
    setContainedBinding(this.refreshLayout);
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 2 (0x4), the whole-binding flag; bits 0 and 1 are left for include
        // changes.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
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
    // Returns true if either include still has work, even when this binding's own flags are zero.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (refreshLayout.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Both includes get the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    refreshLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Field 0 is the refresh include; an id outside 0 and 1 returns false.
            return onChangeRefreshLayout((LayoutRefreshRecyclerViewBinding) object, fieldId);
        case 1 :
            return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRefreshLayout(LayoutRefreshRecyclerViewBinding RefreshLayout, int fieldId) {
    // Only BR._all marks the refresh include dirty (0x1); a specific property id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only BR._all marks the toolbar include dirty (0x2).
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing first means an include change that arrives during this pass sets its bit again
        // and triggers another pass.
        mDirtyFlags = 0;
    }
    // The toolbar include runs before the refresh include.
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(refreshLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): refreshLayout
      flag 1 (0x2L): toolbarLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
