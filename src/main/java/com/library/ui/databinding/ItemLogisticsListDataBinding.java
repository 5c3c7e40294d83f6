/*
 * Binds the activity_logistics_list_item layout, exposing its root ConstraintLayout, the status,
 * company, explanation and total text views and a BaseRecyclerView. It also carries one
 * ShippingOrdersBean as its bindable item. The item goes in only through the abstract
 * setBindingItemData and comes back unchanged from getBindingItemData. Static factories inflate
 * the layout or wrap an existing view; the overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;

public abstract class ItemLogisticsListDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView logisticsCompany;

  @NonNull
  public final TextView logisticsExplain;

  @NonNull
  public final TextView logisticsStatus;

  @NonNull
  public final BaseRecyclerView picRecyclerView;

  @NonNull
  public final TextView total;

  /**
   * Holds whatever the subclass setter last stored; null until the first call.
   */
  @Bindable
  protected ShippingOrdersBean mBindingItemData;

  /**
   * Four TextViews are assigned by position, so a subclass that passes them in another order
   * compiles yet fills the wrong fields.
   */
  protected ItemLogisticsListDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView logisticsCompany,
      TextView logisticsExplain, TextView logisticsStatus, BaseRecyclerView picRecyclerView,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.logisticsCompany = logisticsCompany;
    this.logisticsExplain = logisticsExplain;
    this.logisticsStatus = logisticsStatus;
    this.picRecyclerView = picRecyclerView;
    this.total = total;
  }

  /**
   * The implementing class decides whether setting the item also refreshes any view;
   * getBindingItemData only reads the stored field.
   */
  public abstract void setBindingItemData(@Nullable ShippingOrdersBean BindingItemData);

  @Nullable
  public ShippingOrdersBean getBindingItemData() {
    return mBindingItemData;
  }

  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree joins root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLogisticsListDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsListDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item, null, false, component);
  }

  public static ItemLogisticsListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view hierarchy, looked up by this layout id, instead of
    // inflating anew.
    return (ItemLogisticsListDataBinding)bind(component, view, R.layout.activity_logistics_list_item);
  }
}
