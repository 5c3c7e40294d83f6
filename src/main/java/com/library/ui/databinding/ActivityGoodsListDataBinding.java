/*
 * Declares the typed view fields of the goods-list activity layout and the static factories that
 * create or attach a binding for it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * call inflateInternal, or the base bind, with R.layout.activity_goods_list. The fields are final
 * and are set once by the protected constructor, which a concrete subclass calls with views found
 * in the layout.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MaxHeightRecyclerView;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.widget.GoodsListTabBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGoodsListDataBinding extends ViewDataBinding {
  @NonNull
  public final GoodsListTabBarLayout goodsToolBarLayout;

  @NonNull
  public final ConstraintLayout keyPop;

  @NonNull
  public final MaxHeightRecyclerView keyRecyclerView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a view but the binding of an included title search bar layout, so its own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleSearchBarBinding searchBarLayout;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The view
   * arguments are stored unchanged.
   */
  protected ActivityGoodsListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsListTabBarLayout goodsToolBarLayout, ConstraintLayout keyPop,
      MaxHeightRecyclerView keyRecyclerView, BaseRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutTitleSearchBarBinding searchBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsToolBarLayout = goodsToolBarLayout;
    this.keyPop = keyPop;
    this.keyRecyclerView = keyRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBarLayout = searchBarLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityGoodsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsListDataBinding>inflateInternal(inflater, R.layout.activity_goods_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityGoodsListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsListDataBinding>inflateInternal(inflater, R.layout.activity_goods_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_goods_list layout. The cast in the
   * two-argument overload assumes the binding found for that layout id is of this type.
   */
  public static ActivityGoodsListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsListDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsListDataBinding)bind(component, view, R.layout.activity_goods_list);
  }
}
