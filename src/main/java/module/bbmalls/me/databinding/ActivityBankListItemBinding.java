/*
 * Gives typed access to the two views of the activity_bank_list_item layout: bankLogo, an
 * ImageView, and bankName, a TextView. The inflate overloads build a new tree from that layout,
 * and bind wraps a tree that already exists. Each path ends in ViewDataBinding, which creates the
 * concrete subclass and passes the views to the protected constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;

public abstract class ActivityBankListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  /**
   * The subclass supplies both views already cast; _localFieldCount sets how many observed fields
   * the base class tracks.
   */
  protected ActivityBankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankLogo, TextView bankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLogo = bankLogo;
    this.bankName = bankName;
  }

  @NonNull
  public static ActivityBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and when attachToRoot is true the tree is also added to root.
    return ViewDataBinding.<ActivityBankListItemBinding>inflateInternal(inflater, R.layout.activity_bank_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and returns a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityBankListItemBinding>inflateInternal(inflater, R.layout.activity_bank_list_item, null, false, component);
  }

  public static ActivityBankListItemBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_bank_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the base class result is cast to this type.
    return (ActivityBankListItemBinding)bind(component, view, R.layout.activity_bank_list_item);
  }
}
