/*
 * Gives typed access to the views of the activity_modify_security_type layout. These are two
 * included bindings (title bar and common button), one EditText, two TextViews and a
 * CountDownTimerTextView. Instances come from the inflate overloads or bind, each resolving
 * through ViewDataBinding with that single layout id; the overloads without a component argument
 * fill in DataBindingUtil's default. The protected constructor stores the resolved views once in
 * final fields.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.databinding.LayoutCommonButtonBinding;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class ModifySecurityTypeDataBinding extends ViewDataBinding {
  /**
   * Binding of the included button layout; its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutCommonButtonBinding btnConfirmLayout;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView mobileNumber;

  /**
   * Binding of the included title layout, with its views exposed the same way.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * Typed as the library's CountDownTimerTextView, so its members are usable without a cast.
   */
  @NonNull
  public final CountDownTimerTextView tvCode;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Arguments are stored by position, so a subclass must pass the views in exactly this sequence.
   * _localFieldCount goes straight to the base class.
   */
  protected ModifySecurityTypeDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonButtonBinding btnConfirmLayout, EditText editCode,
      TextView mobileNumber, LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode,
      TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmLayout = btnConfirmLayout;
    this.editCode = editCode;
    this.mobileNumber = mobileNumber;
    this.toolbarLayout = toolbarLayout;
    this.tvCode = tvCode;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree joins root or root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifySecurityTypeDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_security_type, root, attachToRoot, component);
  }

  @NonNull
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifySecurityTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned tree stays detached until the caller
    // places it.
    return ViewDataBinding.<ModifySecurityTypeDataBinding>inflateInternal(inflater, module.bbmalls.me.R.layout.activity_modify_security_type, null, false, component);
  }

  public static ModifySecurityTypeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifySecurityTypeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view for this layout id and narrows the base result with
    // a cast.
    return (ModifySecurityTypeDataBinding)bind(component, view, module.bbmalls.me.R.layout.activity_modify_security_type);
  }
}
