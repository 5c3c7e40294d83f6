/*
 * Declares the abstract binding for the activity_h5_web_has_title layout, which exposes its
 * X5WebView. Its inflate and bind factories all route through ViewDataBinding with that layout id.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.widget.X5WebView;
import com.library.ui.R;

public abstract class ActivityH5WebHasTitleBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView x5WebView;

  /**
   * The concrete subclass passes in the web view it found while mapping the layout, so the final
   * field is set once here.
   */
  protected ActivityH5WebHasTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static ActivityH5WebHasTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, and the four-argument overload passes it on to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5WebHasTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5WebHasTitleBinding>inflateInternal(inflater, R.layout.activity_h5_web_has_title, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5WebHasTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5WebHasTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<ActivityH5WebHasTitleBinding>inflateInternal(inflater, R.layout.activity_h5_web_has_title, null, false, component);
  }

  public static ActivityH5WebHasTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5WebHasTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the view passed in must be
    // the root of that layout.
    return (ActivityH5WebHasTitleBinding)bind(component, view, R.layout.activity_h5_web_has_title);
  }
}
