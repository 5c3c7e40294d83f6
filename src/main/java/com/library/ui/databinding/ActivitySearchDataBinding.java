/*
 * Gives typed access to the views of the activity_search layout and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Every inflate overload that
 * takes no component passes DataBindingUtil's default component to its deprecated twin. That twin
 * hands R.layout.activity_search to ViewDataBinding.inflateInternal, and bind does the same
 * through the base bind. A concrete subclass fills the final fields once through the protected
 * constructor, so each field points at the same view for the whole life of the binding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.widget.tagFlow.TagFlowLayout;

public abstract class ActivitySearchDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClearHistory;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LayoutTitleSearchBarBinding searchBarLayout;

  @NonNull
  public final TagFlowLayout tagFlowHistory;

  @NonNull
  public final TagFlowLayout tagFlowHot;

  @NonNull
  public final TextView tvEmptyHis;

  @NonNull
  public final TextView tvHotWordSearch;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the Impl passes 1,
   * the slot used for the included search bar.
   */
  protected ActivitySearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClearHistory, BaseRecyclerView recyclerView, NestedScrollView scrollView,
      LayoutTitleSearchBarBinding searchBarLayout, TagFlowLayout tagFlowHistory,
      TagFlowLayout tagFlowHot, TextView tvEmptyHis, TextView tvHotWordSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearHistory = imgClearHistory;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchBarLayout = searchBarLayout;
    this.tagFlowHistory = tagFlowHistory;
    this.tagFlowHot = tagFlowHot;
    this.tvEmptyHis = tvEmptyHis;
    this.tvHotWordSearch = tvHotWordSearch;
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the deprecated overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // inflated view is returned without being added to it.
    return ViewDataBinding.<ActivitySearchDataBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view gets no parent and no parent-derived layout
    // params.
    return ViewDataBinding.<ActivitySearchDataBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for this layout; the cast assumes the
    // view really is the root of activity_search.
    return (ActivitySearchDataBinding)bind(component, view, R.layout.activity_search);
  }
}
