/*
 * Typed holder for the settings screen's views: a logout text view, a RecyclerView and the
 * included title bar binding. All three are final and set once by the subclass constructor. Every
 * inflate and bind overload goes through ViewDataBinding with R.layout.activity_setting, and those
 * without a component argument use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;
import com.library.common.databinding.LayoutTitleBinding;
import module.bbmalls.me.R;

public abstract class SettingActivityDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * References are stored as given; SettingActivityDataBindingImpl decides which mapped slot feeds
   * each one.
   */
  protected SettingActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout,
      RecyclerView recyclerView,
      LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting and returns the binding created for that layout.
    return ViewDataBinding.<SettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<SettingActivityDataBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_setting, because the lookup is
    // keyed by that layout id.
    return (SettingActivityDataBinding)bind(component, view, R.layout.activity_setting);
  }
}
