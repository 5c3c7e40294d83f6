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
 * Binding for fragment_billing_details_item_title. It holds three text views with ids and has no
 * includes.
 */
public abstract class FragmentBillingDetailsItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTime;

  protected FragmentBillingDetailsItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvIn, TextView tvOut, TextView tvTime) {
    // _localFieldCount comes from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back with no parent, so its layout_* attributes stay unresolved until it is
    // added somewhere.
    return ViewDataBinding.<FragmentBillingDetailsItemTitleBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item_title, null, false, component);
  }

  @NonNull
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Give the parent with attachToRoot false when a container such as a list adds the row itself.
    // With a null root, attachToRoot is ignored.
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
  public static FragmentBillingDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root immediately.
    return ViewDataBinding.<FragmentBillingDetailsItemTitleBinding>inflateInternal(inflater, R.layout.fragment_billing_details_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingDetailsItemTitleBinding bind(@NonNull View view) {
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
  public static FragmentBillingDetailsItemTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from fragment_billing_details_item_title.
    return (FragmentBillingDetailsItemTitleBinding)bind(component, view, R.layout.fragment_billing_details_item_title);
  }
}
