/*
 * Typed view holder for the activity_modify_pay_pwd layout. It exposes a confirm Button, two
 * EditText inputs with their labels and row containers, a divider view and the included title bar
 * binding. Instances come from the inflate overloads or bind, each resolving through
 * ViewDataBinding with that one layout id; the overloads without a component argument supply
 * DataBindingUtil's default. The protected constructor stores the resolved views once, in
 * parameter order.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

public abstract class ModifyPayDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView itemTitleAccount;

  @NonNull
  public final TextView itemTitlePassword;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlPwd;

  /**
   * Binding of the included title layout, which exposes that layout's views through its own
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * _localFieldCount goes straight to the base class; the shown subclass passes 1, for the title
   * binding.
   */
  protected ModifyPayDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText editAccount, EditText editPassword, TextView itemTitleAccount,
      TextView itemTitlePassword, View line, RelativeLayout rlAccount, RelativeLayout rlPwd,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.itemTitleAccount = itemTitleAccount;
    this.itemTitlePassword = itemTitlePassword;
    this.line = line;
    this.rlAccount = rlAccount;
    this.rlPwd = rlPwd;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPayDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPayDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached until the
    // caller places it.
    return ViewDataBinding.<ModifyPayDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_pay_pwd, null, false, component);
  }

  public static ModifyPayDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPayDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated view, then narrows the base result with a cast.
    return (ModifyPayDataBinding)bind(component, view, module.bbmalls.me.R.layout.activity_modify_pay_pwd);
  }
}
