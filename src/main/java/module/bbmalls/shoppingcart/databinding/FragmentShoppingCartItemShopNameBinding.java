/*
 * Gives typed, final references to the views of the shop name row layout,
 * R.layout.fragment_shopping_cart_item_shop_name: a select-all checkbox, the ConstraintLayout
 * container and two text views. The inflate overloads build the tree from that layout, and bind
 * wraps an existing one. Both go through ViewDataBinding, which returns a concrete subclass that
 * fills the four fields through the protected constructor, in the order checkbox, container,
 * receiveCoupon, shopName.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public abstract class FragmentShoppingCartItemShopNameBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxAll;

  /**
   * The container that FragmentShoppingCartItemShopNameBindingImpl takes from the root slot; the
   * other three fields sit inside it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView receiveCoupon;

  @NonNull
  public final TextView shopName;

  /**
   * Each view is stored once in a final field; _localFieldCount is passed as 0 by the subclass in
   * this package, because nothing is observed.
   */
  protected FragmentShoppingCartItemShopNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxAll, ConstraintLayout constraintLayout,
      TextView receiveCoupon, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAll = checkBoxAll;
    this.constraintLayout = constraintLayout;
    this.receiveCoupon = receiveCoupon;
    this.shopName = shopName;
  }

  @NonNull
  public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is returned detached and only takes layout params from root,
    // as RecyclerView adapters need.
    return (FragmentShoppingCartItemShopNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item_shop_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root without parent layout params.
    return (FragmentShoppingCartItemShopNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item_shop_name, null, false, component);
  }

  public static FragmentShoppingCartItemShopNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartItemShopNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root of a tree inflated from the shop name layout; any other view makes
    // the cast fail.
    return (FragmentShoppingCartItemShopNameBinding)bind(component, view, R.layout.fragment_shopping_cart_item_shop_name);
  }
}
