/*
 * Declares non-null handles to the views of activity_order_details, plus static factories that
 * inflate or bind that layout through ViewDataBinding. The fields hold order text views, eight
 * MoneyTextView amounts, row and bottom containers, an ImageView, and three nested bindings for
 * the address, title and recycler-view includes. A concrete subclass resolves the views and passes
 * them to the constructor, which assigns each final field once. After that, callers read and
 * change the views directly.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * Fields are public and final, so callers reach each view directly. No code in this class
   * refreshes them, so text or visibility set on a view stays until a caller changes it.
   */
  @NonNull
  public final TextView btnLookReturnMoney;

  @NonNull
  public final TextView btnStatus01;

  @NonNull
  public final TextView btnStatus02;

  @NonNull
  public final RelativeLayout couponRl;

  /**
   * Typed as MoneyTextView, as are the other goods amounts and orderRealPayment; the layout must
   * declare that widget at these ids or the subclass's casts fail.
   */
  @NonNull
  public final MoneyTextView goodsAllMoney;

  @NonNull
  public final MoneyTextView goodsCouponMoney;

  @NonNull
  public final MoneyTextView goodsCustomerRealMoney;

  @NonNull
  public final MoneyTextView goodsDeliveryMoney;

  @NonNull
  public final MoneyTextView goodsIncomeMoney;

  @NonNull
  public final MoneyTextView goodsTaxMoney;

  @NonNull
  public final MoneyTextView goodsTotalMoney;

  /**
   * A nested binding, not a view: its own fields reach the address layout's views. Unlike the
   * title and recycler-view bindings, its type comes from this package rather than
   * com.library.common.
   */
  @NonNull
  public final LayoutAddressBinding includeLayoutAddress;

  @NonNull
  public final TextView itemTitleOrderCreateTime;

  @NonNull
  public final TextView itemTitleOrderDealNo;

  @NonNull
  public final TextView itemTitleOrderNo;

  @NonNull
  public final TextView itemTitleOrderPayTime;

  /**
   * llBottom is a LinearLayout here but a RelativeLayout in both confirm bindings, so code shared
   * across these screens cannot assume one type.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderDealNo;

  @NonNull
  public final TextView orderExplain;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderPayTime;

  @NonNull
  public final TextView orderPayType;

  @NonNull
  public final MoneyTextView orderRealPayment;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ImageView orderStatusIcon;

  /**
   * Nested binding for the recycler-view include, the same type the confirm bindings use.
   */
  @NonNull
  public final LayoutRecyclerViewBinding recyclerViewLayout;

  @NonNull
  public final RelativeLayout rlDealNoLayout;

  @NonNull
  public final RelativeLayout rlFirstRaiseAmount;

  @NonNull
  public final RelativeLayout rlGoodsCustomerRealLayout;

  @NonNull
  public final RelativeLayout rlGoodsIncomeLayout;

  @NonNull
  public final RelativeLayout rlGoodsTaxLayout;

  @NonNull
  public final RelativeLayout rlOrderPayTypeLayout;

  @NonNull
  public final RelativeLayout rlOrderRealPaymentLayout;

  @NonNull
  public final RelativeLayout rlOrderTotalLayout;

  @NonNull
  public final RelativeLayout rlPayTimeLayout;

  @NonNull
  public final RelativeLayout rlSecondRaiseAmount;

  /**
   * Binding for the title include; reach the title views through its own fields.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvFirstRaiseAmount;

  /**
   * The only AppCompatTextView field; the other text fields are plain TextView or MoneyTextView.
   */
  @NonNull
  public final AppCompatTextView tvLogistics;

  @NonNull
  public final TextView tvSecondRaiseAmount;

  /**
   * Parameters follow field order. Many types repeat, so swapping two TextView or RelativeLayout
   * arguments would still compile and silently point fields at the wrong views.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLookReturnMoney, TextView btnStatus01, TextView btnStatus02,
      RelativeLayout couponRl, MoneyTextView goodsAllMoney, MoneyTextView goodsCouponMoney,
      MoneyTextView goodsCustomerRealMoney, MoneyTextView goodsDeliveryMoney,
      MoneyTextView goodsIncomeMoney, MoneyTextView goodsTaxMoney, MoneyTextView goodsTotalMoney,
      LayoutAddressBinding includeLayoutAddress, TextView itemTitleOrderCreateTime,
      TextView itemTitleOrderDealNo, TextView itemTitleOrderNo, TextView itemTitleOrderPayTime,
      LinearLayout llBottom, LinearLayout llOperate, TextView orderCreateTime, TextView orderDealNo,
      TextView orderExplain, TextView orderNo, TextView orderPayTime, TextView orderPayType,
      MoneyTextView orderRealPayment, TextView orderStatus, ImageView orderStatusIcon,
      LayoutRecyclerViewBinding recyclerViewLayout, RelativeLayout rlDealNoLayout,
      RelativeLayout rlFirstRaiseAmount, RelativeLayout rlGoodsCustomerRealLayout,
      RelativeLayout rlGoodsIncomeLayout, RelativeLayout rlGoodsTaxLayout,
      RelativeLayout rlOrderPayTypeLayout, RelativeLayout rlOrderRealPaymentLayout,
      RelativeLayout rlOrderTotalLayout, RelativeLayout rlPayTimeLayout,
      RelativeLayout rlSecondRaiseAmount, LayoutTitleBinding toolbarLayout, TextView tvContact,
      TextView tvCopyOrderNo, TextView tvFirstRaiseAmount, AppCompatTextView tvLogistics,
      TextView tvSecondRaiseAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLookReturnMoney = btnLookReturnMoney;
    this.btnStatus01 = btnStatus01;
    this.btnStatus02 = btnStatus02;
    this.couponRl = couponRl;
    this.goodsAllMoney = goodsAllMoney;
    this.goodsCouponMoney = goodsCouponMoney;
    this.goodsCustomerRealMoney = goodsCustomerRealMoney;
    this.goodsDeliveryMoney = goodsDeliveryMoney;
    this.goodsIncomeMoney = goodsIncomeMoney;
    this.goodsTaxMoney = goodsTaxMoney;
    this.goodsTotalMoney = goodsTotalMoney;
    this.includeLayoutAddress = includeLayoutAddress;
    this.itemTitleOrderCreateTime = itemTitleOrderCreateTime;
    this.itemTitleOrderDealNo = itemTitleOrderDealNo;
    this.itemTitleOrderNo = itemTitleOrderNo;
    this.itemTitleOrderPayTime = itemTitleOrderPayTime;
    this.llBottom = llBottom;
    this.llOperate = llOperate;
    this.orderCreateTime = orderCreateTime;
    this.orderDealNo = orderDealNo;
    this.orderExplain = orderExplain;
    this.orderNo = orderNo;
    this.orderPayTime = orderPayTime;
    this.orderPayType = orderPayType;
    this.orderRealPayment = orderRealPayment;
    this.orderStatus = orderStatus;
    this.orderStatusIcon = orderStatusIcon;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rlDealNoLayout = rlDealNoLayout;
    this.rlFirstRaiseAmount = rlFirstRaiseAmount;
    this.rlGoodsCustomerRealLayout = rlGoodsCustomerRealLayout;
    this.rlGoodsIncomeLayout = rlGoodsIncomeLayout;
    this.rlGoodsTaxLayout = rlGoodsTaxLayout;
    this.rlOrderPayTypeLayout = rlOrderPayTypeLayout;
    this.rlOrderRealPaymentLayout = rlOrderRealPaymentLayout;
    this.rlOrderTotalLayout = rlOrderTotalLayout;
    this.rlPayTimeLayout = rlPayTimeLayout;
    this.rlSecondRaiseAmount = rlSecondRaiseAmount;
    this.toolbarLayout = toolbarLayout;
    this.tvContact = tvContact;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvFirstRaiseAmount = tvFirstRaiseAmount;
    this.tvLogistics = tvLogistics;
    this.tvSecondRaiseAmount = tvSecondRaiseAmount;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_order_details into root, attaches only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root layout_ attributes are not resolved against a container, and the caller
    // must add the view.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_order_details layout.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
