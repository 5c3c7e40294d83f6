/*
 * Binding for the fragment_brand layout, exposing two BaseRecyclerView lists and an IndexBarView
 * as final fields. Every inflate overload ends in inflateInternal with R.layout.fragment_brand.
 * The overloads without a component take DataBindingUtil's default. bind wraps an already inflated
 * view. The concrete subclass fills the fields through the protected constructor.
 */
package module.bbmalls.classify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.IndexBarView;
import com.library.common.widget.recyclerview.BaseRecyclerView;

import module.bbmalls.classify.R;

public abstract class FragmentBrandBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView classifyLeftList;

  @NonNull
  public final BaseRecyclerView classifyRightList;

  @NonNull
  public final IndexBarView indexBar;

  protected FragmentBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerView classifyLeftList, BaseRecyclerView classifyRightList,
      IndexBarView indexBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyLeftList = classifyLeftList;
    this.classifyRightList = classifyRightList;
    this.indexBar = indexBar;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged; with attachToRoot true, the root
    // is added to the parent.
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and never attaches, so the caller must add the returned root to a view group.
    return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, null, false, component);
  }

  public static FragmentBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_brand, because the layout id selects which binding is
    // created.
    return (FragmentBrandBinding)bind(component, view, R.layout.fragment_brand);
  }
}
