/*
 * Holds typed references to the two text views of the order goods price layout, and supplies
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_order_goods_price, so the data binding framework picks the concrete instance for
 * that layout id.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutOrderGoodsPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsTotalPrice;

  @NonNull
  public final TextView tvSymbol;

  /**
   * A subclass passes in the views after it has found them in the inflated hierarchy, and
   * _localFieldCount goes to the base class unchanged.
   */
  protected LayoutOrderGoodsPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsTotalPrice, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsTotalPrice = goodsTotalPrice;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderGoodsPriceBinding>inflateInternal(inflater, R.layout.layout_order_goods_price, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is returned detached and its XML layout params are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderGoodsPriceBinding>inflateInternal(inflater, R.layout.layout_order_goods_price, null, false, component);
  }

  public static LayoutOrderGoodsPriceBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere and only the typed view references
    // are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderGoodsPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderGoodsPriceBinding)bind(component, view, R.layout.layout_order_goods_price);
  }
}
