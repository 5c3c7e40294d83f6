/*
 * Gives typed access to the views of the activity_logout_account_details layout: a TextView, an
 * X5WebView, and toolbarLayout, which holds the binding of an included title layout rather than a
 * view. Every inflate and bind overload names that layout resource, whose name differs from the
 * class name. The overloads end in ViewDataBinding, which creates the concrete subclass and passes
 * the views to the protected constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.X5WebView;

import module.bbmalls.me.R;

public abstract class ActivityLogoutAccountDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  /**
   * Holds the binding of the included title layout; its views are reached through this field.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final X5WebView x5WebView;

  /**
   * The subclass passes each view already cast; _localFieldCount sets how many observed fields the
   * base class tracks.
   */
  protected ActivityLogoutAccountDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCommit, LayoutTitleBinding toolbarLayout,
      X5WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.toolbarLayout = toolbarLayout;
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and when attachToRoot is true the new tree is also added to it.
    return ViewDataBinding.<ActivityLogoutAccountDataBinding>inflateInternal(inflater, R.layout.activity_logout_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityLogoutAccountDataBinding>inflateInternal(inflater, R.layout.activity_logout_account_details, null, false, component);
  }

  public static ActivityLogoutAccountDataBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_logout_account_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutAccountDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete binding; the base class result is cast to this type.
    return (ActivityLogoutAccountDataBinding)bind(component, view, R.layout.activity_logout_account_details);
  }
}
