/*
 * Typed access to the views of the layout_title layout: a LinearLayout, a Toolbar and three
 * TextViews, each exposed as a final field set once in the constructor. The static inflate and
 * bind overloads create or attach the binding for that layout, falling back to DataBindingUtil's
 * default component when none is given. Callers then set text, visibility or listeners directly on
 * the fields.
 */
package com.library.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.R;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout llBaseTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses must pass each view in this exact order; the three TextViews share one type, so a
   * swapped argument would still compile and show text in the wrong place.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTitle,
      TextView leftTitle,
      LinearLayout llBaseTitle,
      TextView rightTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.leftTitle = leftTitle;
    this.llBaseTitle = llBaseTitle;
    this.rightTitle = rightTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_title and returns its binding; with attachToRoot
    // false, root only lends layout params.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned views are not attached anywhere.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from layout_title; the binding is looked up for that
    // layout id.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
