/*
 * Concrete binding for activity_modify_pay_pwd that holds no variables; its only bound content is
 * the included title bar. The constructor resolves a 10-slot array through mapBindings from the
 * static include and id tables, passes the slots to the parent, and registers the title binding as
 * a child. A dirty-flag long with two bits in use tracks pending work. invalidateAll and the
 * title's change callback set bits, hasPendingBindings checks them and the child, and
 * executeBindings clears them and runs the title binding.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import module.bbmalls.me.BR;

public class ModifyPayDataBindingImpl extends ModifyPayDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 10 slots are: 0 for the root LinearLayout, 1 for the title include, and 2 through 9 for
    // the id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The title include sits directly inside slot 0, the root, and is bound into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {1},
        new int[] {com.library.common.R.layout.layout_title});
    // Each id maps to the slot the private constructor reads; for example, edit_password goes to
    // 8, which becomes the parent's editPassword.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(module.bbmalls.me.R.id.rl__account, 2);
    sViewsWithIds.put(module.bbmalls.me.R.id.item_title_account, 3);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_account, 4);
    sViewsWithIds.put(module.bbmalls.me.R.id.line, 5);
    sViewsWithIds.put(module.bbmalls.me.R.id.rl_pwd, 6);
    sViewsWithIds.put(module.bbmalls.me.R.id.item_title_password, 7);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_password, 8);
    sViewsWithIds.put(module.bbmalls.me.R.id.btn_confirm, 9);
  }
  /**
   * The root layout is kept only here, because the parent class exposes no field for it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ModifyPayDataBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ModifyPayDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count: one observed field for the title binding, which onFieldChange
    // handles as id 0. The casts follow the parent's parameter order, which is why slot 9, the
    // button, comes first.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[9]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[7]
      , (android.view.View) bindings[5]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[6]
      , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapping.
    this.mboundView0.setTag(null);
    // Registers the title binding as a child so rebinds cascade into it.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    // Runs after the field initializer, so the initial all-ones flags become 0x2 and a rebind is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1, the invalidate-all bit; the title is invalidated directly instead of
        // through bit 0.
        mDirtyFlags = 0x2L;
    }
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
    // With no own flags pending, the answer depends on the title binding alone.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are held, so any id is accepted and ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only BR._all sets bit 0x1; a change to a single property id leaves the flags unchanged.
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
      // Reset before running the title, so this binding reports no pending work afterwards unless
      // the child itself still has some.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
