/*
 * Gives typed, non-null access to the views of the after-sale list item layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. The generated
 * Impl subclass looks the views up and passes them to the protected constructor, which assigns
 * each final field once. Every inflate and bind overload without a component argument forwards to
 * its counterpart, passing DataBindingUtil.getDefaultComponent(). No variable setters are
 * declared, so callers only read the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityAfterSaleListItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be replaced afterwards, so code
   * holding the binding can keep these references.
   */
  @NonNull
  public final TextView bottomStatus01;

  @NonNull
  public final TextView bottomStatus02;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSkuNum;

  /**
   * goodsTotalPrice is typed as MoneyTextView rather than TextView, so the Impl's cast for its
   * slot must use the same type.
   */
  @NonNull
  public final MoneyTextView goodsTotalPrice;

  @NonNull
  public final LinearLayout llAfterSaleTipsLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llItemGoods;

  @NonNull
  public final LinearLayout llItemGoodsInfo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView sellerTab01;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvAfterSaleDesc;

  @NonNull
  public final TextView tvSymbol;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and the Impl
   * passes 0. The view parameters must keep this order because the Impl passes them positionally.
   */
  protected ActivityAfterSaleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomStatus01, TextView bottomStatus02,
      RelativeLayout constraintLayout, TextView goodsAttr, TextView goodsLabel,
      ImageView goodsLogo, TextView goodsName, TextView goodsPrice, TextView goodsSkuNum,
      MoneyTextView goodsTotalPrice, LinearLayout llAfterSaleTipsLayout, LinearLayout llBottom,
      LinearLayout llItemGoods, LinearLayout llItemGoodsInfo, TextView orderStatus,
      TextView sellerTab01, TextView shopName, TextView tvAfterSaleDesc, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatus01 = bottomStatus01;
    this.bottomStatus02 = bottomStatus02;
    this.constraintLayout = constraintLayout;
    this.goodsAttr = goodsAttr;
    this.goodsLabel = goodsLabel;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsTotalPrice = goodsTotalPrice;
    this.llAfterSaleTipsLayout = llAfterSaleTipsLayout;
    this.llBottom = llBottom;
    this.llItemGoods = llItemGoods;
    this.llItemGoodsInfo = llItemGoodsInfo;
    this.orderStatus = orderStatus;
    this.sellerTab01 = sellerTab01;
    this.shopName = shopName;
    this.tvAfterSaleDesc = tvAfterSaleDesc;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and the four-argument overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_after_sale_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, attaches it to root only when attachToRoot is true,
    // and returns the binding for the inflated root.
    return ViewDataBinding.<ActivityAfterSaleListItemBinding>inflateInternal(inflater, R.layout.activity_after_sale_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_after_sale_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated root's layout_* attributes have no parent to build
    // LayoutParams from.
    return ViewDataBinding.<ActivityAfterSaleListItemBinding>inflateInternal(inflater, R.layout.activity_after_sale_list_item, null, false, component);
  }

  @NonNull
  public static ActivityAfterSaleListItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a list item root, returns its binding
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSaleListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing this layout id ties the lookup to activity_after_sale_list_item, so the view must be
    // the root of that layout.
    return (ActivityAfterSaleListItemBinding)bind(component, view, R.layout.activity_after_sale_list_item);
  }
}
