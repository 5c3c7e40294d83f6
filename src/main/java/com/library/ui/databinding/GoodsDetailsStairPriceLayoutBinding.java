/*
 * Exposes the single MeasureRecycleView of the layout_goods_details_stair_price layout. It creates
 * that binding by inflating the layout or by wrapping a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the layout id to ViewDataBinding. The concrete subclass locates the list
 * view and passes it to the protected constructor.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MeasureRecycleView;
import com.library.ui.R;

/**
 * Every factory here targets layout_goods_details_stair_price, whose words are ordered differently
 * from the class name, so searching by class name will not lead to the layout file.
 */
public abstract class GoodsDetailsStairPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MeasureRecycleView recyclerView;

  protected GoodsDetailsStairPriceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MeasureRecycleView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root immediately; otherwise root
    // only lends layout parameters.
    return ViewDataBinding.<GoodsDetailsStairPriceLayoutBinding>inflateInternal(inflater, R.layout.layout_goods_details_stair_price, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsDetailsStairPriceLayoutBinding>inflateInternal(inflater, R.layout.layout_goods_details_stair_price, null, false, component);
  }

  public static GoodsDetailsStairPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsDetailsStairPriceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GoodsDetailsStairPriceLayoutBinding)bind(component, view, R.layout.layout_goods_details_stair_price);
  }
  }
