/*
 * Holds the activity_logout_account_success layout's one exposed part, the included title binding,
 * as a final field. It also provides inflate and bind entry points for that layout. Every inflate
 * overload ends in inflateInternal with that layout id, the bind overloads end in the base bind
 * call, and the overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivityLogoutAccountSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * The subclass passes the already bound title binding; _localFieldCount goes to the base class
   * as given.
   */
  protected ActivityLogoutAccountSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_logout_account_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no parent layout parameters apply to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountSuccessBinding>inflateInternal(inflater, R.layout.activity_logout_account_success, null, false, component);
  }

  public static ActivityLogoutAccountSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutAccountSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_logout_account_success.
    return (ActivityLogoutAccountSuccessBinding)bind(component, view, R.layout.activity_logout_account_success);
  }
}
