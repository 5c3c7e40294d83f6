/*
 * Declares the typed binding for one address-list item. It exposes the item's text views, check
 * box and edit icon, and holds an AddressManageRecordsBean as its bound variable. The setter is
 * abstract, so a concrete subclass does the storing and refresh. The static inflate and bind
 * factories target R.layout.activity_address_manage_item, and the overloads without a component
 * use the default one.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.AddressManageRecordsBean;

public abstract class ItemAddressManagerDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView defaultAddress;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @Bindable
  protected AddressManageRecordsBean mBindingBeanData;

  /**
   * The view arguments arrive already cast by the concrete class, which looks them up in the
   * inflated layout.
   */
  protected ItemAddressManagerDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, CheckBox checkBox, TextView defaultAddress,
      ImageView ivEdit, TextView mobileNumber, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.checkBox = checkBox;
    this.defaultAddress = defaultAddress;
    this.ivEdit = ivEdit;
    this.mobileNumber = mobileNumber;
    this.name = name;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; passing null clears the
   * item's displayed values.
   */
  public abstract void setBindingBeanData(@Nullable AddressManageRecordsBean bindingBeanData);

  /**
   * Returns the last bean passed to the setter, or null if none has been set.
   */
  @Nullable
  public AddressManageRecordsBean getBindingBeanData() {
    return mBindingBeanData;
  }

  /**
   * Inflates one item view under root, which suits adapter code that passes the RecyclerView as
   * root with attachToRoot false.
   */
  @NonNull
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads carry the optional binding component; the others supply
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage_item, null, false, component);
  }

  /**
   * Wraps an existing item view from this layout, for example a recycled row view.
   */
  public static ItemAddressManagerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressManagerDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressManagerDataBinding)bind(component, view, R.layout.activity_address_manage_item);
  }
}
