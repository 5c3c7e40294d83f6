/*
 * Typed binding for layout_recycler_view whose only view reference is the RecyclerView with id
 * recycler_view. Every inflate and bind overload ends in ViewDataBinding with that layout's
 * resource id, and the concrete object comes from the module's binder mapper.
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

public abstract class LayoutRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; root supplies layout params and
    // becomes the parent when attachToRoot is true.
    return ViewDataBinding.<LayoutRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout params and is not attached.
    return ViewDataBinding.<LayoutRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_recycler_view, null, false, component);
  }

  public static LayoutRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_recycler_view; the mapper rejects any other
    // tag.
    return (LayoutRecyclerViewBinding)bind(component, view, R.layout.layout_recycler_view);
  }
}
