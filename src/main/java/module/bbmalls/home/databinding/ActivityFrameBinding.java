/*
 * Typed binding for the activity_frame layout that exposes its FrameLayout container. Every
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_frame. The
 * shorter forms just supply DataBindingUtil's default component, and the inflater-only form
 * creates the view with no parent and does not attach it.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.R;

public abstract class ActivityFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Receives the container view once it has been located and passes the root and the local field
   * count up to ViewDataBinding; the final field cannot change afterwards.
   */
  protected ActivityFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_frame, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding result to this type; root only lends its layout params to the new
    // view unless attachToRoot is true, in which case the view is added to it.
    return (ActivityFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_frame,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_frame, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the returned root view has no parent and no
    // layout params taken from a container.
    return (ActivityFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_frame,
        null, false, component);
  }

  public static ActivityFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with the activity_frame layout id, so the view passed
    // in should come from that layout for the cast to the concrete binding to hold.
    return (ActivityFrameBinding) bind(component, view, R.layout.activity_frame);
  }
}
