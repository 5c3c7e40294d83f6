/*
 * Typed entry point for the layout_status_view layout: the inflate overloads create a binding from
 * that layout through inflateInternal, and the bind overloads attach one to a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component, so callers normally use only those.
 */
package com.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.R;

public abstract class LayoutStatusViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * LayoutStatusViewBindingImpl passes 0.
   */
  protected LayoutStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params and the new view is not added to
    // it.
    return ViewDataBinding.<LayoutStatusViewBinding>inflateInternal(inflater, R.layout.layout_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so layout_* attributes on the root of the XML are not applied until
    // the view is added to a parent.
    return ViewDataBinding.<LayoutStatusViewBinding>inflateInternal(inflater, R.layout.layout_status_view, null, false, component);
  }

  public static LayoutStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatusViewBinding)bind(component, view, R.layout.layout_status_view);
  }
}
