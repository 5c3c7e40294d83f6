/*
 * Declares the typed fields of the address manager layout: the add button, the select-all checkbox
 * and its row, the delete text, and two nested bindings for the shared refresh list and title
 * layouts. The inflate and bind methods all use R.layout.activity_address_manage, whose name
 * differs from this class name. The constructor stores each argument once in final fields.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutRefreshRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;
import module.bbmalls.me.R;

public abstract class ActivityAddressManagerDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final CheckBox cbCartAll;

  @NonNull
  public final RelativeLayout rlCheckAll;

  /**
   * This is a nested binding for the shared refresh-and-recycler layout, and that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutRefreshRecyclerViewBinding rootRefreshLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvDeleteAddress;

  /**
   * _localFieldCount is the number of child bindings the subclass observes; the two nested
   * bindings are passed in alongside the plain views.
   */
  protected ActivityAddressManagerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAddress,
      CheckBox cbCartAll,
      RelativeLayout rlCheckAll,
      LayoutRefreshRecyclerViewBinding rootRefreshLayout,
      LayoutTitleBinding toolbarLayout,
      TextView tvDeleteAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddress = btnAddAddress;
    this.cbCartAll = cbCartAll;
    this.rlCheckAll = rlCheckAll;
    this.rootRefreshLayout = rootRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvDeleteAddress = tvDeleteAddress;
  }

  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or root only lends layout parameters.
    return ViewDataBinding.<ActivityAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressManagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivityAddressManagerDataBinding>inflateInternal(inflater, R.layout.activity_address_manage, null, false, component);
  }

  public static ActivityAddressManagerDataBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressManagerDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that the generic bind picks the matching class; the cast assumes the
    // view came from activity_address_manage.
    return (ActivityAddressManagerDataBinding)bind(component, view, R.layout.activity_address_manage);
  }
}
