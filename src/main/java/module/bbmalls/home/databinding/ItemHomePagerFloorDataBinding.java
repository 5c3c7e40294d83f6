/*
 * Gives typed access to fragment_home_page_floor_item, a RelativeLayout holding a goods ImageView
 * and TextViews named for action type, current price, hot, name and sale count. The fields are
 * final and filled once in the constructor, so callers set their content directly in code, since
 * this class declares no bindable variable. All static factories pass
 * fragment_home_page_floor_item to ViewDataBinding, and the short overloads add DataBindingUtil's
 * default component.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.R;

public abstract class ItemHomePagerFloorDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsActionType;

  @NonNull
  public final TextView goodsCurrentPrice;

  @NonNull
  public final TextView goodsHot;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSaleCount;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The subclass must pass the seven views in this exact order: five TextViews and an ImageView,
   * then the RelativeLayout. Swapping two TextViews of the same type would compile and silently
   * mix up the fields.
   */
  protected ItemHomePagerFloorDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goodsActionType, TextView goodsCurrentPrice, TextView goodsHot,
      ImageView goodsLogo, TextView goodsName, TextView goodsSaleCount,
      RelativeLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsActionType = goodsActionType;
    this.goodsCurrentPrice = goodsCurrentPrice;
    this.goodsHot = goodsHot;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.goodsSaleCount = goodsSaleCount;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static ItemHomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the inflated view that parent's layout params
    // without adding it as a child, which suits containers that attach children themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePagerFloorDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_floor_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so layout params from the item's XML root are not applied against
    // any container.
    return ViewDataBinding.<ItemHomePagerFloorDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_floor_item, null, false, component);
  }

  public static ItemHomePagerFloorDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePagerFloorDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from fragment_home_page_floor_item; that id picks the binding
    // class.
    return (ItemHomePagerFloorDataBinding)bind(component, view, R.layout.fragment_home_page_floor_item);
  }
}
