/*
 * Binding for the fragment_category layout, exposing its left and right BaseRecyclerView lists as
 * final fields. Every inflate overload ends in inflateInternal with R.layout.fragment_category.
 * The overloads without a component use DataBindingUtil's default component. bind wraps an already
 * inflated view. The fields are filled through the protected constructor by the concrete subclass
 * DataBinding creates.
 */
package module.bbmalls.classify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.recyclerview.BaseRecyclerView;

import module.bbmalls.classify.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView classifyLeftList;

  @NonNull
  public final BaseRecyclerView classifyRightList;

  /**
   * The list views are handed in by the subclass after it finds them in the inflated layout.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerView classifyLeftList, BaseRecyclerView classifyRightList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyLeftList = classifyLeftList;
    this.classifyRightList = classifyRightList;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are forwarded unchanged.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and never attaches, so the caller must add the returned root to a view group
    // itself.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_category; the layout id selects the binding type.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
