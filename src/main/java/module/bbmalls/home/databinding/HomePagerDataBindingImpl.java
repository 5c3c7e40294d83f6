/*
 * Concrete binding for fragment_home_page. It maps the inflated view tree into a 21-slot array,
 * hands the named views to the parent constructor, and keeps the root FrameLayout, an inner
 * LinearLayout and the included status-view binding for itself. It declares no variables or
 * observed fields, so its binding work consists of forwarding invalidation, the lifecycle owner
 * and pending-binding checks to the included layout. mDirtyFlags serves as a one-bit pending
 * marker, read and written inside synchronized blocks.
 */
package module.bbmalls.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.R;

public class HomePagerDataBindingImpl extends HomePagerDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the LinearLayout, contains a single include of layout_status_view whose binding is
    // placed in slot 2; the size of 21 covers slots 0 through 20.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
        new String[] {"layout_status_view"},
        new int[] {2},
        new int[] {com.library.common.R.layout.layout_status_view});
    // Maps each view id to its slot in the bindings array; for example, R.id.appbar_layout goes to
    // 16, which the private constructor casts to AppBarLayout and passes first to the parent.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.main_back_img2, 3);
    sViewsWithIds.put(R.id.main_toolbar, 4);
    sViewsWithIds.put(R.id.main_top_logo, 5);
    sViewsWithIds.put(R.id.frame_msg, 6);
    sViewsWithIds.put(R.id.notif_img, 7);
    sViewsWithIds.put(R.id.tv_msg_num, 8);
    sViewsWithIds.put(R.id.main_search_layout, 9);
    sViewsWithIds.put(R.id.main_search_back, 10);
    sViewsWithIds.put(R.id.main_search_icon, 11);
    sViewsWithIds.put(R.id.tv_default_word, 12);
    sViewsWithIds.put(R.id.marqueenView, 13);
    sViewsWithIds.put(R.id.main_search_camera, 14);
    sViewsWithIds.put(R.id.smart_refresh, 15);
    sViewsWithIds.put(R.id.appbar_layout, 16);
    sViewsWithIds.put(R.id.main_recycler_view, 17);
    sViewsWithIds.put(R.id.magic_indicator, 18);
    sViewsWithIds.put(R.id.floorPager, 19);
    sViewsWithIds.put(R.id.recycler_view, 20);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.library.common.databinding.LayoutStatusViewBinding mboundView11;
  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to 1, and
   * executeBindings clears it to 0.
   */
  private  long mDirtyFlags = -1L;

  public HomePagerDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 21-slot array from root, using sIncludes for the included layout and
    // sViewsWithIds for the named views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private HomePagerDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[16]
        , (androidx.viewpager2.widget.ViewPager2) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.view.View) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.library.common.widget.marqueen.MarqueenView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView) bindings[20]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tags on the root and the inner layout that were used while the views were mapped
    // into slots.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.library.common.databinding.LayoutStatusViewBinding) bindings[2];
    // Registers the included status-view binding as a child, so that it takes part in this
    // binding's rebinds.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit under the lock, so a concurrent executeBindings cannot interleave
        // with the write.
        mDirtyFlags = 0x1L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately from
    // this flag.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if this binding's flag is set or the included one has work; for
      // example, with flags at 0 but the status view invalidated, the method still returns true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout uses the same lifecycle owner as this binding.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores no variable; it returns true for every id and leaves the state unchanged.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is cleared before the work runs, so an invalidateAll that arrives during
      // execution sets it again and is not lost.
      mDirtyFlags = 0;
    }
    // Only the included status-view binding has bindings to run here.
    executeBindingsOn(mboundView11);
  }
}
