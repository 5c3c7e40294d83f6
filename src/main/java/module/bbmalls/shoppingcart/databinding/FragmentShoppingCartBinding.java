/*
 * Data binding class for fragment_shopping_cart, exposing the cart screen's views as final fields.
 * These include a root LinearLayout, a CheckBox, totals text, a RecyclerView and
 * SmartRefreshLayout, and the included title bar as its own LayoutTitleBinding.
 * FragmentShoppingCartBindingImpl fills every field from its mapped bindings array. Each public
 * inflate or bind overload supplies DataBindingUtil.getDefaultComponent(). The component overload
 * then passes R.layout.fragment_shopping_cart to ViewDataBinding.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MoneyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.shoppingcart.R;

public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  /**
   * Root view of the layout, since FragmentShoppingCartBindingImpl passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout cartLl;

  @NonNull
  public final CheckBox cbCartAll;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView goodsTotalCount;

  @NonNull
  public final MoneyTextView goodsTotalMoney;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llGoodTotal;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding, not a View. The Impl registers it with setContainedBinding, so its
   * invalidation, pending checks and lifecycle owner follow this binding.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The Impl passes 1, reserving local
   * field 0 for toolbarLayout so its changes reach onFieldChange.
   */
  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartLl, CheckBox cbCartAll, TextView confirm, TextView goodsTotalCount,
      MoneyTextView goodsTotalMoney, LinearLayout llBuy, LinearLayout llCheckAll,
      LinearLayout llGoodTotal, LinearLayout llPrice, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LayoutTitleBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLl = cartLl;
    this.cbCartAll = cbCartAll;
    this.confirm = confirm;
    this.goodsTotalCount = goodsTotalCount;
    this.goodsTotalMoney = goodsTotalMoney;
    this.llBuy = llBuy;
    this.llCheckAll = llCheckAll;
    this.llGoodTotal = llGoodTotal;
    this.llPrice = llPrice;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent and attach flag. With attachToRoot false, the parent only supplies
    // layout params for the root LinearLayout.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @Nullable
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_shopping_cart, and the result is marked
    // Nullable.
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}
