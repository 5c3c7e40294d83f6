/*
 * Binds the activity_pay_order layout to typed references: an included price block, a list, an
 * included title bar, two order-time text views and a pay view. Two of the fields are bindings of
 * included layouts rather than views. The static inflate and bind methods name
 * R.layout.activity_pay_order and delegate to ViewDataBinding. Each overload without a component
 * fills one in from DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityPayOrderDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderGoodsPriceBinding llMoney;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the title layout, whose class comes from the com.library.common module.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvOrderLeftTime;

  @NonNull
  public final TextView tvOrderLeftTimeFlag;

  @NonNull
  public final TextView tvPay;

  /**
   * The subclass passes 2 for _localFieldCount, one for each included binding.
   */
  protected ActivityPayOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderGoodsPriceBinding llMoney,
      RecyclerView recyclerView,
      LayoutTitleBinding toolbarLayout,
      TextView tvOrderLeftTime,
      TextView tvOrderLeftTimeFlag,
      TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMoney = llMoney;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvOrderLeftTime = tvOrderLeftTime;
    this.tvOrderLeftTimeFlag = tvOrderLeftTimeFlag;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityPayOrderDataBinding>inflateInternal(inflater, R.layout.activity_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityPayOrderDataBinding>inflateInternal(inflater, R.layout.activity_pay_order, null, false, component);
  }

  public static ActivityPayOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pay_order.
    return (ActivityPayOrderDataBinding)bind(component, view, R.layout.activity_pay_order);
  }
}
