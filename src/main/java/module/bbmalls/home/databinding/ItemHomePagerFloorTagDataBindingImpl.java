/*
 * Concrete binding for the tag item layout, which binds no data. The constructor maps the single
 * root view, clears its tag and marks the binding dirty. executeBindings then only resets the
 * dirty flag, since there is nothing to write to the views.
 */
package module.bbmalls.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHomePagerFloorTagDataBindingImpl extends ItemHomePagerFloorTagDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemHomePagerFloorTagDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans root into an array of one slot; with no includes and no id map, slot 0 is
    // the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemHomePagerFloorTagDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag was only needed to find the view; clearing it stops a later bind() from
    // treating the view as unbound.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1L is the only dirty bit, so hasPendingBindings stays true until executeBindings sets it
      // back to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as accepted while storing nothing, so setVariable calls never fail
    // on this binding.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the same lock as invalidateAll keeps a concurrent invalidate from
      // being lost.
      mDirtyFlags = 0;
    }
  }
}
