/*
 * Holds the views of the activity_logout_account_reason_type layout as final fields set once in
 * the constructor: an amount TextView, a commit TextView and the included title binding. Every
 * static inflate overload ends in inflateInternal with that layout id, and both bind overloads end
 * in the base bind call. The overloads without a component use DataBindingUtil's default
 * component.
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
import module.bbmalls.me.R;

public abstract class ActivityLogoutAccountReasonTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * A subclass locates the views and passes them here in parameter order; _localFieldCount goes to
   * the base class unchanged.
   */
  protected ActivityLogoutAccountReasonTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount,
      TextView btnCommit,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.btnCommit = btnCommit;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root; with attachToRoot false, root only supplies layout parameters and the
    // view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountReasonTypeBinding>inflateInternal(inflater, R.layout.activity_logout_account_reason_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters
    // until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountReasonTypeBinding>inflateInternal(inflater, R.layout.activity_logout_account_reason_type, null, false, component);
  }

  public static ActivityLogoutAccountReasonTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutAccountReasonTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_logout_account_reason_type.
    return (ActivityLogoutAccountReasonTypeBinding)bind(component, view, R.layout.activity_logout_account_reason_type);
  }
}
