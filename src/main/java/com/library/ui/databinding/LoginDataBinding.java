/*
 * Gives typed access to the views of R.layout.activity_login: account and password fields, login
 * and register buttons, a code row with a countdown text view, quick-login controls, a debug
 * label, and two included layouts (a title bar and the privacy section). The static factories
 * inflate or bind this layout through the base ViewDataBinding helpers. Several fields are
 * @Nullable, so callers must check them before use.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;
import com.library.common.widget.SlantedTextView;
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class LoginDataBinding extends ViewDataBinding {
  @Nullable
  public final Group botGroup;

  @NonNull
  public final TextView btnClickQr;

  @NonNull
  public final TextView btnFastRegister;

  @Nullable
  public final TextView btnForgetPwd;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnOneClickLogin;

  @NonNull
  public final EditTextWithDel editAccount;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditTextWithDel editPwd;

  @NonNull
  public final ImageView imgEyes;

  /**
   * This is the binding of the included privacy layout, not a plain view, so its check box and
   * text views are reached through it.
   */
  @Nullable
  public final LayoutPrivacyBinding includeLayoutPrivacy;

  @NonNull
  public final ImageView ivLoginFoot2;

  /**
   * A SlantedTextView from the common widget package, used as a label over the login screen.
   */
  @NonNull
  public final SlantedTextView ivSplashDebug;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llLogin;

  @Nullable
  public final LinearLayout llPwdMsgLayout;

  @Nullable
  public final TextView loginSwitchTitle;

  @NonNull
  public final ConstraintLayout qukCl;

  @NonNull
  public final RelativeLayout rlFastOperationLayout;

  /**
   * The included title bar's binding, which is non-null unlike the privacy include.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The countdown text view inside the code row llCode.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  @Nullable
  public final TextView tvOtherLogin;

  /**
   * The parameters must arrive in alphabetical order of field name, and the two included layouts
   * are passed as their bindings.
   */
  protected LoginDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group botGroup, TextView btnClickQr, TextView btnFastRegister, TextView btnForgetPwd,
      TextView btnLogin, TextView btnOneClickLogin, EditTextWithDel editAccount,
      LinearLayout editLayout, EditTextWithDel editPwd, ImageView imgEyes,
      LayoutPrivacyBinding includeLayoutPrivacy, ImageView ivLoginFoot2,
      SlantedTextView ivSplashDebug, LinearLayout llCode, LinearLayout llLogin,
      LinearLayout llPwdMsgLayout, TextView loginSwitchTitle, ConstraintLayout qukCl,
      RelativeLayout rlFastOperationLayout, LayoutTitleBinding toolbarLayout,
      CountDownTimerTextView tvCode, TextView tvOtherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botGroup = botGroup;
    this.btnClickQr = btnClickQr;
    this.btnFastRegister = btnFastRegister;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnOneClickLogin = btnOneClickLogin;
    this.editAccount = editAccount;
    this.editLayout = editLayout;
    this.editPwd = editPwd;
    this.imgEyes = imgEyes;
    this.includeLayoutPrivacy = includeLayoutPrivacy;
    this.ivLoginFoot2 = ivLoginFoot2;
    this.ivSplashDebug = ivSplashDebug;
    this.llCode = llCode;
    this.llLogin = llLogin;
    this.llPwdMsgLayout = llPwdMsgLayout;
    this.loginSwitchTitle = loginSwitchTitle;
    this.qukCl = qukCl;
    this.rlFastOperationLayout = rlFastOperationLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvOtherLogin = tvOtherLogin;
  }

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class name differs from the layout name, and activity_login is the layout that every
    // factory uses.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, as with the other parent-less overloads.
    return ViewDataBinding.<LoginDataBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding succeeds only for a view inflated from activity_login, and the result is the binding
    // for that layout cast to this type.
    return (LoginDataBinding)bind(component, view, R.layout.activity_login);
  }
}
