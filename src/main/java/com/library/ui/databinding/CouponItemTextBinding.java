/*
 * Declares the binding for the coupon_item_text layout, exposing one TextView, couponName. The
 * inflate overloads lacking a component argument pass DataBindingUtil's default component to the
 * ones that take it, and bind casts the binding the library resolves for an existing view.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class CouponItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponName;

  protected CouponItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponName = couponName;
  }

  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with root null the layout is
    // inflated without a parent's layout params.
    return ViewDataBinding.<CouponItemTextBinding>inflateInternal(inflater, R.layout.coupon_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a container.
    return ViewDataBinding.<CouponItemTextBinding>inflateInternal(inflater, R.layout.coupon_item_text, null, false, component);
  }

  public static CouponItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves by the coupon_item_text layout id, then casts the result to this type.
    return (CouponItemTextBinding)bind(component, view, R.layout.coupon_item_text);
  }
}
