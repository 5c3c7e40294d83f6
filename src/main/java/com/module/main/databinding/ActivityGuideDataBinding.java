/*
 * Data-binding base class for the guide screen layout, exposing the banner, the enter button, a
 * divider-like view, two prompt text views and the skip text view as final fields. Static inflate
 * methods create the tree from R.layout.activity_guide_animation, and bind wraps a view that
 * already exists. Each non-deprecated overload passes DataBindingUtil's default component to its
 * deprecated counterpart. The subclass hands the six views to the protected constructor in the
 * order declared there.
 */
package com.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.module.main.R;

public abstract class ActivityGuideDataBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner bannerGuideForeground;

  @NonNull
  public final TextView btnGuideEnter;

  @NonNull
  public final View guideLineView;

  @NonNull
  public final TextView promitMax;

  @NonNull
  public final TextView promitMini;

  @NonNull
  public final TextView tvGuideSkip;

  protected ActivityGuideDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerGuideForeground, TextView btnGuideEnter, View guideLineView,
      TextView promitMax, TextView promitMini, TextView tvGuideSkip) {
    // The base class needs the field count before the views are stored, so super must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuideForeground = bannerGuideForeground;
    this.btnGuideEnter = btnGuideEnter;
    this.guideLineView = guideLineView;
    this.promitMax = promitMax;
    this.promitMini = promitMini;
    this.tvGuideSkip = tvGuideSkip;
  }

  @NonNull
  public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout name differs from the class name, so renaming the layout means updating all three
    // references in this class.
    return ViewDataBinding.<ActivityGuideDataBinding>inflateInternal(inflater, R.layout.activity_guide_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityGuideDataBinding>inflateInternal(inflater, R.layout.activity_guide_animation, null, false, component);
  }

  public static ActivityGuideDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must come from activity_guide_animation, or the cast to this type does not
    // hold.
    return (ActivityGuideDataBinding)bind(component, view, R.layout.activity_guide_animation);
  }
}
