/*
 * Gives typed access to fragment_homepage_tangram_item, which exposes a CardView, a BGABanner and
 * two ShapeableImageViews named tangramLogo02 and tangramLogo03. No bindable variable is declared,
 * so callers fill the banner and images themselves through these final fields. Every static
 * inflate and bind overload resolves to this one layout id. Those without a component argument use
 * DataBindingUtil's default component.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.imageview.ShapeableImageView;

import module.bbmalls.home.R;

public abstract class ItemHomePagerTangramDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final BGABanner itemBanner;

  @NonNull
  public final ShapeableImageView tangramLogo02;

  @NonNull
  public final ShapeableImageView tangramLogo03;

  /**
   * The four views are positional; a subclass must pass the CardView, then the banner, then the
   * two ShapeableImageViews in that order.
   */
  protected ItemHomePagerTangramDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, BGABanner itemBanner,
      ShapeableImageView tangramLogo02, ShapeableImageView tangramLogo03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemBanner = itemBanner;
    this.tangramLogo02 = tangramLogo02;
    this.tangramLogo03 = tangramLogo03;
  }

  @NonNull
  public static ItemHomePagerTangramDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the item gets the parent's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerTangramDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePagerTangramDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_tangram_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePagerTangramDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerTangramDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated card is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ItemHomePagerTangramDataBinding>inflateInternal(inflater, R.layout.fragment_homepage_tangram_item, null, false, component);
  }

  public static ItemHomePagerTangramDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePagerTangramDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from fragment_homepage_tangram_item fits, because this layout id
    // selects the binding that is built.
    return (ItemHomePagerTangramDataBinding)bind(component, view, R.layout.fragment_homepage_tangram_item);
  }
}
