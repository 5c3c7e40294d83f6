/*
 * Abstract binding for the activity_logistics_details layout. It exposes the status and copy-order
 * text views, the recycler view and the included title bar binding. It also holds a
 * ShippingOrdersBean variable that the generated subclass renders. The static inflate and bind
 * overloads differ only in whether they take a parent and a component, and each ends in
 * ViewDataBinding with this layout id.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;

public abstract class ActivityLogisticsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView logisticsStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvCopyOrderNo;

  /**
   * Written only through setItemBean in the subclass, which also marks it dirty; assigning the
   * field directly would skip the rebind.
   */
  @Bindable
  protected ShippingOrdersBean mItemBean;

  protected ActivityLogisticsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logisticsStatus,
      RecyclerView recyclerView,
      LayoutTitleBinding toolbarLayout,
      TextView tvCopyOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsStatus = logisticsStatus;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvCopyOrderNo = tvCopyOrderNo;
  }

  /**
   * Abstract so that the implementation can set dirty bits and notify listeners when it stores the
   * bean.
   */
  public abstract void setItemBean(@Nullable ShippingOrdersBean itemBean);

  @Nullable
  public ShippingOrdersBean getItemBean() {
    // Returns the last bean passed in, or null if none has been set.
    return mItemBean;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library so that the binding class registered for this layout is
    // created and its views are mapped.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, layout params from a container are not applied.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_details, null, false, component);
  }

  public static ActivityLogisticsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for an already inflated root of this layout.
    return (ActivityLogisticsDetailBinding)bind(component, view, R.layout.activity_logistics_details);
  }
}
