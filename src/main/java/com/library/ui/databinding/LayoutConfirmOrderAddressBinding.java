/*
 * Gives typed access to the six views of the confirm-order address layout: five AppCompat text
 * views and one relative layout. The constructor stores each view once, and the final fields never
 * change after that. Each overload that takes no component passes DataBindingUtil's default
 * component to its component-taking twin, which inflates or binds
 * R.layout.layout_confirm_order_address and casts the result. The binding declares no variables,
 * so any text shown comes from callers writing to these fields.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutConfirmOrderAddressBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView defaultAddress;

  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvNoAddress;

  /**
   * The views follow the alphabetical order of the field names; five share the AppCompatTextView
   * type, so two swapped arguments would compile but store the wrong view under a name.
   */
  protected LayoutConfirmOrderAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView defaultAddress, RelativeLayout rlAddressLayout,
      AppCompatTextView tvAddress, AppCompatTextView tvAddressName,
      AppCompatTextView tvMobileNumber, AppCompatTextView tvNoAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultAddress = defaultAddress;
    this.rlAddressLayout = rlAddressLayout;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNoAddress = tvNoAddress;
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent, if given, supplies layout parameters and
    // receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_confirm_order_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_confirm_order_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the returned root is left to the
    // caller.
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, null, false, component);
  }

  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build for the view, and the result is cast to this
    // type.
    return (LayoutConfirmOrderAddressBinding)bind(component, view, R.layout.layout_confirm_order_address);
  }
}
