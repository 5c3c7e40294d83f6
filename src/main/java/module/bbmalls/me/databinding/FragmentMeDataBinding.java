package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MeasureRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.me.R;
import module.bbmalls.me.widget.UserCenterMyOrdersLayout;

/**
 * Binding for fragment_me. Its fields cover the header, the message badge, the auth row, the menu
 * list, the orders block, the refresh container and the toolbar.
 */
public abstract class FragmentMeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout flMsgLayout;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final LinearLayout llAuthLayout;

  /**
   * Declared as MeasureRecycleView, not RecyclerView. The layout must use this exact class or the
   * cast made when binding fails.
   */
  @NonNull
  public final MeasureRecycleView menuRecycleView;

  @NonNull
  public final ImageView notification;

  /**
   * A custom view type from this module. The layout element must be this class, or a subclass, for
   * the binding cast to succeed.
   */
  @NonNull
  public final UserCenterMyOrdersLayout orderLayout;

  /**
   * A SmartRefreshLayout from the scwang refresh library. The layout must declare this class for
   * the field to bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * The androidx appcompat Toolbar, not the framework one. Use the matching class in the layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvName;

  protected FragmentMeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout flMsgLayout, ImageView imgSetting, ImageView ivAuthIcon,
      LinearLayout llAuthLayout, MeasureRecycleView menuRecycleView, ImageView notification,
      UserCenterMyOrdersLayout orderLayout, SmartRefreshLayout smartRefresh, Toolbar toolbar,
      TextView tvAuthDesc, TextView tvMsgNum, TextView tvName) {
    // _localFieldCount comes from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.flMsgLayout = flMsgLayout;
    this.imgSetting = imgSetting;
    this.ivAuthIcon = ivAuthIcon;
    this.llAuthLayout = llAuthLayout;
    this.menuRecycleView = menuRecycleView;
    this.notification = notification;
    this.orderLayout = orderLayout;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvAuthDesc = tvAuthDesc;
    this.tvMsgNum = tvMsgNum;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is detached and its layout_* attributes are unresolved until
    // it is attached.
    return ViewDataBinding.<FragmentMeDataBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentMeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root immediately.
    return ViewDataBinding.<FragmentMeDataBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter, Use this method only if
   * your DataBindingComponent is a multi-widget binding component. Check the documentation for
   * {@link <a href="https://developer.android.com/topic/libraries/data-binding/library-projects.html">
   * Binding Components Guide</a>} for details.
   */
  @Deprecated
  @NonNull
  public static FragmentMeDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_me layout. Binding another layout's root fails here.
    return (FragmentMeDataBinding)bind(component, view, R.layout.fragment_me);
  }
}
