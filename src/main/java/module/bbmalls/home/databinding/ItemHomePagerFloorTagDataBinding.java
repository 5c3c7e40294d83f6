/*
 * Binding for fragment_homepage_floor_tag_item that declares no view fields and no variables.
 * Callers reach the inflated view only through getRoot(). The static factories inflate or bind
 * that layout, and each one returns the concrete subclass registered for its layout id.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.R;

public abstract class ItemHomePagerFloorTagDataBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass supplies _localFieldCount, which it passes as 0
   * because nothing here is observed.
   */
  protected ItemHomePagerFloorTagDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomePagerFloorTagDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root with attachToRoot false only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerFloorTagDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePagerFloorTagDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_floor_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePagerFloorTagDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerFloorTagDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ItemHomePagerFloorTagDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_floor_tag_item, null, false, component);
  }

  public static ItemHomePagerFloorTagDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePagerFloorTagDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_homepage_floor_tag_item, because this layout id chooses the
    // binding that is built.
    return (ItemHomePagerFloorTagDataBinding)bind(component, view, R.layout.fragment_homepage_floor_tag_item);
  }
}
