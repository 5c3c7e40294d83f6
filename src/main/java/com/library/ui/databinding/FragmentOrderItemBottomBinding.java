/*
 * Declares the binding type for R.layout.fragment_order_item_bottom and holds nine of its views:
 * eight TextViews and one LinearLayout. The protected constructor only stores the references,
 * which the subclass passes in from the mapped view tree. Each inflate overload reaches
 * ViewDataBinding.inflateInternal, and each bind overload reaches the static bind, both with this
 * one layout id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class FragmentOrderItemBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomStatus01;

  @NonNull
  public final TextView bottomStatus02;

  @NonNull
  public final TextView bottomStatus03;

  @NonNull
  public final TextView goodsDec;

  @NonNull
  public final TextView goodsTotalPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Parameters are in alphabetical field-name order. The subclass must match this order, not the
   * order of the views in the layout.
   */
  protected FragmentOrderItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomStatus01,
      TextView bottomStatus02,
      TextView bottomStatus03,
      TextView goodsDec,
      TextView goodsTotalPrice,
      LinearLayout llBottom,
      TextView tvFeeText,
      TextView tvPhone,
      TextView tvSymbol) {
    // The local field count is passed through unchanged. The subclass supplies 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatus01 = bottomStatus01;
    this.bottomStatus02 = bottomStatus02;
    this.bottomStatus03 = bottomStatus03;
    this.goodsDec = goodsDec;
    this.goodsTotalPrice = goodsTotalPrice;
    this.llBottom = llBottom;
    this.tvFeeText = tvFeeText;
    this.tvPhone = tvPhone;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentOrderItemBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentOrderItemBottomBinding>inflateInternal(inflater, R.layout.fragment_order_item_bottom, null, false, component);
  }

  public static FragmentOrderItemBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because fragment_order_item_bottom is the layout tied to this binding type.
    return (FragmentOrderItemBottomBinding)bind(component, view, R.layout.fragment_order_item_bottom);
  }
}
