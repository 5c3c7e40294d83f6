/*
 * Binds the activity_logistics_details_item layout, exposing its commit image, line, logo
 * container and two text views. It also carries one LogisticsTracksBean item as its bindable
 * variable. The item is written only through the abstract setBindingItemData, which the concrete
 * subclass implements to store it, mark it changed and schedule a rebind; getBindingItemData just
 * reads the stored field. Static factories inflate the layout or wrap an existing view, with the
 * component-less overloads supplying DataBindingUtil's default component.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;
import com.library.ui.bean.logistics.LogisticsTracksBean;

public abstract class ItemLogisticsDetailsDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCommit;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlLogoLayout;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvCommitTitle;

  /**
   * Set only by the subclass setter; stays null until the first call and may be set back to null.
   */
  @Bindable
  protected LogisticsTracksBean mBindingItemData;

  /**
   * tvCommitTime and tvCommitTitle are both TextViews assigned by position, so swapping them in a
   * subclass compiles but binds the wrong view.
   */
  protected ItemLogisticsDetailsDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCommit, View line, RelativeLayout rlLogoLayout,
      TextView tvCommitTime, TextView tvCommitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommit = imgCommit;
    this.line = line;
    this.rlLogoLayout = rlLogoLayout;
    this.tvCommitTime = tvCommitTime;
    this.tvCommitTitle = tvCommitTitle;
  }

  /**
   * Implementations must store the item in mBindingItemData, since getBindingItemData returns that
   * field directly.
   */
  public abstract void setBindingItemData(@Nullable LogisticsTracksBean BindingItemData);

  @Nullable
  public LogisticsTracksBean getBindingItemData() {
    // Returns null before any item is set.
    return mBindingItemData;
  }

  @NonNull
  public static ItemLogisticsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_logistics_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogisticsDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogisticsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLogisticsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_logistics_details_item, null, false, component);
  }

  public static ItemLogisticsDetailsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogisticsDetailsDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLogisticsDetailsDataBinding)bind(component, view, R.layout.activity_logistics_details_item);
  }
}
