/*
 * Gives typed access to the fragment_home_page_head layout. That layout holds a menu ViewPager2
 * with its indicator LinearLayout, a BGABanner, a notice ImageView and three ImageViews named
 * tangramLogo01 to tangramLogo03. The constructor stores each view once, so every field is final
 * and annotated @NonNull for the life of the binding. The static inflate and bind overloads all
 * resolve to fragment_home_page_head. The overloads that omit a component pass the default
 * component from DataBindingUtil, so they behave the same as the explicit forms called with that
 * value.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.bgabanner.BGABanner;

import module.bbmalls.home.R;

public abstract class HomePagerHeadDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeMenuIndicator;

  @NonNull
  public final ViewPager2 homeMenuViewpager2;

  @NonNull
  public final BGABanner itemBanner;

  @NonNull
  public final ImageView noticeViewLogo;

  @NonNull
  public final ImageView tangramLogo01;

  @NonNull
  public final ImageView tangramLogo02;

  @NonNull
  public final ImageView tangramLogo03;

  /**
   * The seven views are taken positionally, so a subclass must pass them in exactly this order or
   * fields end up holding the wrong widget, or fail the typed parameter check.
   */
  protected HomePagerHeadDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeMenuIndicator, ViewPager2 homeMenuViewpager2, BGABanner itemBanner,
      ImageView noticeViewLogo, ImageView tangramLogo01, ImageView tangramLogo02,
      ImageView tangramLogo03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMenuIndicator = homeMenuIndicator;
    this.homeMenuViewpager2 = homeMenuViewpager2;
    this.itemBanner = itemBanner;
    this.noticeViewLogo = noticeViewLogo;
    this.tangramLogo01 = tangramLogo01;
    this.tangramLogo02 = tangramLogo02;
    this.tangramLogo03 = tangramLogo03;
  }

  @NonNull
  public static HomePagerHeadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerHeadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated head is added to root at once; with false, root only
    // provides layout params.
    return ViewDataBinding.<HomePagerHeadDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_head, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerHeadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerHeadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the returned view carries no parent layout params until the
    // caller attaches it.
    return ViewDataBinding.<HomePagerHeadDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_head, null, false, component);
  }

  public static HomePagerHeadDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePagerHeadDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_home_page_head fits, since that layout id decides which
    // binding class is created.
    return (HomePagerHeadDataBinding)bind(component, view, R.layout.fragment_home_page_head);
  }
}
