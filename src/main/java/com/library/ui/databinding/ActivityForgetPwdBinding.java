package com.library.ui.databinding;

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
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;

/**
 * Abstract binding for the activity_forget_pwd layout. It holds the account, code and two password
 * inputs, the eye toggles, the countdown code view and the included title bar.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

  /**
   * @deprecated use {@link ActivityForgetPwdBinding#bind(android.view.View)}
   **/
  @Deprecated
  public static ActivityForgetPwdBinding bind(View view,
      Object bindingComponent) {
    // The layout id tells data binding which binding class to build. The cast assumes the view
    // came from activity_forget_pwd.
    return (ActivityForgetPwdBinding) bind(bindingComponent, view, R.layout.activity_forget_pwd);
  }

  public static ActivityForgetPwdBinding bind(View view) {
    // Uses the process-wide default component, so adapters set with
    // DataBindingUtil.setDefaultComponent apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  public final EditText editAccount;
  public final EditText editCode;
  public final EditText editConfirmPwd;
  public final EditText editNewPwd;
  public final ImageView imgEyesPwd;
  public final ImageView imgEyesPwdSure;
  public final RelativeLayout rlAccount;
  public final RelativeLayout rlCode;
  public final RelativeLayout rlPwd;
  /**
   * This is a nested binding for the included title layout, not a View. Reach its views through
   * its own fields.
   */
  public final LayoutTitleBinding toolbarLayout;
  /**
   * Typed as CountDownTimerTextView, so the layout must declare that widget for tv_code or the
   * cast fails.
   */
  public final CountDownTimerTextView tvCode;
  public final TextView tvSure;
  public final TextView tvTitle;
  protected ActivityForgetPwdBinding(Object bindingComponent, View root_,
      int localFieldCount, 
      EditText editAccount,
      EditText editCode,
      EditText editConfirmPwd,
      EditText editNewPwd,
      ImageView imgEyesPwd,
      ImageView imgEyesPwdSure,
      RelativeLayout rlAccount,
      RelativeLayout rlCode,
      RelativeLayout rlPwd,
      LayoutTitleBinding toolbarLayout,
      CountDownTimerTextView tvCode,
      TextView tvSure,
      TextView tvTitle
      ) {
    // The base constructor runs first. localFieldCount sizes the table of observed fields; the
    // subclass passes 1 for the included title binding.
    super(bindingComponent, root_, localFieldCount);
    
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.editConfirmPwd = editConfirmPwd;
    this.editNewPwd = editNewPwd;
    this.imgEyesPwd = imgEyesPwd;
    this.imgEyesPwdSure = imgEyesPwdSure;
    this.rlAccount = rlAccount;
    this.rlCode = rlCode;
    this.rlPwd = rlPwd;
    // The included binding is stored as is. The subclass registers it as a contained binding after
    // this constructor returns.
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
  
  
  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @return The ActivityForgetPwdBinding for the inflated view
   **/
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as bind(View).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater        The LayoutInflater used to inflate the view
   * @param bindingComponent The component to bind views or null when calling
   *         from a DataBindingComponent
   * @return The ActivityForgetPwdBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root stays detached and its XML layout params
    // are not applied.
    return (ActivityForgetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, bindingComponent);
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater   The LayoutInflater used to inflate the view
   * @param root        A view to be the parent of the inflated hierarchy, depending
   *                    on the attachToRoot flag.
   * @param attachToRoot If true, root is used as the parent of the inflated
   *                     hierarchy. If false, root only serves to create the
   *                     correct LayoutParams for the root view in the XML.
   * @return The ActivityForgetPwdBinding for the inflated view
   **/
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, matching the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater        The LayoutInflater used to inflate the view
   * @param root             A view to be the parent of the inflated hierarchy, depending
   *                         on the attachToRoot flag.
   * @param attachToRoot      If true, root is used as the parent of the inflated
   *                          hierarchy. If false, root only serves to create the
   *                          correct LayoutParams for the root view in the XML.
   * @param bindingComponent The component to bind views or null when calling
   *                         from a DataBindingComponent
   * @return The ActivityForgetPwdBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the hierarchy is added to root. The binding
    // still wraps the inflated layout root.
    return (ActivityForgetPwdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent);
  }

}
