/*
 * Exposes the shop name text view of the fragment_order_item_split_tip layout. It creates that
 * binding by inflating the layout or by binding to a view already inflated from it. Overloads
 * without a component supply DataBindingUtil's default component and delegate to their deprecated
 * counterparts, which name the layout id to ViewDataBinding. The concrete subclass locates the
 * view and passes it through the protected constructor, after which shopName is fixed.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class FragmentOrderItemSplitTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView shopName;

  protected FragmentOrderItemSplitTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopName = shopName;
  }

  @NonNull
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the caller, decides which views exist; attachToRoot true adds the
    // inflated tree to root at once.
    return ViewDataBinding.<FragmentOrderItemSplitTipBinding>inflateInternal(inflater, R.layout.fragment_order_item_split_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemSplitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemSplitTipBinding>inflateInternal(inflater, R.layout.fragment_order_item_split_tip, null, false, component);
  }

  public static FragmentOrderItemSplitTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemSplitTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding over an existing view hierarchy rather than inflating a new one, looking
    // it up by this layout id.
    return (FragmentOrderItemSplitTipBinding)bind(component, view, R.layout.fragment_order_item_split_tip);
  }
  }
