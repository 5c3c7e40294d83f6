/*
 * Holds the container, order status and shop name views of the fragment_order_item_title layout.
 * It produces that binding by inflating the layout or by wrapping a view already inflated from it.
 * Component-less overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, where the layout id is passed on to ViewDataBinding. A concrete subclass
 * finds the three views and hands them to the protected constructor, so the fields are fixed for
 * the binding's life.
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

public abstract class FragmentOrderItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView shopName;

  /**
   * Arguments are assigned by position, and orderStatus and shopName are both TextViews, so a
   * subclass that swaps them compiles yet fills the wrong fields.
   */
  protected FragmentOrderItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraintLayout, TextView orderStatus,
      TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.orderStatus = orderStatus;
    this.shopName = shopName;
  }

  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemTitleBinding>inflateInternal(inflater, R.layout.fragment_order_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderItemTitleBinding>inflateInternal(inflater, R.layout.fragment_order_item_title, null, false, component);
  }

  public static FragmentOrderItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderItemTitleBinding)bind(component, view, R.layout.fragment_order_item_title);
  }
  }
