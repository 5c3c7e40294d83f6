/*
 * Declares the binding for the coupon_dialog_layout layout as nine public view references: three
 * ConstraintLayouts, three TextViews, two plain Views and one RecyclerView. The constructor only
 * copies them into final fields. The static inflate and bind factories resolve the
 * coupon_dialog_layout resource, and each overload lacking a component argument passes
 * DataBindingUtil's default component onward.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.library.ui.R;

public abstract class CouponDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout couponCl;

  @NonNull
  public final TextView couponCloseTv;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it;
   * the same holds for couponUnLine.
   */
  @NonNull
  public final View couponEnLine;

  @NonNull
  public final TextView couponEnableTv;

  @NonNull
  public final ConstraintLayout couponMultCl;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final View couponUnLine;

  @NonNull
  public final TextView couponUnableTv;

  @NonNull
  public final ConstraintLayout emptyCl;

  /**
   * Subclasses must pass the views in exactly this parameter order; several arguments share a type
   * (three TextViews, three ConstraintLayouts, two Views), so a swapped pair would compile yet
   * wire the wrong view to a field.
   */
  protected CouponDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couponCl,
      TextView couponCloseTv,
      View couponEnLine,
      TextView couponEnableTv,
      ConstraintLayout couponMultCl,
      RecyclerView couponRv,
      View couponUnLine,
      TextView couponUnableTv,
      ConstraintLayout emptyCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCl = couponCl;
    this.couponCloseTv = couponCloseTv;
    this.couponEnLine = couponEnLine;
    this.couponEnableTv = couponEnableTv;
    this.couponMultCl = couponMultCl;
    this.couponRv = couponRv;
    this.couponUnLine = couponUnLine;
    this.couponUnableTv = couponUnableTv;
    this.emptyCl = emptyCl;
  }

  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<CouponDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_dialog_layout, null, false, component);
  }

  public static CouponDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for coupon_dialog_layout on this view to this type.
    return (CouponDialogLayoutBinding)bind(component, view, R.layout.coupon_dialog_layout);
  }
}
