/*
 * Concrete recharge binding: static tables place the included title layout in slot 1 and ten id'd
 * views in slots 2 to 10 of an eleven-entry array, with the root in slot 0. The public constructor
 * runs mapBindings with these tables and passes each slot, cast, to the parent constructor. One
 * long tracks dirtiness: 0x1 marks a title-binding change and 0x2 a full invalidation.
 * executeBindings clears the flags, then flushes the title binding, and invalidation and lifecycle
 * calls are forwarded to that child.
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
import module.bbmalls.me.R;

public class ActivityRechargeDataBindingImpl extends ActivityRechargeDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 is the number of slots; the include is declared inside slot 0, the root, and occupies
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {1},
        new int[] {com.library.common.R.layout.layout_title});
    // These slot numbers must match the indices cast in the private constructor; for example
    // R.id.cb_alipay goes to slot 3, which is read back as cbAlipay.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_alipay, 2);
    sViewsWithIds.put(R.id.cb_alipay, 3);
    sViewsWithIds.put(R.id.ll_weixin, 4);
    sViewsWithIds.put(R.id.cb_wechat_pay, 5);
    sViewsWithIds.put(R.id.pay_order_bind_bank, 6);
    sViewsWithIds.put(R.id.cb_off_line_recharge, 7);
    sViewsWithIds.put(R.id.tv_balance, 8);
    sViewsWithIds.put(R.id.edit_recharge_money, 9);
    sViewsWithIds.put(R.id.tv_confirm, 10);
  }

  public ActivityRechargeDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityRechargeDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observable slot, id 0, which onFieldChange uses for the
    // title binding.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.CheckBox) bindings[5]
        , (com.library.common.widget.EditTextWithDel) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tag mapBindings used to locate the root view.
    this.llRootView.setTag(null);
    // Registers the title binding as a child, so rebinding and lifecycle changes reach it.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    // Marks everything dirty, so a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment: a pending 0x1 bit is replaced by 0x2, which still counts as pending in
        // hasPendingBindings.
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
    // Pending work in the child counts too, since only executeBindings here flushes it.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding holds no variables, so every id is reported as accepted and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 is the only observed slot, the title binding; any other id returns false.
        return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only a whole-object change (BR._all) sets 0x1 and asks for a rebind; other field ids return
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
      // Flags are cleared under the lock before the child is bound, so a change during
      // executeBindingsOn sets new bits instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
