/*
 * Gives typed, non-null handles to the views of the activity_order_confirm layout, plus static
 * factories that produce them. Callers either inflate the layout with an inflate overload or wrap
 * an already inflated root with bind. Both paths go through ViewDataBinding, which builds a
 * concrete subclass whose constructor fills each field once. The two included layouts appear as
 * their own binding objects, not as views.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final MoneyTextView goodsTotalPayPrice;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final AppCompatTextView submitOrder;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Each field is final and set only here, so a subclass must pass the views in this parameter
   * order. _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoneyTextView goodsTotalPayPrice, RelativeLayout llBottom,
      LayoutRecyclerViewBinding recyclerViewLayout, AppCompatTextView submitOrder,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsTotalPayPrice = goodsTotalPayPrice;
    this.llBottom = llBottom;
    this.recyclerViewLayout = recyclerViewLayout;
    this.submitOrder = submitOrder;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; a caller that needs another component has only the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root are not
    // resolved against a container, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_order_confirm layout.
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
