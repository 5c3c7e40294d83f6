/*
 * Binds the activity_return_flow layout to typed references for twelve members. These are the
 * goods image, name, attribute, SKU count and price, a quantity text, a total money view, a code
 * row with a choose view, a logistics number input, a confirm button and an included title bar.
 * The static inflate and bind methods name R.layout.activity_return_flow and delegate to
 * ViewDataBinding. Each overload without a component fills one in from
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class ActivityReturnFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView choose;

  /**
   * This is the only editable field; read its text from the EditText itself, because nothing in
   * this binding copies it out.
   */
  @NonNull
  public final EditText editLogisticNo;

  /**
   * This is a container found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout flowCodeLl;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSkuNum;

  /**
   * goodsSkuPrice and totalReturnMoney are MoneyTextView widgets from the common module, unlike
   * the plain TextView fields.
   */
  @NonNull
  public final MoneyTextView goodsSkuPrice;

  /**
   * This is the binding of the included title layout, so its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final MoneyTextView totalReturnMoney;

  @NonNull
  public final TextView typeTotalQuantity;

  /**
   * The subclass passes 1 for _localFieldCount, which covers the single included binding.
   */
  protected ActivityReturnFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      TextView choose,
      EditText editLogisticNo,
      LinearLayout flowCodeLl,
      TextView goodsAttr,
      ImageView goodsLogo,
      TextView goodsName,
      TextView goodsSkuNum,
      MoneyTextView goodsSkuPrice,
      LayoutTitleBinding toolbarLayout,
      MoneyTextView totalReturnMoney,
      TextView typeTotalQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.choose = choose;
    this.editLogisticNo = editLogisticNo;
    this.flowCodeLl = flowCodeLl;
    this.goodsAttr = goodsAttr;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsSkuPrice = goodsSkuPrice;
    this.toolbarLayout = toolbarLayout;
    this.totalReturnMoney = totalReturnMoney;
    this.typeTotalQuantity = typeTotalQuantity;
  }

  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<ActivityReturnFlowBinding>inflateInternal(inflater, R.layout.activity_return_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReturnFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return ViewDataBinding.<ActivityReturnFlowBinding>inflateInternal(inflater, R.layout.activity_return_flow, null, false, component);
  }

  public static ActivityReturnFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_return_flow.
    return (ActivityReturnFlowBinding)bind(component, view, R.layout.activity_return_flow);
  }
}
