/*
 * Exposes non-null handles to the views of activity_order_confirm_child, with static factories
 * that inflate or bind that layout. The handles are a text view, a bottom RelativeLayout, and the
 * title and recycler-view includes as nested bindings. Both inflate and bind go through
 * ViewDataBinding, which supplies a subclass that fills each final field once in its constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityOrderConfirmChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Arguments must come in this order. The subclass passes 2 as the local field count, one per
   * include.
   */
  protected ActivityOrderConfirmChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, RelativeLayout llBottom,
      LayoutRecyclerViewBinding recyclerViewLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llBottom = llBottom;
    this.recyclerViewLayout = recyclerViewLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, the same one the single-argument inflate uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_order_confirm_child into root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityOrderConfirmChildBinding>inflateInternal(inflater, R.layout.activity_order_confirm_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityOrderConfirmChildBinding>inflateInternal(inflater, R.layout.activity_order_confirm_child, null, false, component);
  }

  public static ActivityOrderConfirmChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an activity_order_confirm_child layout.
    return (ActivityOrderConfirmChildBinding)bind(component, view, R.layout.activity_order_confirm_child);
  }
}
