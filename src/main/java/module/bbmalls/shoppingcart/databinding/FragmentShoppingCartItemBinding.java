/*
 * Gives typed, final references to each view of the cart item layout, so calling code reaches the
 * checkbox, image, text views, amount control and swipe menu without looking views up by id. The
 * static inflate overloads build the view tree from R.layout.fragment_shopping_cart_item, and bind
 * wraps a tree that was already inflated from it. Both paths go through ViewDataBinding, which
 * returns an instance of a concrete subclass that fills every field through the protected
 * constructor.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.AmountView;
import com.library.common.widget.MoneyTextView;
import com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout;

import module.bbmalls.shoppingcart.R;

public abstract class FragmentShoppingCartItemBinding extends ViewDataBinding {
  @NonNull
  public final AmountView amountView;

  @NonNull
  public final TextView goodsAttr;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSkuNum;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final LinearLayout llItemGoods;

  @NonNull
  public final MoneyTextView moneyTextView;

  @NonNull
  public final CheckBox singleCheckBox;

  /**
   * Root of the item tree, which FragmentShoppingCartItemBindingImpl takes from the root slot; the
   * other fields are views nested inside it.
   */
  @NonNull
  public final SwipeLeftItemLayout swipeMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFoundSameGoods;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Stores each view once in a final field, so these references stay fixed for the binding's life.
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this package passes 0.
   */
  protected FragmentShoppingCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountView amountView, TextView goodsAttr, TextView goodsLabel, ImageView goodsLogo,
      TextView goodsName, TextView goodsPrice, TextView goodsSkuNum, TextView goodsType,
      LinearLayout llItemGoods, MoneyTextView moneyTextView, CheckBox singleCheckBox,
      SwipeLeftItemLayout swipeMenu, TextView tvDelete, TextView tvFoundSameGoods,
      TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.goodsAttr = goodsAttr;
    this.goodsLabel = goodsLabel;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSkuNum = goodsSkuNum;
    this.goodsType = goodsType;
    this.llItemGoods = llItemGoods;
    this.moneyTextView = moneyTextView;
    this.singleCheckBox = singleCheckBox;
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
    this.tvFoundSameGoods = tvFoundSameGoods;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static FragmentShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was installed through DataBindingUtil, so this
    // usually binds with no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not yet
    // added to it, which is the form RecyclerView adapters need for item views.
    return (FragmentShoppingCartItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout params from a
    // parent and stays detached.
    return (FragmentShoppingCartItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item, null, false, component);
  }

  public static FragmentShoppingCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this same layout; otherwise the result
    // cannot be this binding type and the cast fails.
    return (FragmentShoppingCartItemBinding)bind(component, view, R.layout.fragment_shopping_cart_item);
  }
}
