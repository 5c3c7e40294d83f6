/*
 * Binds the activity_pay_order_item layout to typed references for a check box, a divider view, an
 * inner row container, an icon and two text views. The static inflate and bind methods name
 * R.layout.activity_pay_order_item and delegate to ViewDataBinding. Each overload without a
 * component fills one in from DataBindingUtil.getDefaultComponent().
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class ActivityPayOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbBalance;

  /**
   * This is typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * This is a container found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llItemView;

  @NonNull
  public final ImageView payIconLogo;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView tvBalance;

  /**
   * The subclass passes 0 for _localFieldCount because it has no included bindings to observe.
   */
  protected ActivityPayOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbBalance,
      View line,
      LinearLayout llItemView,
      ImageView payIconLogo,
      TextView payName,
      TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBalance = cbBalance;
    this.line = line;
    this.llItemView = llItemView;
    this.payIconLogo = payIconLogo;
    this.payName = payName;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityPayOrderItemBinding>inflateInternal(inflater, R.layout.activity_pay_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityPayOrderItemBinding>inflateInternal(inflater, R.layout.activity_pay_order_item, null, false, component);
  }

  public static ActivityPayOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pay_order_item.
    return (ActivityPayOrderItemBinding)bind(component, view, R.layout.activity_pay_order_item);
  }
}
