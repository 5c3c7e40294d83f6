/*
 * Declares the binding for the activity_test layout: one TextView field and a ShopOrderBean data
 * slot, plus static factories that inflate the layout or attach to an existing view. Each factory
 * without a component argument reads DataBindingUtil's default component and forwards to the
 * overload that takes one.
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
import com.library.ui.R;
import com.library.ui.bean.ShopOrderBean;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tese;

  @Bindable
  protected ShopOrderBean mBindingItemData;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tese) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tese = tese;
  }

  public abstract void setBindingItemData(@Nullable ShopOrderBean BindingItemData);

  @Nullable
  public ShopOrderBean getBindingItemData() {
    return mBindingItemData;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library resolves for the activity_test layout on this view to
    // this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
