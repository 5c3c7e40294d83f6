/*
 * Gives typed access to the views of the activity_wallet_recharge layout: three payment check
 * boxes with their rows, an amount input, balance and confirm texts, a bank text, the root row and
 * the nested title-bar binding. Callers get an instance by inflating the layout through an inflate
 * overload or by wrapping an already inflated view with bind. Overloads without a component
 * argument forward to the ones taking DataBindingUtil.getDefaultComponent(). A subclass fills
 * every final field once in the constructor, so the references never change afterwards.
 */
package module.bbmalls.me.databinding;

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

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;

import module.bbmalls.me.R;

/**
 * Abstract: the concrete binding extracts the views and passes them up, and activity code reads
 * the public final fields directly.
 */
public abstract class ActivityRechargeDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbOffLineRecharge;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final EditTextWithDel editRechargeMoney;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView payOrderBindBank;

  /**
   * A binding rather than a View, so the title layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Views arrive in the order the subclass casts them out of its bindings array; _localFieldCount
   * tells the base class how many observable slots to track.
   */
  protected ActivityRechargeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbOffLineRecharge, CheckBox cbWechatPay,
      EditTextWithDel editRechargeMoney, LinearLayout llAlipay, LinearLayout llRootView,
      LinearLayout llWeixin, TextView payOrderBindBank, LayoutTitleBinding toolbarLayout,
      TextView tvBalance, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbOffLineRecharge = cbOffLineRecharge;
    this.cbWechatPay = cbWechatPay;
    this.editRechargeMoney = editRechargeMoney;
    this.llAlipay = llAlipay;
    this.llRootView = llRootView;
    this.llWeixin = llWeixin;
    this.payOrderBindBank = payOrderBindBank;
    this.toolbarLayout = toolbarLayout;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both tied to
    // R.layout.activity_wallet_recharge.
    return ViewDataBinding.<ActivityRechargeDataBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated standalone and never attached.
    return ViewDataBinding.<ActivityRechargeDataBinding>inflateInternal(inflater, R.layout.activity_wallet_recharge, null, false, component);
  }

  public static ActivityRechargeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against R.layout.activity_wallet_recharge and casts the result to this
    // type.
    return (ActivityRechargeDataBinding)bind(component, view, R.layout.activity_wallet_recharge);
  }
}
