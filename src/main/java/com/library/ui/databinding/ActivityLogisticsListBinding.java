/*
 * Abstract binding for the activity_logistics_list layout. It exposes a recycler view, a
 * total-pack container with its text view, and the included title bar binding. It declares no
 * variables, so callers fill these views directly. The inflate and bind overloads all end in
 * ViewDataBinding with this layout id and either the default or the given component.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.R;

public abstract class ActivityLogisticsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTotalPackLayout;

  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView totalPack;

  /**
   * Each view arrives already looked up by the generated subclass; the fields are final and are
   * set only here.
   */
  protected ActivityLogisticsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RelativeLayout rlTotalPackLayout,
      LayoutTitleBinding toolbarLayout,
      TextView totalPack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlTotalPackLayout = rlTotalPackLayout;
    this.toolbarLayout = toolbarLayout;
    this.totalPack = totalPack;
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityLogisticsListBinding>inflateInternal(inflater, R.layout.activity_logistics_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityLogisticsListBinding>inflateInternal(inflater, R.layout.activity_logistics_list, null, false, component);
  }

  public static ActivityLogisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogisticsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (ActivityLogisticsListBinding)bind(component, view, R.layout.activity_logistics_list);
  }
}
