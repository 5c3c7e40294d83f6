/*
 * Typed holder for the wallet screen's views: five text views and the included title bar binding.
 * All of them are final and are set once by the subclass constructor. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.activity_my_wallet, and the overloads
 * without a component argument supply DataBindingUtil's default component.
 */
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

public abstract class MyWalletDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView incomeCountTv;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * _localFieldCount sizes the base class's table of observed fields. MyWalletDataBindingImpl
   * passes 1, for the title include.
   */
  protected MyWalletDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView incomeCountTv,
      LayoutTitleBinding toolbarLayout,
      TextView tvAvailableBalance,
      TextView tvIntroduction,
      TextView tvRecharge,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeCountTv = incomeCountTv;
    this.toolbarLayout = toolbarLayout;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvIntroduction = tvIntroduction;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_wallet and returns the binding created for that layout.
    return ViewDataBinding.<MyWalletDataBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWalletDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is not added anywhere and its root layout
    // params are not resolved against a parent.
    return ViewDataBinding.<MyWalletDataBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static MyWalletDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWalletDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_wallet, since the lookup is keyed
    // by that layout id.
    return (MyWalletDataBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
