package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;

/**
 * Binding for one fragment_billing_details_item row. It holds five views with ids and has no
 * included layouts.
 */
public abstract class FragmentBillingDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTradeAmount;

  @NonNull
  public final TextView tvTradeDate;

  @NonNull
  public final TextView tvTradeTypeDesc;

  /**
   * viewLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  protected FragmentBillingDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBalance, TextView tvTradeAmount, TextView tvTradeDate,
      TextView tvTradeTypeDesc, View viewLine) {
    // _localFieldCount comes from the concrete subclass, not from this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvTradeAmount = tvTradeAmount;
    this.tvTradeDate = tvTradeDate;
    this.tvTradeTypeDesc = tvTradeTypeDesc;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentBillingDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentBillingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes no parent, so the root's layout_* attributes cannot be resolved. For list
    // rows, prefer the three-argument form with the parent and attachToRoot false.
    return ViewDataBinding.<FragmentBillingDetailsItemBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item, null, false, component);
  }

  @NonNull
  public static FragmentBillingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentBillingDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false gives correct row layout params without adding
    // the row. A list adapter adds the row itself.
    return ViewDataBinding.<FragmentBillingDetailsItemBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentBillingDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_billing_details_item layout. Any other root fails to
    // bind.
    return (FragmentBillingDetailsItemBinding)bind(component, view, R.layout.fragment_billing_details_item);
  }
}
