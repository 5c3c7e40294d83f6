/*
 * Exposes a check box and three text views from layout_privacy, and the same inflate and bind
 * factories keyed to R.layout.layout_privacy. LoginDataBinding holds one of these as its included
 * privacy section, so changing these fields affects that screen too.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView tvOpenShopUrl;

  @NonNull
  public final AppCompatTextView tvPrivacyUrl;

  @NonNull
  public final AppCompatTextView tvRegisterUrl;

  /**
   * The three text views are taken in alphabetical order of field name, not in their order in the
   * layout, and a subclass must pass them in that order.
   */
  protected LayoutPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, AppCompatTextView tvOpenShopUrl, AppCompatTextView tvPrivacyUrl,
      AppCompatTextView tvRegisterUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvOpenShopUrl = tvOpenShopUrl;
    this.tvPrivacyUrl = tvPrivacyUrl;
    this.tvRegisterUrl = tvRegisterUrl;
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root, and root must then not be null.
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent.
    return ViewDataBinding.<LayoutPrivacyBinding>inflateInternal(inflater, R.layout.layout_privacy, null, false, component);
  }

  public static LayoutPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is the binding for this layout id, cast to the abstract type so callers do not
    // depend on the concrete class.
    return (LayoutPrivacyBinding)bind(component, view, R.layout.layout_privacy);
  }
}
