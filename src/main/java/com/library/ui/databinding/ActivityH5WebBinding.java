/*
 * Declares the typed fields of the H5 web activity layout: an included title bar binding, a
 * progress widget and a web view. Static factories create or attach a binding for
 * R.layout.activity_h5_web. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the overload that takes one. The fields are final and are set
 * once by the protected constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.WebProgress;
import com.library.common.widget.X5WebView;
import com.library.ui.R;

public abstract class ActivityH5WebBinding extends ViewDataBinding {
  /**
   * The binding of an included title layout, so its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final WebProgress webProgress;

  @NonNull
  public final X5WebView x5WebView;

  /**
   * Stores the three views unchanged; _localFieldCount is the number of observables the concrete
   * subclass watches.
   */
  protected ActivityH5WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding toolbarLayout, WebProgress webProgress, X5WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webProgress = webProgress;
    this.x5WebView = x5WebView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WebBinding>inflateInternal(inflater, R.layout.activity_h5_web, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_h5_web layout. The cast in the next overload
   * assumes the binding found for that layout id is of this type.
   */
  public static ActivityH5WebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5WebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityH5WebBinding)bind(component, view, R.layout.activity_h5_web);
  }
}
