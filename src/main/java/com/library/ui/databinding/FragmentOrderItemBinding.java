/*
 * Declares the binding type for R.layout.fragment_order_item and holds direct references to
 * seventeen of its views. These are eleven TextViews, two LinearLayouts, one ConstraintLayout, one
 * EditText, one ImageView and one MoneyTextView. The protected constructor only stores the
 * references, which the subclass fills from the mapped view tree. Each static inflate overload
 * resolves to ViewDataBinding.inflateInternal, and each bind overload resolves to the static bind,
 * both with this single layout id. The overloads that take no component use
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;

public abstract class FragmentOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyReturnMoney;

  @NonNull
  public final ConstraintLayout dgCl;

  /**
   * The only editable view in this binding. This binding observes no fields (its subclass's
   * onFieldChange always returns false), so callers must read the text or attach listeners
   * themselves.
   */
  @NonNull
  public final EditText dgConEt;

  @NonNull
  public final TextView dgIncomeTv;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSkuNum;

  @NonNull
  public final TextView goodsTaxTitle;

  @NonNull
  public final TextView goodsTotalPrice;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llItemGoods;

  @NonNull
  public final TextView sellerTab01;

  /**
   * A widget type from the common library rather than the framework, so the layout's view must be
   * that class or a subclass of it.
   */
  @NonNull
  public final MoneyTextView tvGoodsTaxPrice;

  @NonNull
  public final TextView tvGuige;

  @NonNull
  public final TextView tvNumSymbol;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Parameters follow alphabetical field-name order, not layout order, and the subclass must pass
   * each view in exactly this order.
   */
  protected FragmentOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyReturnMoney,
      ConstraintLayout dgCl,
      EditText dgConEt,
      TextView dgIncomeTv,
      TextView goodsAttr,
      ImageView goodsLogo,
      TextView goodsName,
      TextView goodsSkuNum,
      TextView goodsTaxTitle,
      TextView goodsTotalPrice,
      LinearLayout llEdit,
      LinearLayout llItemGoods,
      TextView sellerTab01,
      MoneyTextView tvGoodsTaxPrice,
      TextView tvGuige,
      TextView tvNumSymbol,
      TextView tvSymbol) {
    // _localFieldCount is the number of observable fields the subclass watches. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyReturnMoney = btnApplyReturnMoney;
    this.dgCl = dgCl;
    this.dgConEt = dgConEt;
    this.dgIncomeTv = dgIncomeTv;
    this.goodsAttr = goodsAttr;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsTaxTitle = goodsTaxTitle;
    this.goodsTotalPrice = goodsTotalPrice;
    this.llEdit = llEdit;
    this.llItemGoods = llItemGoods;
    this.sellerTab01 = sellerTab01;
    this.tvGoodsTaxPrice = tvGoodsTaxPrice;
    this.tvGuige = tvGuige;
    this.tvNumSymbol = tvNumSymbol;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, which suits list rows that
    // their adapter attaches later.
    return ViewDataBinding.<FragmentOrderItemBinding>inflateInternal(inflater, R.layout.fragment_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no parent layout params.
    return ViewDataBinding.<FragmentOrderItemBinding>inflateInternal(inflater, R.layout.fragment_order_item, null, false, component);
  }

  public static FragmentOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because fragment_order_item is the layout tied to this binding type.
    return (FragmentOrderItemBinding)bind(component, view, R.layout.fragment_order_item);
  }
}
