/*
 * Exposes the single confirm button of R.layout.layout_common_button through a typed binding with
 * no bindable variables. The overloads that take no component fetch DataBindingUtil's default
 * component and forward to the overload that inflates or binds this layout and casts the result.
 * Any text or click handling is therefore applied by callers through btnConfirm.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutCommonButtonBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the inflated tree, it stays the same button for the life
   * of the binding.
   */
  @NonNull
  public final Button btnConfirm;

  protected LayoutCommonButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_common_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonButtonBinding>inflateInternal(inflater, R.layout.layout_common_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains into the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_common_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonButtonBinding>inflateInternal(inflater, R.layout.layout_common_button, null, false, component);
  }

  public static LayoutCommonButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommonButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by layout id lets an already inflated button layout be wrapped without inflating it
    // again.
    return (LayoutCommonButtonBinding)bind(component, view, R.layout.layout_common_button);
  }
}
