/*
 * Declares the typed view fields of the address edit layout and the static methods that inflate or
 * bind it. Each inflate overload ends in inflateInternal with R.layout.activity_address_edit, and
 * bind casts the result of the generic bind to this type. The fields are final and set once in the
 * constructor, so a subclass must supply every view when it is built.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import module.bbmalls.me.R;

public abstract class ActivityAddressEditDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final EditText editAddressInfo;

  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout llEditCityLayout;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlOperate;

  /**
   * This is a nested binding for the shared title layout rather than a plain view; the toolbar is
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount is the number of child bindings the subclass observes; the views are stored
   * exactly in the order they are passed.
   */
  protected ActivityAddressEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      EditText edInput,
      EditText editAddressInfo,
      TextView editCity,
      EditText editMobileNumber,
      EditText editName,
      LinearLayout llEditCityLayout,
      RelativeLayout rlInput,
      RelativeLayout rlOperate,
      LayoutTitleBinding toolbarLayout,
      TextView tvClear,
      TextView tvSave,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.edInput = edInput;
    this.editAddressInfo = editAddressInfo;
    this.editCity = editCity;
    this.editMobileNumber = editMobileNumber;
    this.editName = editName;
    this.llEditCityLayout = llEditCityLayout;
    this.rlInput = rlInput;
    this.rlOperate = rlOperate;
    this.toolbarLayout = toolbarLayout;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddressEditDataBinding>inflateInternal(inflater, R.layout.activity_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<ActivityAddressEditDataBinding>inflateInternal(inflater, R.layout.activity_address_edit, null, false, component);
  }

  public static ActivityAddressEditDataBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressEditDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the generic bind look up the matching binding class, and the cast assumes
    // the view came from activity_address_edit.
    return (ActivityAddressEditDataBinding)bind(component, view, R.layout.activity_address_edit);
  }
}
