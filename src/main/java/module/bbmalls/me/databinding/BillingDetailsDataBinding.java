/*
 * Gives typed access to the activity_billing_details layout: a MagicIndicator, a ViewPager2 and
 * the nested title-bar binding. Instances come from the inflate overloads or from bind on an
 * already inflated view, and overloads without a component forward to those taking
 * DataBindingUtil.getDefaultComponent(). The root view is not exposed as a field here.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract: the concrete binding supplies the three views through the constructor.
 */
public abstract class BillingDetailsDataBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected BillingDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, LayoutTitleBinding toolbarLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths resolve to R.layout.activity_billing_details, here or in the two-argument
    // variant.
    return ViewDataBinding.<BillingDetailsDataBinding>inflateInternal(inflater, R.layout.activity_billing_details, root, attachToRoot, component);
  }

  @NonNull
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillingDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: inflated without parent layout parameters and not attached.
    return ViewDataBinding.<BillingDetailsDataBinding>inflateInternal(inflater, R.layout.activity_billing_details, null, false, component);
  }

  public static BillingDetailsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillingDetailsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.activity_billing_details and casts the result to this type.
    return (BillingDetailsDataBinding)bind(component, view, R.layout.activity_billing_details);
  }
}
