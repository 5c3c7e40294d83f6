/*
 * Provides the entry points for the offline remittance item layout, which exposes no views and no
 * variables, so the constructor only forwards to ViewDataBinding. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and end in inflateInternal with
 * R.layout.activity_offline_remittance_item. bind attaches a binding to a view that was already
 * inflated from that layout.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import module.bbmalls.me.R;

public abstract class ActivityOfflineRemittanceItemBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 as _localFieldCount, since it observes nothing.
   */
  protected ActivityOfflineRemittanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOfflineRemittanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new root. With attachToRoot true the view is also added to root.
    return ViewDataBinding.<ActivityOfflineRemittanceItemBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineRemittanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached, and the caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityOfflineRemittanceItemBinding>inflateInternal(inflater, R.layout.activity_offline_remittance_item, null, false, component);
  }

  public static ActivityOfflineRemittanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineRemittanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the given view.
    return (ActivityOfflineRemittanceItemBinding)bind(component, view, R.layout.activity_offline_remittance_item);
  }
}
