/*
 * Declares the typed binding for the goods-details platform-assure item layout: a bindable bean
 * field, which the Impl subclass fills through setItemBean, plus static factories. Each inflate or
 * bind overload that takes no component fetches DataBindingUtil's default component. It passes
 * that to the overload that does the work, which inflates or binds
 * R.layout.activity_goods_details_platform_assure_item and casts the result to this type.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ItemPlatformAssureBinding extends ViewDataBinding {

  /**
   * Read by getItemBean and written through the Impl's setItemBean, which also marks the binding
   * dirty so the title text is refreshed on the next pass.
   */
  @Bindable
  protected com.library.ui.bean.goodsdetails.PlatformAssureBean mItemBean;

  protected ItemPlatformAssureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemBean(@Nullable com.library.ui.bean.goodsdetails.PlatformAssureBean itemBean);

  @Nullable
  public com.library.ui.bean.goodsdetails.PlatformAssureBean getItemBean() {
    return mItemBean;
  }

  @NonNull
  public static ItemPlatformAssureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the inflated root
    // comes back unattached; with true it is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_goods_details_platform_assure_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlatformAssureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlatformAssureBinding>inflateInternal(inflater, R.layout.activity_goods_details_platform_assure_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlatformAssureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_goods_details_platform_assure_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlatformAssureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout_ attributes have no container to resolve against until
    // the caller adds the view somewhere.
    return ViewDataBinding.<ItemPlatformAssureBinding>inflateInternal(inflater, R.layout.activity_goods_details_platform_assure_item, null, false, component);
  }

  @NonNull
  public static ItemPlatformAssureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlatformAssureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build for this view, so the view
    // should come from this layout for the cast to match.
    return (ItemPlatformAssureBinding)bind(component, view, R.layout.activity_goods_details_platform_assure_item);
  }
}
