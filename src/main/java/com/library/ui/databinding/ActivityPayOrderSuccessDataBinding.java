/*
 * Binds the activity_pay_order_success layout to typed references: an included title bar, a
 * MoneyTextView for the amount, three detail text views and two action text views. The static
 * inflate and bind methods name R.layout.activity_pay_order_success and delegate to
 * ViewDataBinding. Each overload without a component fills one in from
 * DataBindingUtil.getDefaultComponent().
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
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityPayOrderSuccessDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final TextView btnLookOrder;

  /**
   * MoneyTextView is a widget from the com.library.common module and is a different type from the
   * TextView fields.
   */
  @NonNull
  public final MoneyTextView payMoney;

  @NonNull
  public final TextView payOrderNo;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  /**
   * This is the binding of the included title layout, not a plain view.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The subclass passes 1 for _localFieldCount, which covers the one included binding.
   */
  protected ActivityPayOrderSuccessDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBackToHome,
      TextView btnLookOrder,
      MoneyTextView payMoney,
      TextView payOrderNo,
      TextView payTime,
      TextView payType,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToHome = btnBackToHome;
    this.btnLookOrder = btnLookOrder;
    this.payMoney = payMoney;
    this.payOrderNo = payOrderNo;
    this.payTime = payTime;
    this.payType = payType;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityPayOrderSuccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderSuccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityPayOrderSuccessDataBinding>inflateInternal(inflater, R.layout.activity_pay_order_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOrderSuccessDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderSuccessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityPayOrderSuccessDataBinding>inflateInternal(inflater, R.layout.activity_pay_order_success, null, false, component);
  }

  public static ActivityPayOrderSuccessDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOrderSuccessDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pay_order_success.
    return (ActivityPayOrderSuccessDataBinding)bind(component, view, R.layout.activity_pay_order_success);
  }
}
