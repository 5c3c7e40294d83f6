/*
 * Declares the typed fields for the share_layout views (three ImageViews and two TextViews) and
 * static factories for getting the binding. Each inflate overload ends in inflateInternal with
 * share_layout, and each bind overload ends in the base-class bind for that layout id. The
 * overloads without a component use DataBindingUtil's default one. The subclass that calls the
 * constructor supplies the five views in parameter order.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class ShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareCancelIv;

  @NonNull
  public final ImageView sharePyqIv;

  @NonNull
  public final TextView sharePyqTv;

  @NonNull
  public final ImageView shareWxIv;

  @NonNull
  public final TextView shareWxTv;

  /**
   * The five views are stored as final fields in the order given; the local field count is passed
   * through unchanged to the base class.
   */
  protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareCancelIv,
      ImageView sharePyqIv,
      TextView sharePyqTv,
      ImageView shareWxIv,
      TextView shareWxTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancelIv = shareCancelIv;
    this.sharePyqIv = sharePyqIv;
    this.sharePyqTv = sharePyqTv;
    this.shareWxIv = shareWxIv;
    this.shareWxTv = shareWxTv;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root, if non-null, for
    // layout parameters.
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, not attached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached.
    return ViewDataBinding.<ShareLayoutBinding>inflateInternal(inflater, R.layout.share_layout, null, false, component);
  }

  public static ShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of share_layout; the base-class bind resolves the
    // binding by that layout id.
    return (ShareLayoutBinding)bind(component, view, R.layout.share_layout);
  }
}
