/*
 * Gives access to the name text view of the activity_search_list_item layout, plus static
 * factories that inflate the layout or attach to an existing view. Each overload without a
 * component passes DataBindingUtil's default component to a deprecated overload. Those overloads
 * send R.layout.activity_search_list_item to ViewDataBinding. The only field is set once in the
 * protected constructor by a concrete subclass.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class ActivitySearchListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its table of observed
   * fields from it.
   */
  protected ActivitySearchListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root is used only
    // for layout params.
    return ViewDataBinding.<ActivitySearchListItemBinding>inflateInternal(inflater, R.layout.activity_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view has no parent and no layout params derived from
    // one.
    return ViewDataBinding.<ActivitySearchListItemBinding>inflateInternal(inflater, R.layout.activity_search_list_item, null, false, component);
  }

  public static ActivitySearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_search_list_item.
    return (ActivitySearchListItemBinding)bind(component, view, R.layout.activity_search_list_item);
  }
}
