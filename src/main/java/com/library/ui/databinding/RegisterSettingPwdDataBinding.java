/*
 * Declares the typed view fields for the activity_register_setting_pwd layout and the static ways
 * to obtain one. Every inflate overload resolves to inflateInternal with that layout, and every
 * bind overload resolves to the base-class bind lookup. The shorter overloads fill in
 * DataBindingUtil's default component. The concrete subclass supplies the constructor arguments
 * from its mapped view array.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class RegisterSettingPwdDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText editInterviewCode;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView imgEyes;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Each field is assigned once here and is final. The order of parameters is the order the
   * subclass must pass its mapped views in.
   */
  protected RegisterSettingPwdDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRegister,
      EditText editInterviewCode,
      EditText editPwd,
      ImageView imgEyes,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.editInterviewCode = editInterviewCode;
    this.editPwd = editPwd;
    this.imgEyes = imgEyes;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root (which may
    // be null) only supplies layout parameters.
    return ViewDataBinding.<RegisterSettingPwdDataBinding>inflateInternal(inflater, R.layout.activity_register_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterSettingPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<RegisterSettingPwdDataBinding>inflateInternal(inflater, R.layout.activity_register_setting_pwd, null, false, component);
  }

  public static RegisterSettingPwdDataBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterSettingPwdDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this layout id. The cast assumes the view
    // really is this layout's root.
    return (RegisterSettingPwdDataBinding)bind(component, view, R.layout.activity_register_setting_pwd);
  }
}
