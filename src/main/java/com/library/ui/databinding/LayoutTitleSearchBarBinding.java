/*
 * Gives typed access to the eleven views of the title and search bar layout: a toolbar, title
 * texts, the keyword edit field, the search, close, cancel and columns icons, and three container
 * LinearLayouts. The static factories inflate R.layout.layout_title_search_bar or bind to an
 * existing instance of it, each through the base ViewDataBinding helpers.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LayoutTitleSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView columns;

  /**
   * This is the text field for the search keyword, and it sits inside llEditSearchLayout in the
   * layout.
   */
  @NonNull
  public final EditText keyWordContent;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout llCenterTitleLayout;

  @NonNull
  public final LinearLayout llEditSearchLayout;

  /**
   * The outer container for the search area, separate from the left and center title views.
   */
  @NonNull
  public final LinearLayout llRootSearchLayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow alphabetical order of field name, and a subclass's casts from its
   * bindings array must line up with this order one by one.
   */
  protected LayoutTitleSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView centerTitle, ImageView close, ImageView columns,
      EditText keyWordContent, TextView leftTitle, LinearLayout llCenterTitleLayout,
      LinearLayout llEditSearchLayout, LinearLayout llRootSearchLayout, ImageView search,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.centerTitle = centerTitle;
    this.close = close;
    this.columns = columns;
    this.keyWordContent = keyWordContent;
    this.leftTitle = leftTitle;
    this.llCenterTitleLayout = llCenterTitleLayout;
    this.llEditSearchLayout = llEditSearchLayout;
    this.llRootSearchLayout = llRootSearchLayout;
    this.search = search;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads route here or to the two-argument variant with the same layout id.
    return ViewDataBinding.<LayoutTitleSearchBarBinding>inflateInternal(inflater, R.layout.layout_title_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleSearchBarBinding>inflateInternal(inflater, R.layout.layout_title_search_bar, null, false, component);
  }

  public static LayoutTitleSearchBarBinding bind(@NonNull View view) {
    // Binds to a view inflated without data binding, reusing a binding already stored on it if one
    // exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the framework's general return type to this layout's binding.
    return (LayoutTitleSearchBarBinding)bind(component, view, R.layout.layout_title_search_bar);
  }
}
