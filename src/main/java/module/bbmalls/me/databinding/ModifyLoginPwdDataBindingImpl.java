/*
 * Concrete binding for activity_modify_login_pwd that holds no variables or expressions; its only
 * work is to locate views and drive the two included bindings. At construction, mapBindings walks
 * the inflated tree once and fills a 17-slot array from the static include and id tables. The
 * slots are then handed to the parent constructor, and the included bindings are registered as
 * children. A dirty-flag long records pending work: invalidateAll and the child change callbacks
 * set bits, hasPendingBindings reads them, and executeBindings clears them and cascades into both
 * children.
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

public class ModifyLoginPwdDataBindingImpl extends ModifyLoginPwdDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 17 slots are: 0 for the root LinearLayout, 1 for the inner LinearLayout, 2 for the title
    // include, 3 for the button include, and 4 through 16 for the id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The layout_title include sits inside slot 0 and is bound into slot 2. Likewise, the
    // layout_common_button include sits inside slot 1 and goes to slot 3.
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {2},
        new int[] {com.library.common.R.layout.layout_title});
    sIncludes.setIncludes(1, 
        new String[] {"layout_common_button"},
        new int[] {3},
        new int[] {com.library.ui.R.layout.layout_common_button});
    // Maps each view id to its slot. These numbers must match the indices the private constructor
    // reads; for example, edit_password goes to 12, which becomes editPassword.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(module.bbmalls.me.R.id.rl_old, 4);
    sViewsWithIds.put(module.bbmalls.me.R.id.item_title_old, 5);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_account_old, 6);
    sViewsWithIds.put(module.bbmalls.me.R.id.rl_account, 7);
    sViewsWithIds.put(module.bbmalls.me.R.id.item_title_account, 8);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_account, 9);
    sViewsWithIds.put(module.bbmalls.me.R.id.rl_pwd, 10);
    sViewsWithIds.put(module.bbmalls.me.R.id.item_title_password, 11);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_password, 12);
    sViewsWithIds.put(module.bbmalls.me.R.id.rl_code, 13);
    sViewsWithIds.put(module.bbmalls.me.R.id.edit_code, 14);
    sViewsWithIds.put(module.bbmalls.me.R.id.iv_auth_code, 15);
    sViewsWithIds.put(module.bbmalls.me.R.id.tv_code, 16);
  }
  /**
   * Neither LinearLayout is exposed by the parent class, so they are held only here.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ModifyLoginPwdDataBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the resolved array, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ModifyLoginPwdDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, in step with onFieldChange, where field 0 is toolbarLayout and
    // field 1 is btnConfirmLayout. The casts follow the parent's parameter order, not slot order.
    super(bindingComponent, root, 2
      , (com.library.ui.databinding.LayoutCommonButtonBinding) bindings[3]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[14]
      , (android.widget.EditText) bindings[12]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[13]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[10]
      , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
      , (com.library.ui.widget.CountDownTimerTextView) bindings[16]
      );
    // Registers the included button binding as a child, so its rebinds are scheduled through this
    // binding.
    setContainedBinding(this.btnConfirmLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that located this view during mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbarLayout);
    // Tags the root with this binding so a later lookup on the same view can find it.
    setRootTag(root);
    // Field initializers run right after super returns, so this call replaces the starting
    // all-ones mDirtyFlags with 0x4 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit (flag 2); the children are invalidated directly below
        // rather than through bits 0 and 1.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    btnConfirmLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked under the lock; the children are queried afterwards, outside it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (btnConfirmLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are held here, so every id is reported as handled and nothing is stored or
    // marked dirty.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    btnConfirmLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the title binding and field 1 the button binding; any other id falls through to
    // false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeBtnConfirmLayout((com.library.ui.databinding.LayoutCommonButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any specific property id returns false
    // and leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnConfirmLayout(com.library.ui.databinding.LayoutCommonButtonBinding BtnConfirmLayout, int fieldId) {
    // Same rule as the title callback, but it sets bit 0x2.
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
      // Flags are reset before any work, and none is read, because the only work is to execute the
      // children: the title first, then the button.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(btnConfirmLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): btnConfirmLayout
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
