/*
 * Declares the binding type for R.layout.fragment_order_item_line, which exposes a single
 * LinearLayout as llItemGoods. The static inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads end in the static bind with the same id. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class FragmentOrderItemLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemGoods;

  /**
   * The only view reference. The subclass fills it from slot 0 of its mapped bindings.
   */
  protected FragmentOrderItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemGoods = llItemGoods;
  }

  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentOrderItemLineBinding>inflateInternal(inflater, R.layout.fragment_order_item_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentOrderItemLineBinding>inflateInternal(inflater, R.layout.fragment_order_item_line, null, false, component);
  }

  public static FragmentOrderItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because fragment_order_item_line is the layout tied to this binding type.
    return (FragmentOrderItemLineBinding)bind(component, view, R.layout.fragment_order_item_line);
  }
}
