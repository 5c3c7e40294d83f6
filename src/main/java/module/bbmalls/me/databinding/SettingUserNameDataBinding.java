/*
 * Typed holder for the user-name settings screen. It exposes only the included title bar binding,
 * set once by the subclass constructor. All inflate and bind overloads go through ViewDataBinding
 * with R.layout.activity_setting_user_name, and those without a component argument use
 * DataBindingUtil's default.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import module.bbmalls.me.R;

public abstract class SettingUserNameDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The local field count is passed to the base class; SettingUserNameDataBindingImpl passes 1,
   * for the title include.
   */
  protected SettingUserNameDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static SettingUserNameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether root receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingUserNameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_user_name and returns the binding created for it.
    return ViewDataBinding.<SettingUserNameDataBinding>inflateInternal(inflater, R.layout.activity_setting_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static SettingUserNameDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingUserNameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached anywhere.
    return ViewDataBinding.<SettingUserNameDataBinding>inflateInternal(inflater, R.layout.activity_setting_user_name, null, false, component);
  }

  public static SettingUserNameDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingUserNameDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view of activity_setting_user_name, because the lookup is keyed by
    // that layout id.
    return (SettingUserNameDataBinding)bind(component, view, R.layout.activity_setting_user_name);
  }
}
