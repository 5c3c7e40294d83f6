/*
 * Exposes the views of R.layout.layout_address: two text views, an image and the enclosing
 * relative layout, each assigned once in the constructor and final afterwards. Inflate and bind
 * overloads that take no component look up DataBindingUtil's default component. They forward to
 * the component-taking overload, which inflates or binds the layout and casts the result to this
 * type. No bindable variables are declared, so any content must be set through these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutAddressBinding extends ViewDataBinding {

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressMoreIv;

  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final TextView userNameOrMobileNumber;

  /**
   * Receives the views already located in the inflated tree and stores each reference as given,
   * after the superclass has been set up with the root.
   */
  protected LayoutAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView addressMoreIv, RelativeLayout rlAddressLayout,
      TextView userNameOrMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressMoreIv = addressMoreIv;
    this.rlAddressLayout = rlAddressLayout;
    this.userNameOrMobileNumber = userNameOrMobileNumber;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to the given parent before the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressBinding>inflateInternal(inflater, R.layout.layout_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against until
    // the caller places the view.
    return ViewDataBinding.<LayoutAddressBinding>inflateInternal(inflater, R.layout.layout_address, null, false, component);
  }

  public static LayoutAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by layout id lets an already inflated address view be wrapped without inflating it
    // again; the result is cast to this type.
    return (LayoutAddressBinding)bind(component, view, R.layout.layout_address);
  }
}
