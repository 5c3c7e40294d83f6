package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;

import module.bbmalls.me.R;

/**
 * Binding for fragment_billing_details. Its only field is the included refresh-and-list layout,
 * exposed as a nested binding.
 */
public abstract class FragmentBillingDetailsDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshRecyclerViewBinding refreshLayout;

  protected FragmentBillingDetailsDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRefreshRecyclerViewBinding refreshLayout) {
    // _localFieldCount is 1 from the only caller, which covers the included refresh binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null. Inflation proceeds either way.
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
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached with no parent. The caller must add it to a hierarchy, for
    // example as a fragment's content view.
    return ViewDataBinding.<FragmentBillingDetailsDataBinding>inflateInternal(inflater, R.layout.fragment_billing_details, null, false, component);
  }

  @NonNull
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the result stays detached.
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
  public static FragmentBillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingDetailsDataBinding>inflateInternal(inflater, R.layout.fragment_billing_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingDetailsDataBinding bind(@NonNull View view) {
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
  public static FragmentBillingDetailsDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from fragment_billing_details. Any other
    // layout fails to bind.
    return (FragmentBillingDetailsDataBinding)bind(component, view, R.layout.fragment_billing_details);
  }
}
