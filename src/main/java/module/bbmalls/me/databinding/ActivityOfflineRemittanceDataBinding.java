/*
 * Declares the view handles and the bindable bank-info variable of the offline remittance screen,
 * and offers static factories that inflate or bind R.layout.activity_offline_remittance. Each
 * overload without a component adds DataBindingUtil.getDefaultComponent() and then goes through
 * inflateInternal or the library's bind. The constructor only stores the views that the concrete
 * subclass picks from its mapped slot array. That subclass implements setCompanyBankInfo, which
 * stores the bean and requests a rebind that writes its texts into the views.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import module.bbmalls.me.R;
import module.bbmalls.me.bean.CompanyBankInfoBean;

public abstract class ActivityOfflineRemittanceDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAddressInfo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView copyTypeBankAccount;

  @NonNull
  public final TextView copyTypeBankAddress;

  @NonNull
  public final TextView copyTypeCompanyName;

  @NonNull
  public final ImageView photos;

  @NonNull
  public final FrameLayout selectorPhotos;

  /**
   * This is a binding rather than a plain view because the title layout is included. Its own views
   * are reached through this object, and its bindings run as part of this binding's pass.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected CompanyBankInfoBean mCompanyBankInfo;

  /**
   * _localFieldCount is the number of observed slots the parent tracks. The subclass passes 1
   * here, for the included title binding.
   */
  protected ActivityOfflineRemittanceDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bankAccount,
      TextView bankAddressInfo,
      TextView companyName,
      TextView copyTypeBankAccount,
      TextView copyTypeBankAddress,
      TextView copyTypeCompanyName,
      ImageView photos,
      FrameLayout selectorPhotos,
      LayoutTitleBinding toolbarLayout,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccount = bankAccount;
    this.bankAddressInfo = bankAddressInfo;
    this.companyName = companyName;
    this.copyTypeBankAccount = copyTypeBankAccount;
    this.copyTypeBankAddress = copyTypeBankAddress;
    this.copyTypeCompanyName = copyTypeCompanyName;
    this.photos = photos;
    this.selectorPhotos = selectorPhotos;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setCompanyBankInfo(@Nullable CompanyBankInfoBean CompanyBankInfo);

  @Nullable
  public CompanyBankInfoBean getCompanyBankInfo() {
    return mCompanyBankInfo;
  }

  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for its root. With
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<ActivityOfflineRemittanceDataBinding>inflateInternal(inflater, R.layout.activity_offline_remittance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineRemittanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the rooted form with no parent and attachToRoot false, so the returned view is
    // detached.
    return ViewDataBinding.<ActivityOfflineRemittanceDataBinding>inflateInternal(inflater, R.layout.activity_offline_remittance, null, false, component);
  }

  public static ActivityOfflineRemittanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineRemittanceDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for a view that was already inflated
    // from this layout.
    return (ActivityOfflineRemittanceDataBinding)bind(component, view, R.layout.activity_offline_remittance);
  }
}
