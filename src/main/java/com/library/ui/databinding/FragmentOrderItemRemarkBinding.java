/*
 * Gives typed access to the container and remark text views of the fragment_order_item_remark
 * layout. It builds that access either by inflating the layout or by attaching to a view already
 * inflated from it. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes the layout id to ViewDataBinding. A
 * concrete subclass finds the views and hands them to the protected constructor, so the public
 * fields are set once and never change.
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

import com.library.ui.R;

public abstract class FragmentOrderItemRemarkBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView goodsRemark;

  /**
   * The views arrive already located by the concrete subclass; _localFieldCount is handed to
   * ViewDataBinding untouched.
   */
  protected FragmentOrderItemRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraintLayout, TextView goodsRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.goodsRemark = goodsRemark;
  }

  @NonNull
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the parent only supplies layout parameters and the new
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemRemarkBinding>inflateInternal(inflater, R.layout.fragment_order_item_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<FragmentOrderItemRemarkBinding>inflateInternal(inflater, R.layout.fragment_order_item_remark, null, false, component);
  }

  public static FragmentOrderItemRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderItemRemarkBinding)bind(component, view, R.layout.fragment_order_item_remark);
  }
  }
