/*
 * Exposes the two included layouts of activity_after_sale_list, a title bar and a refreshable
 * list, as binding objects. It also offers static factories that inflate the layout or attach to a
 * view already inflated from it. Each overload without a component sends DataBindingUtil's default
 * component to a deprecated overload, which passes R.layout.activity_after_sale_list to
 * ViewDataBinding. A concrete subclass supplies both include bindings once through the protected
 * constructor.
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
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class AfterSaleListDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Note that the parameter order is refreshLayout then toolbarLayout; the Impl passes its slots 3
   * and 2 in that order.
   */
  protected AfterSaleListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshRecyclerViewBinding refreshLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<AfterSaleListDataBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, root, attachToRoot, component);
  }

  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AfterSaleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply.
    return ViewDataBinding.<AfterSaleListDataBinding>inflateInternal(inflater, R.layout.activity_after_sale_list, null, false, component);
  }

  public static AfterSaleListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AfterSaleListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_after_sale_list.
    return (AfterSaleListDataBinding)bind(component, view, R.layout.activity_after_sale_list);
  }
}
