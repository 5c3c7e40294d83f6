/*
 * Typed binding for layout_refresh_recycler_view, exposing the SmartRefreshLayout with id
 * refresh_layout and the RecyclerView with id recycler_view. Every inflate and bind overload ends
 * in ViewDataBinding with that layout's resource id, and the concrete object is built by the
 * module's binder mapper once it has checked the root tag.
 */
package com.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.library.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutRefreshRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected LayoutRefreshRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The fields are final and set once here, so the same two view instances are reachable for the
    // binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<LayoutRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: nothing is attached and the root view gets no parent layout params.
    return ViewDataBinding.<LayoutRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_refresh_recycler_view, null, false, component);
  }

  public static LayoutRefreshRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view's root tag is not the one for layout_refresh_recycler_view.
    return (LayoutRefreshRecyclerViewBinding)bind(component, view, R.layout.layout_refresh_recycler_view);
  }
}
