/*
 * Data-binding base class for the activity_frame layout, exposing its bottom navigation bar and
 * content container as final fields. The static inflate methods build a new view tree from that
 * layout, and the bind methods wrap a view that already exists. Each non-deprecated overload
 * forwards to a deprecated one, passing DataBindingUtil's default component. A concrete subclass
 * supplies the two views through the protected constructor.
 */
package com.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.bottomnavigation.AHBottomNavigation;
import com.module.main.R;

public abstract class ActivityFrameDataBinding extends ViewDataBinding {
  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout container;

  protected ActivityFrameDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AHBottomNavigation bottomNavigation, FrameLayout container) {
    // _localFieldCount tells the base class how many observable fields it tracks for change
    // notices.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @NonNull
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFrameDataBinding>inflateInternal(inflater, R.layout.activity_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result has no parent and no parent layout params.
    return ViewDataBinding.<ActivityFrameDataBinding>inflateInternal(inflater, R.layout.activity_frame, null, false, component);
  }

  public static ActivityFrameDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrameDataBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_frame tree for the cast to this type to hold.
    return (ActivityFrameDataBinding)bind(component, view, R.layout.activity_frame);
  }
}
