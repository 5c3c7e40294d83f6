/*
 * Gives typed access to fragment_home_page_nav_list, which exposes a RecyclerView and its
 * LinearLayout root as final fields. The static factories inflate that layout or bind an existing
 * view of it. Each one delegates to ViewDataBinding with the nav list layout id, so any overload
 * yields the subclass registered for that layout.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import module.bbmalls.home.R;

public abstract class HomePagerNavDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  /**
   * A subclass calls this once it has found both views; _localFieldCount is the number of
   * observable fields the superclass watches.
   */
  protected HomePagerNavDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingUtil component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePagerNavDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_nav_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerNavDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<HomePagerNavDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_nav_list, null, false, component);
  }

  public static HomePagerNavDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePagerNavDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_home_page_nav_list; that layout id selects
    // the binding built.
    return (HomePagerNavDataBinding)bind(component, view, R.layout.fragment_home_page_nav_list);
  }
}
