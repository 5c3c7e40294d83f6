/*
 * Holds typed references to the thirteen views of the confirm-order census layout: two relative
 * layouts, four MoneyTextView fields and seven AppCompat text views. Every reference is final and
 * set once in the constructor. Overloads that take no component pass DataBindingUtil's default
 * component on to the overload that inflates or binds R.layout.layout_confirm_order_census and
 * casts the result. No variables are declared, so all content is written by callers through these
 * fields.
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

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class LayoutConfirmOrderCensusBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout goodsCouponRl;

  @NonNull
  public final RelativeLayout goodsIncomeRl;

  @NonNull
  public final AppCompatTextView goodsTotalCount;

  /**
   * Four amount fields use the MoneyTextView type (total, delivery, coupon and income price),
   * while goodsTotalTaxPrice is a plain AppCompatTextView, so money-specific calls are not
   * available on it.
   */
  @NonNull
  public final MoneyTextView goodsTotalCouponPrice;

  @NonNull
  public final AppCompatTextView goodsTotalCouponPriceDTv;

  @NonNull
  public final MoneyTextView goodsTotalDeliveryPrice;

  @NonNull
  public final MoneyTextView goodsTotalIncomePrice;

  @NonNull
  public final MoneyTextView goodsTotalPrice;

  @NonNull
  public final AppCompatTextView goodsTotalTaxPrice;

  @NonNull
  public final AppCompatTextView orderConfirmItemTotalCouponTitle;

  @NonNull
  public final AppCompatTextView orderConfirmItemTotalDeliveryMoney;

  @NonNull
  public final AppCompatTextView orderConfirmItemTotalGoodsMoney;

  @NonNull
  public final AppCompatTextView orderConfirmItemTotalIncomeTitle;

  /**
   * The thirteen views arrive in alphabetical field order; several share AppCompatTextView or
   * MoneyTextView, so an argument swapped within one type would compile yet store the wrong view.
   */
  protected LayoutConfirmOrderCensusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout goodsCouponRl, RelativeLayout goodsIncomeRl,
      AppCompatTextView goodsTotalCount, MoneyTextView goodsTotalCouponPrice,
      AppCompatTextView goodsTotalCouponPriceDTv, MoneyTextView goodsTotalDeliveryPrice,
      MoneyTextView goodsTotalIncomePrice, MoneyTextView goodsTotalPrice,
      AppCompatTextView goodsTotalTaxPrice, AppCompatTextView orderConfirmItemTotalCouponTitle,
      AppCompatTextView orderConfirmItemTotalDeliveryMoney,
      AppCompatTextView orderConfirmItemTotalGoodsMoney,
      AppCompatTextView orderConfirmItemTotalIncomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCouponRl = goodsCouponRl;
    this.goodsIncomeRl = goodsIncomeRl;
    this.goodsTotalCount = goodsTotalCount;
    this.goodsTotalCouponPrice = goodsTotalCouponPrice;
    this.goodsTotalCouponPriceDTv = goodsTotalCouponPriceDTv;
    this.goodsTotalDeliveryPrice = goodsTotalDeliveryPrice;
    this.goodsTotalIncomePrice = goodsTotalIncomePrice;
    this.goodsTotalPrice = goodsTotalPrice;
    this.goodsTotalTaxPrice = goodsTotalTaxPrice;
    this.orderConfirmItemTotalCouponTitle = orderConfirmItemTotalCouponTitle;
    this.orderConfirmItemTotalDeliveryMoney = orderConfirmItemTotalDeliveryMoney;
    this.orderConfirmItemTotalGoodsMoney = orderConfirmItemTotalGoodsMoney;
    this.orderConfirmItemTotalIncomeTitle = orderConfirmItemTotalIncomeTitle;
  }

  @NonNull
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the parent receives the inflated root; with false it only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_confirm_order_census, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderCensusBinding>inflateInternal(inflater, R.layout.layout_confirm_order_census, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_confirm_order_census, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root must be added to a container by the caller.
    return ViewDataBinding.<LayoutConfirmOrderCensusBinding>inflateInternal(inflater, R.layout.layout_confirm_order_census, null, false, component);
  }

  public static LayoutConfirmOrderCensusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutConfirmOrderCensusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Picks the binding by layout id and casts it, so an already inflated census view can be
    // wrapped without inflating it again.
    return (LayoutConfirmOrderCensusBinding)bind(component, view, R.layout.layout_confirm_order_census);
  }
}
