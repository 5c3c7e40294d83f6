/*
 * Binds the activity_logistics_list_item_pictrue layout, exposing its goodsLogo ImageView, and
 * carries one LogisticsListBean as its bindable item. The item is written only through the
 * abstract setBindingItemData and read back from mBindingItemData by getBindingItemData. Static
 * factories inflate the layout or wrap an already inflated view. Those without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;
import com.library.ui.bean.LogisticsListBean;

public abstract class ItemLogisticsListPicDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsLogo;

  /**
   * Null until the subclass setter first stores an item.
   */
  @Bindable
  protected LogisticsListBean mBindingItemData;

  protected ItemLogisticsListPicDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goodsLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsLogo = goodsLogo;
  }

  /**
   * Implementations must keep the item in mBindingItemData, because the getter returns that field
   * directly.
   */
  public abstract void setBindingItemData(@Nullable LogisticsListBean BindingItemData);

  @Nullable
  public LogisticsListBean getBindingItemData() {
    return mBindingItemData;
  }

  @NonNull
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root now; false lets root only supply layout parameters.
    return ViewDataBinding.<ItemLogisticsListPicDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item_pictrue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsListPicDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated view is detached and gets no container layout parameters.
    return ViewDataBinding.<ItemLogisticsListPicDataBinding>inflateInternal(inflater, R.layout.activity_logistics_list_item_pictrue, null, false, component);
  }

  public static ItemLogisticsListPicDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsListPicDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLogisticsListPicDataBinding)bind(component, view, R.layout.activity_logistics_list_item_pictrue);
  }
}
