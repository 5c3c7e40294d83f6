/*
 * Gives a typed reference to the one view with an id in R.layout.fragment_shopping_cart_item_line,
 * a LinearLayout, so calling code can reach it without looking it up. The inflate overloads build
 * the tree from that layout, and bind wraps a tree already inflated from it. Both go through
 * ViewDataBinding, which returns a concrete subclass that sets the field through the protected
 * constructor.
 */
package module.bbmalls.shoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.shoppingcart.R;

public abstract class FragmentShoppingCartItemLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemGoods;

  /**
   * The single view argument is kept in a final field, so it cannot change after construction;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentShoppingCartItemLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llItemGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemGoods = llItemGoods;
  }

  @NonNull
  public static FragmentShoppingCartItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree is only measured against root's layout params and returned
    // detached, which adapters need for item views.
    return (FragmentShoppingCartItemLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root carries no parent layout params.
    return (FragmentShoppingCartItemLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_cart_item_line, null, false, component);
  }

  public static FragmentShoppingCartItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartItemLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree from the line layout, or the cast to this type fails.
    return (FragmentShoppingCartItemLineBinding)bind(component, view, R.layout.fragment_shopping_cart_item_line);
  }
}
