/*
 * Gives typed access to the views of the activity_modify_login_pwd layout. It holds two included
 * bindings (a title bar and a common button), four EditText inputs with their labels and row
 * containers, an ImageView and a CountDownTimerTextView. Callers get an instance through one of
 * the inflate overloads or through bind. Every path ends in ViewDataBinding with the same layout
 * id, and the overloads without a component argument fill in DataBindingUtil's default. The
 * constructor only stores references that a subclass has already resolved, so the final fields are
 * set once and never reassigned.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.databinding.LayoutCommonButtonBinding;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class ModifyLoginPwdDataBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a plain view, so its inner views are
   * reached through this object's own fields. The subclass forwards invalidation, pending checks
   * and lifecycle calls to it.
   */
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editAccountOld;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView itemTitleAccount;

  @NonNull
  public final TextView itemTitleOld;

  @NonNull
  public final TextView itemTitlePassword;

  @NonNull
  public final ImageView ivAuthCode;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlOld;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Typed as the library's CountDownTimerTextView, so callers can use its members without a cast.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  /**
   * _localFieldCount tells the base class how many observed slots to track; the subclass passes 2,
   * one per included binding. The views arrive already resolved, so parameter order, not naming,
   * decides which view lands in which field.
   */
  protected ModifyLoginPwdDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonButtonBinding btnConfirmLayout, EditText editAccount, EditText editAccountOld,
      EditText editCode, EditText editPassword, TextView itemTitleAccount, TextView itemTitleOld,
      TextView itemTitlePassword, ImageView ivAuthCode, RelativeLayout rlAccount,
      RelativeLayout rlCode, RelativeLayout rlOld, RelativeLayout rlPwd,
      LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.editAccount = editAccount;
    this.editAccountOld = editAccountOld;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.itemTitleAccount = itemTitleAccount;
    this.itemTitleOld = itemTitleOld;
    this.itemTitlePassword = itemTitlePassword;
    this.ivAuthCode = ivAuthCode;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.rlOld = rlOld;
    this.rlPwd = rlPwd;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true the inflated tree
    // is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyLoginPwdDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyLoginPwdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view stays detached
    // until the caller places it, for example as an activity's content view.
    return ViewDataBinding.<ModifyLoginPwdDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_login_pwd, null, false, component);
  }

  public static ModifyLoginPwdDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyLoginPwdDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id over a view that already exists, and the
    // cast narrows the result to this type.
    return (ModifyLoginPwdDataBinding)bind(component, view, module.bbmalls.me.R.layout.activity_modify_login_pwd);
  }
}
