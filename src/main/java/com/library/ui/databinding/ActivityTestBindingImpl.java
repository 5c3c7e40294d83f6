/*
 * Binds one ShopOrderBean to the layout's single text view, tese, and shows the bean's goods name
 * there. Setting the bean through setVariable or setBindingItemData stores it, ORs in flag 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock, and it
 * writes the text when either the bean flag or the whole-binding flag 0x2 is set. No field of the
 * bean is registered for observation, and onFieldChange always returns false.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.ui.BR;
import com.library.ui.bean.ShopOrderBean;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null: the layout has no includes and no views mapped by id, so the two slots
    // (root 0, tese 1) are filled from binding tags alone.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which matches onFieldChange ignoring every call.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the mapping tag on tese as well as on the root.
    this.tese.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the whole-binding flag 0x2 is set here; the bean flag 0x1 is left clear, but the
        // 0x3 mask in executeBindings still matches.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller learns that this binding does not take
    // it.
    if (BR.BindingItemData == variableId) {
      setBindingItemData((ShopOrderBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBindingItemData(@Nullable ShopOrderBean BindingItemData) {
    this.mBindingItemData = BindingItemData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies anyone observing this binding that BindingItemData changed, before the rebind runs.
    notifyPropertyChanged(BR.BindingItemData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared as one step under the lock, so a bean set during the pass
    // sets a fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ShopOrderBean BindingItemData = mBindingItemData;
    java.lang.String androidxDatabindingEmptyString = null;
    java.lang.String BindingItemDataGoodsName = null;

    // 0x3 combines the bean flag and the whole-binding flag. Example: right after construction the
    // flags are 0x2, and 0x2 & 0x3 = 2, so the text is written even though no bean has been set
    // yet.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the name stays null, so the text view is given null text.
            if (BindingItemData != null) {
                // read BindingItemData.goodsName
                BindingItemDataGoodsName = BindingItemData.getGoodsName();
            }

            androidxDatabindingEmptyString = BindingItemDataGoodsName;
    }
    // This uses the same mask as above, so the text is written exactly when the name was read.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tese, androidxDatabindingEmptyString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): BindingItemData
      flag 1 (0x2L): null
    flag mapping end*/
}
