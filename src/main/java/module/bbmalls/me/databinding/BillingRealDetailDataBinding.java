package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

/**
 * Binding for activity_billing_real_detail. It keeps one field for each view that has an id, plus
 * the included title bar as a nested binding.
 */
public abstract class BillingRealDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tradeChangeTv;

  @NonNull
  public final TextView tradeChangeTvFlag;

  @NonNull
  public final TextView tradeDateTv;

  @NonNull
  public final TextView tradeDateTvFlag;

  @NonNull
  public final TextView tradeNoTv;

  @NonNull
  public final TextView tradeNoTvFlag;

  @NonNull
  public final TextView tradeOverTv;

  @NonNull
  public final TextView tradeOverTvFlag;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final TextView tradeTypeTvFlag;

  protected BillingRealDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding toolbarLayout, TextView tradeChangeTv, TextView tradeChangeTvFlag,
      TextView tradeDateTv, TextView tradeDateTvFlag, TextView tradeNoTv, TextView tradeNoTvFlag,
      TextView tradeOverTv, TextView tradeOverTvFlag, TextView tradeTypeTv,
      TextView tradeTypeTvFlag) {
    // _localFieldCount is the number of observable slots the base class tracks. The only caller
    // passes 1, for the included title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.tradeChangeTv = tradeChangeTv;
    this.tradeChangeTvFlag = tradeChangeTvFlag;
    this.tradeDateTv = tradeDateTv;
    this.tradeDateTvFlag = tradeDateTvFlag;
    this.tradeNoTv = tradeNoTv;
    this.tradeNoTvFlag = tradeNoTvFlag;
    this.tradeOverTv = tradeOverTv;
    this.tradeOverTvFlag = tradeOverTvFlag;
    this.tradeTypeTv = tradeTypeTv;
    this.tradeTypeTvFlag = tradeTypeTvFlag;
  }

  @NonNull
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The app-wide default component may be null if none was ever set. Inflation still works with
    // null.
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
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached. Its layout_*
    // attributes have no parent to resolve against until the caller adds it to one.
    return ViewDataBinding.<BillingRealDetailDataBinding>inflateInternal(inflater, R.layout.activity_billing_real_detail, null, false, component);
  }

  @NonNull
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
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
  public static BillingRealDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot true adds the layout to root at once. With a null root,
    // attachToRoot has no effect.
    return ViewDataBinding.<BillingRealDetailDataBinding>inflateInternal(inflater, R.layout.activity_billing_real_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BillingRealDetailDataBinding bind(@NonNull View view) {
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
  public static BillingRealDetailDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_billing_real_detail. Binding
    // any other layout's root fails here.
    return (BillingRealDetailDataBinding)bind(component, view, R.layout.activity_billing_real_detail);
  }
}
