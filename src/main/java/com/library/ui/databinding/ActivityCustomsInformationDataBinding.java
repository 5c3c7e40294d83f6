package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;

/**
 * Binding for R.layout.activity_customs_information. toolbarLayout is the binding of an included
 * title layout, not a view.
 */
public abstract class ActivityCustomsInformationDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView verifyIdCard;

  @NonNull
  public final TextView verifyPrivacyTips02;

  @NonNull
  public final TextView verifyRealName;

  @Bindable
  protected UserTaxOrderBean mItemDataBind;

  /**
   * Each view argument is stored in the field of the same name. The subclass supplies each one
   * cast from its slot in the bindings array.
   */
  protected ActivityCustomsInformationDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, CheckBox checkBox, EditText etCard, EditText etName,
      RelativeLayout rlCard, RelativeLayout rlName, LayoutTitleBinding toolbarLayout,
      TextView verifyIdCard, TextView verifyPrivacyTips02, TextView verifyRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkBox = checkBox;
    this.etCard = etCard;
    this.etName = etName;
    this.rlCard = rlCard;
    this.rlName = rlName;
    this.toolbarLayout = toolbarLayout;
    this.verifyIdCard = verifyIdCard;
    this.verifyPrivacyTips02 = verifyPrivacyTips02;
    this.verifyRealName = verifyRealName;
  }

  /**
   * The generated subclass marks the payer fields dirty and requests a rebind. A null bean clears
   * both edit texts on the next pass.
   */
  public abstract void setItemDataBind(@Nullable UserTaxOrderBean itemDataBind);

  @Nullable
  public UserTaxOrderBean getItemDataBind() {
    // Returns the last value set, or null before any call to setItemDataBind.
    return mItemDataBind;
  }

  @NonNull
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customs_information, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This must name the same layout as bind uses, activity_customs_information.
    return ViewDataBinding.<ActivityCustomsInformationDataBinding>inflateInternal(inflater, R.layout.activity_customs_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_customs_information, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomsInformationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomsInformationDataBinding>inflateInternal(inflater, R.layout.activity_customs_information, null, false, component);
  }

  @NonNull
  public static ActivityCustomsInformationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomsInformationDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because this layout id maps to this binding class.
    return (ActivityCustomsInformationDataBinding)bind(component, view, R.layout.activity_customs_information);
  }
}
