/*
 * Maps the inflated activity_search views into the fields of its base class and forwards rebinding
 * to the included search bar binding. It declares no variables of its own, so a binding pass only
 * clears its flags and runs the include. Two static tables tell mapBindings where each view lands
 * in a nine-slot array. The constructor then casts those slots to fields, registers the include
 * and marks everything dirty so that a first pass is scheduled. mDirtyFlags is read and written
 * under the instance lock because change callbacks and binding passes both touch it.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.BR;
import com.library.ui.R;
import com.library.ui.widget.tagFlow.TagFlowLayout;

public class ActivitySearchDataBindingImpl extends ActivitySearchDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: the root at 0, the include at 1 and the seven id-mapped views at 2 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include inside the root (slot 0) uses layout_title_search_bar and is stored at slot 1,
    // so bindings[1] holds a binding object, not a View.
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_search_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_search_bar});
    // Maps each view id to its slot in the bindings array; the constructor's casts depend on these
    // slot numbers matching.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.img_clear_history, 4);
    sViewsWithIds.put(R.id.tag_flow_history, 5);
    sViewsWithIds.put(R.id.tv_empty_his, 6);
    sViewsWithIds.put(R.id.tv_hot_word_search, 7);
    sViewsWithIds.put(R.id.tag_flow_hot, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySearchDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivitySearchDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the search bar include, which appears as localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (ImageView) bindings[4]
      , (BaseRecyclerView) bindings[2]
      , (NestedScrollView) bindings[3]
      , (LayoutTitleSearchBarBinding) bindings[1]
      , (TagFlowLayout) bindings[5]
      , (TagFlowLayout) bindings[8]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that was used while mapping, so the root view keeps no leftover binding tag.
    this.mboundView0.setTag(null);
    // Registers the include as a child binding so that it takes part in this binding's rebinding.
    setContainedBinding(this.searchBarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with only bit 1 (0x2), the whole-binding flag, instead of OR-ing it
        // in.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated as well, so a full rebind also refreshes the search bar's views.
    searchBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, so this returns true even when this
    // binding's own flags are zero.
    if (searchBarLayout.hasPendingBindings()) {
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
    super.setLifecycleOwner(lifecycleOwner);
    searchBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the search bar binding; any other id falls through to false.
            return onChangeSearchBarLayout((LayoutTitleSearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchBarLayout(LayoutTitleSearchBarBinding SearchBarLayout, int fieldId) {
    // Only a whole-object change (BR._all) marks the include dirty with 0x1; a specific property
    // id returns false and requests nothing.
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
        // Flags are cleared before the include runs, so a change that arrives during the pass sets
        // a bit again and leads to another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(searchBarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchBarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
