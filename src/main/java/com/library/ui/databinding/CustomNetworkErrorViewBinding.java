/*
 * Declares the binding for the custom_network_error_view layout, which exposes no views beyond the
 * root, so the constructor only forwards to ViewDataBinding. The four inflate overloads and two
 * bind overloads differ in whether the caller supplies a parent, an attach flag and a component;
 * those without a component use DataBindingUtil's default one.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.ui.R;

public abstract class CustomNetworkErrorViewBinding extends ViewDataBinding {
  protected CustomNetworkErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated view is added to that parent; otherwise
    // the parent only supplies layout params.
    return ViewDataBinding.<CustomNetworkErrorViewBinding>inflateInternal(inflater, R.layout.custom_network_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomNetworkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<CustomNetworkErrorViewBinding>inflateInternal(inflater, R.layout.custom_network_error_view, null, false, component);
  }

  public static CustomNetworkErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNetworkErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the custom_network_error_view layout id and casts it to this type.
    return (CustomNetworkErrorViewBinding)bind(component, view, R.layout.custom_network_error_view);
  }
}
