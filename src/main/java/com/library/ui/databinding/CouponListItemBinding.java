/*
 * Declares the binding for the coupon_list_item layout as fifteen public view references: one
 * ConstraintLayout, three ImageViews and eleven TextViews. The constructor only copies them into
 * final fields. The static inflate and bind factories locate the coupon_list_item resource, and
 * each overload lacking a component argument passes DataBindingUtil's default component onward.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class CouponListItemBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so its reference can't be changed after
   * binding; all are marked non-null.
   */
  @NonNull
  public final ConstraintLayout couBotCl;

  @NonNull
  public final ImageView couCheckIv;

  @NonNull
  public final TextView couDescBtTv;

  @NonNull
  public final TextView couDescTv;

  @NonNull
  public final TextView couEndDateTv;

  @NonNull
  public final ImageView couLeftIv;

  @NonNull
  public final TextView couMoneyDescTv;

  @NonNull
  public final TextView couMoneyFirstTv;

  @NonNull
  public final TextView couMoneyFlagTv;

  @NonNull
  public final TextView couMoneySecondTv;

  @NonNull
  public final ImageView couReceiveIv;

  @NonNull
  public final TextView couReceiveTv;

  @NonNull
  public final TextView couStDateTv;

  @NonNull
  public final TextView couTitleTv;

  @NonNull
  public final TextView couTitleTvTag;

  /**
   * Parameters run in field-name order, and eleven of them are TextViews; a subclass passing two
   * of those in swapped positions would still compile but point fields at the wrong views, so the
   * argument order must match this list exactly.
   */
  protected CouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout couBotCl,
      ImageView couCheckIv,
      TextView couDescBtTv,
      TextView couDescTv,
      TextView couEndDateTv,
      ImageView couLeftIv,
      TextView couMoneyDescTv,
      TextView couMoneyFirstTv,
      TextView couMoneyFlagTv,
      TextView couMoneySecondTv,
      ImageView couReceiveIv,
      TextView couReceiveTv,
      TextView couStDateTv,
      TextView couTitleTv,
      TextView couTitleTvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couBotCl = couBotCl;
    this.couCheckIv = couCheckIv;
    this.couDescBtTv = couDescBtTv;
    this.couDescTv = couDescTv;
    this.couEndDateTv = couEndDateTv;
    this.couLeftIv = couLeftIv;
    this.couMoneyDescTv = couMoneyDescTv;
    this.couMoneyFirstTv = couMoneyFirstTv;
    this.couMoneyFlagTv = couMoneyFlagTv;
    this.couMoneySecondTv = couMoneySecondTv;
    this.couReceiveIv = couReceiveIv;
    this.couReceiveTv = couReceiveTv;
    this.couStDateTv = couStDateTv;
    this.couTitleTv = couTitleTv;
    this.couTitleTvTag = couTitleTvTag;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates coupon_list_item under root; with attachToRoot false the root only supplies layout
    // params and the caller must add the view itself.
    return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no container's layout params are applied to the inflated root.
    return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, null, false, component);
  }

  public static CouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library resolves for this view and layout id to this type.
    return (CouponListItemBinding)bind(component, view, R.layout.coupon_list_item);
  }
}
