/*
 * Exposes the FrameLayout of the activity_native_web_view layout as the final webFr field, and
 * provides inflate and bind entry points for that layout. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads end in the base bind call.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import module.bbmalls.me.R;

public abstract class ActivityNativeWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webFr;

  /**
   * A subclass passes the located FrameLayout; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityNativeWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webFr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webFr = webFr;
  }

  @NonNull
  public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebViewBinding>inflateInternal(inflater, R.layout.activity_native_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ActivityNativeWebViewBinding>inflateInternal(inflater, R.layout.activity_native_web_view, null, false, component);
  }

  public static ActivityNativeWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_native_web_view.
    return (ActivityNativeWebViewBinding)bind(component, view, R.layout.activity_native_web_view);
  }
}
