/*
 * Data binding class for the activity_frame layout, exposing its FrameLayout as container. Each
 * public inflate or bind overload passes DataBindingUtil.getDefaultComponent() to the matching
 * component overload. That overload hands R.layout.activity_frame to ViewDataBinding's
 * inflateInternal or bind.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public abstract class ActivityFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, assigned once when the concrete binding is constructed.
    this.container = container;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent and attach flag. With attachToRoot false, the parent only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<ActivityFrameBinding>inflateInternal(inflater, R.layout.activity_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<ActivityFrameBinding>inflateInternal(inflater, R.layout.activity_frame, null, false, component);
  }

  @NonNull
  public static ActivityFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @Nullable
  public static ActivityFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_frame, and the result is marked
    // Nullable.
    return (ActivityFrameBinding)bind(component, view, R.layout.activity_frame);
  }
}
