/*
 * Concrete withdraw binding: static tables place the included title layout in slot 1 and sixteen
 * id'd views in slots 2 to 17 of an eighteen-entry array, with the root in slot 0. The public
 * constructor runs mapBindings over the root and passes each slot, cast, to the parent
 * constructor. One long holds the dirty state: 0x1 for a title-binding change and 0x2 for a full
 * invalidation. executeBindings clears it and then flushes the title binding, and invalidation and
 * lifecycle calls are forwarded to that child.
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

public class ActivityWithdrawDataBindingImpl extends ActivityWithdrawDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 slots: root 0, include 1 and the sixteen id'd views in 2 to 17.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {1},
        new int[] {com.library.common.R.layout.layout_title});
    // Slot numbers must match the casts in the private constructor; for example
    // R.id.with_draw_money goes to slot 16, read back as withDrawMoney, and R.id.tv_confirm to
    // slot 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_title_withdraw, 2);
    sViewsWithIds.put(R.id.edit_withdraw_type, 3);
    sViewsWithIds.put(R.id.item_title_user_name, 4);
    sViewsWithIds.put(R.id.edit_user_name, 5);
    sViewsWithIds.put(R.id.item_title_account, 6);
    sViewsWithIds.put(R.id.edit_account, 7);
    sViewsWithIds.put(R.id.line_bank, 8);
    sViewsWithIds.put(R.id.rl_bank_layout, 9);
    sViewsWithIds.put(R.id.item_title_bank, 10);
    sViewsWithIds.put(R.id.edit_bank, 11);
    sViewsWithIds.put(R.id.ll_balance, 12);
    sViewsWithIds.put(R.id.tv_balance, 13);
    sViewsWithIds.put(R.id.edit_withdraw_money, 14);
    sViewsWithIds.put(R.id.tv_withdraw_all, 15);
    sViewsWithIds.put(R.id.with_draw_money, 16);
    sViewsWithIds.put(R.id.tv_confirm, 17);
  }

  public ActivityWithdrawDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityWithdrawDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed slot, id 0, for the title binding.
    super(bindingComponent, root, 1
        , (com.library.common.widget.EditTextWithDel) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (com.library.common.widget.EditTextWithDel) bindings[5]
        , (com.library.common.widget.EditTextWithDel) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (com.library.common.widget.MoneyTextView) bindings[16]
        );
    // Clears the tag mapBindings used to find the root view.
    this.llRootView.setTag(null);
    // Makes the title binding a child, so rebinds and lifecycle changes propagate to it.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    // Sets the dirty flags and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x2 replaces any earlier bits and alone is enough for
        // hasPendingBindings to report true.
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
    // Work pending in the child also counts, since executeBindings here is what flushes it.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist on this binding, so any id is reported as accepted and nothing is kept.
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
        // Slot 0 is the title binding; any other slot id returns false.
        return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only BR._all sets 0x1 and requests a rebind; other field ids are ignored.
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
      // Clearing under the lock before binding the child means a change arriving meanwhile sets
      // new bits rather than being wiped.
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
