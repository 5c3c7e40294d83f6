/*
 * Binding for fragment_homepage_navigation_item. It exposes an ImageView and a TextView, plus one
 * bindable HomePagerDataListBean named dataBindBean. setDataBindBean is abstract.
 * ItemHomePagerMenuGridDataBindingImpl stores the bean, marks it dirty and later writes the bean's
 * name into themePromotionText. The image view is not driven by the bean and must be filled by the
 * caller. The static factories inflate or bind this layout in the same way as the other bindings
 * in the package.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePagerDataListBean;

public abstract class ItemHomePagerMenuGridDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView themePromotionImg;

  @NonNull
  public final TextView themePromotionText;

  @Bindable
  protected HomePagerDataListBean mDataBindBean;

  /**
   * The subclass passes the image and text views in this order, taken from slots 2 and 1 of its
   * mapped view array.
   */
  protected ItemHomePagerMenuGridDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView themePromotionImg, TextView themePromotionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themePromotionImg = themePromotionImg;
    this.themePromotionText = themePromotionText;
  }

  /**
   * The implementation must store the bean and request a rebind, because the text only changes
   * when executeBindings runs.
   */
  public abstract void setDataBindBean(@Nullable HomePagerDataListBean DataBindBean);

  @Nullable
  public HomePagerDataListBean getDataBindBean() {
    return mDataBindBean;
  }

  @NonNull
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePagerMenuGridDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_navigation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerMenuGridDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the returned root detached for the caller to place.
    return ViewDataBinding.<ItemHomePagerMenuGridDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_navigation_item, null, false, component);
  }

  public static ItemHomePagerMenuGridDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePagerMenuGridDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_homepage_navigation_item; that id picks the binding class.
    return (ItemHomePagerMenuGridDataBinding)bind(component, view, R.layout.fragment_homepage_navigation_item);
  }
}
