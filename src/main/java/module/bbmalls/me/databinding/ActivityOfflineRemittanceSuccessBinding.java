/*
 * Declares the success screen's handles: the included title binding, a result title TextView and a
 * confirm TextView. It also provides the static factories for
 * R.layout.activity_offline_remittance_success. The constructor stores the views that the concrete
 * subclass picks from its slot array. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal, and bind wraps an existing
 * view of this layout.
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

public abstract class ActivityOfflineRemittanceSuccessBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view because the title layout is included. Its views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * The subclass passes 1 as _localFieldCount, the slot used to watch toolbarLayout.
   */
  protected ActivityOfflineRemittanceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding toolbarLayout,
      TextView tvConfirm,
      TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
    this.tvResultTitle = tvResultTitle;
  }

  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated root. With attachToRoot true the view is also added to
    // root.
    return ViewDataBinding.<ActivityOfflineRemittanceSuccessBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ActivityOfflineRemittanceSuccessBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_success, null, false, component);
  }

  public static ActivityOfflineRemittanceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineRemittanceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the given view.
    return (ActivityOfflineRemittanceSuccessBinding)bind(component, view, R.layout.activity_offline_remittance_success);
  }
}
