/*
 * Concrete binding that copies the name of a HomePagerDataListBean into themePromotionText. The
 * constructor maps the views and marks everything dirty. setDataBindBean, reached directly or
 * through setVariable, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the dirty bits under the lock, then sets the text when either bit is present.
 * Field changes inside the bean are not observed, so the text only refreshes when the bean is set
 * again or invalidateAll is called.
 */
package module.bbmalls.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import module.bbmalls.home.BR;
import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePagerDataListBean;

public class ItemHomePagerMenuGridDataBindingImpl extends ItemHomePagerMenuGridDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps theme_promotion_img to slot 2 of the three-slot array; slot 0 is the root and slot 1 is
   * the text view, found through its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.theme_promotion_img, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemHomePagerMenuGridDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHomePagerMenuGridDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 is the image and index 1 the text; a change to the id map must keep these indexes in
    // step.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.themePromotionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the "everything" bit, so the first executeBindings passes the 0x3 mask and writes a
      // null name even before a bean is set.
      mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.dataBindBean is accepted; any other id returns false and leaves the bean unchanged.
    if (BR.dataBindBean == variableId) {
      setDataBindBean((HomePagerDataListBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDataBindBean(@Nullable HomePagerDataListBean DataBindBean) {
    this.mDataBindBean = DataBindBean;
    synchronized(this) {
      // Example: after the constructor the flags are 0x2; setting a bean ORs in 0x1, giving 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dataBindBean);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means a bean set during binding raises a bit again and
      // triggers a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataBindBeanName = null;
    module.bbmalls.home.bean.HomePagerDataListBean dataBindBean = mDataBindBean;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves dataBindBeanName null, so the text view is set to null and shows no
        // text.
        if (dataBindBean != null) {
          // read dataBindBean.name
          dataBindBeanName = dataBindBean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themePromotionText, dataBindBeanName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field triggers a rebind; only explicit set or invalidate
    // calls do.
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): dataBindBean
        flag 1 (0x2L): null
      flag mapping end*/
}
