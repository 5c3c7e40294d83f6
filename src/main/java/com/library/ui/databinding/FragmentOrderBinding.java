/*
 * Declares the binding type for R.layout.fragment_order_pager and exposes that layout's included
 * refresh-list binding as refreshLayout. The static entry points create an instance. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that one layout id, and each bind overload
 * ends in the static bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;
import com.library.ui.R;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, assigned once by the subclass constructor from its mapped
   * slot.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshRecyclerViewBinding refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order_pager, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from fragment_order_pager, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is fragment_order_pager, whose binding class is
    // this type.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order_pager);
  }
}
