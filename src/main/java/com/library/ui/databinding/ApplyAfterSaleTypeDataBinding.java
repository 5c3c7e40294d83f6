/*
 * Exposes the views of activity_apply_after_sale_type, including a goods image, order status and
 * logistics text, two clickable return rows with their icons, and the included title bar. It also
 * offers static factories that inflate the layout or attach to an existing view. Each overload
 * without a component passes the default component on to a deprecated overload, which sends the
 * layout id to ViewDataBinding. A concrete subclass sets every field once through the protected
 * constructor.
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

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ApplyAfterSaleTypeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final LinearLayout llLogisticsLayout;

  @NonNull
  public final TextView logisticsSn;

  @NonNull
  public final TextView orderStatus;

  /**
   * A RelativeLayout container rather than a text view, so its contents are reached through its
   * children.
   */
  @NonNull
  public final RelativeLayout returnGoodsMoney;

  @NonNull
  public final ImageView returnIconGoodsMoney;

  @NonNull
  public final ImageView returnIconMoney;

  /**
   * Also a RelativeLayout container; returnIconMoney is a separate field, not a child field of
   * this object.
   */
  @NonNull
  public final RelativeLayout returnMoney;

  /**
   * Binding object of the included title layout, not a View.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The argument order must match the field list exactly, because several parameters share a type
   * (three ImageViews, two RelativeLayouts, two TextViews) and swapping them would still compile.
   */
  protected ApplyAfterSaleTypeDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsLogo, LinearLayout llLogisticsLayout,
      TextView logisticsSn, TextView orderStatus, RelativeLayout returnGoodsMoney,
      ImageView returnIconGoodsMoney, ImageView returnIconMoney, RelativeLayout returnMoney,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsLogo = goodsLogo;
    this.llLogisticsLayout = llLogisticsLayout;
    this.logisticsSn = logisticsSn;
    this.orderStatus = orderStatus;
    this.returnGoodsMoney = returnGoodsMoney;
    this.returnIconGoodsMoney = returnIconGoodsMoney;
    this.returnIconMoney = returnIconMoney;
    this.returnMoney = returnMoney;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ApplyAfterSaleTypeDataBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale_type, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ApplyAfterSaleTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params come from a parent.
    return ViewDataBinding.<ApplyAfterSaleTypeDataBinding>inflateInternal(inflater, R.layout.activity_apply_after_sale_type, null, false, component);
  }

  public static ApplyAfterSaleTypeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ApplyAfterSaleTypeDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_apply_after_sale_type.
    return (ApplyAfterSaleTypeDataBinding)bind(component, view, R.layout.activity_apply_after_sale_type);
  }
}
