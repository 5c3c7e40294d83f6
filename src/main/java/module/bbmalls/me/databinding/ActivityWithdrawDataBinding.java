/*
 * Gives typed access to the views of the activity_balance_withdraw layout: withdrawal type, user
 * name, account and bank rows with their titles, a divider, a balance row, the amount input with a
 * withdraw-all text, a money display, a confirm text and the nested title-bar binding. Instances
 * come from the inflate overloads, which inflate the layout, or from bind, which wraps an inflated
 * view. Overloads without a component forward to those taking
 * DataBindingUtil.getDefaultComponent(). A subclass sets every final field once in the
 * constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;
import com.library.common.widget.MoneyTextView;

import module.bbmalls.me.R;

/**
 * Abstract: the concrete binding casts each view out of its mapped array and hands it to the
 * constructor below.
 */
public abstract class ActivityWithdrawDataBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithDel editAccount;

  /**
   * A plain TextView, whereas the user-name, account and amount inputs are EditTextWithDel.
   */
  @NonNull
  public final TextView editBank;

  @NonNull
  public final EditTextWithDel editUserName;

  @NonNull
  public final EditTextWithDel editWithdrawMoney;

  /**
   * Also a TextView, not an input type, though named like the edit fields.
   */
  @NonNull
  public final TextView editWithdrawType;

  @NonNull
  public final TextView itemTitleAccount;

  @NonNull
  public final TextView itemTitleBank;

  @NonNull
  public final TextView itemTitleUserName;

  @NonNull
  public final TextView itemTitleWithdraw;

  /**
   * Typed only as View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View lineBank;

  @NonNull
  public final RelativeLayout llBalance;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final RelativeLayout rlBankLayout;

  /**
   * The included title layout's binding; its views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * Typed as the library's MoneyTextView rather than a plain TextView.
   */
  @NonNull
  public final MoneyTextView withDrawMoney;

  /**
   * Views are accepted in the order the subclass reads them from its bindings array;
   * _localFieldCount is the number of observable slots the base class tracks.
   */
  protected ActivityWithdrawDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithDel editAccount, TextView editBank, EditTextWithDel editUserName,
      EditTextWithDel editWithdrawMoney, TextView editWithdrawType, TextView itemTitleAccount,
      TextView itemTitleBank, TextView itemTitleUserName, TextView itemTitleWithdraw, View lineBank,
      RelativeLayout llBalance, RelativeLayout llRootView, RelativeLayout rlBankLayout,
      LayoutTitleBinding toolbarLayout, TextView tvBalance, TextView tvConfirm,
      TextView tvWithdrawAll, MoneyTextView withDrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editBank = editBank;
    this.editUserName = editUserName;
    this.editWithdrawMoney = editWithdrawMoney;
    this.editWithdrawType = editWithdrawType;
    this.itemTitleAccount = itemTitleAccount;
    this.itemTitleBank = itemTitleBank;
    this.itemTitleUserName = itemTitleUserName;
    this.itemTitleWithdraw = itemTitleWithdraw;
    this.lineBank = lineBank;
    this.llBalance = llBalance;
    this.llRootView = llRootView;
    this.rlBankLayout = rlBankLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvWithdrawAll = tvWithdrawAll;
    this.withDrawMoney = withDrawMoney;
  }

  @NonNull
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths resolve to R.layout.activity_balance_withdraw, here or in the two-argument
    // variant.
    return ViewDataBinding.<ActivityWithdrawDataBinding>inflateInternal(inflater, R.layout.activity_balance_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the variant that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the layout is inflated without parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityWithdrawDataBinding>inflateInternal(inflater, R.layout.activity_balance_withdraw, null, false, component);
  }

  public static ActivityWithdrawDataBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.activity_balance_withdraw and casts the result to this type.
    return (ActivityWithdrawDataBinding)bind(component, view, R.layout.activity_balance_withdraw);
  }
}
