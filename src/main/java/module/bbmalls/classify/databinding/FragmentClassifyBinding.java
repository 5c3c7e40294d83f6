/*
 * Binding for the fragment_classify layout. It exposes a search ImageView, a MagicIndicator inside
 * a RelativeLayout, a ViewPager, and the status bar as a nested LayoutStatusViewBinding for an
 * included layout. Every inflate overload ends in inflateInternal with R.layout.fragment_classify.
 * Overloads without a component use DataBindingUtil's default. The protected constructor fills the
 * fields in the concrete subclass.
 */
package module.bbmalls.classify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.library.common.databinding.LayoutStatusViewBinding;

import module.bbmalls.classify.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlMagicIndicator;

  /**
   * The status bar is an included layout, so it is exposed as its own binding rather than as a
   * single view.
   */
  @NonNull
  public final LayoutStatusViewBinding statusBarView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * All five views come from the subclass after it finds them in the inflated layout, the included
   * status bar among them.
   */
  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch, MagicIndicator magicIndicator, RelativeLayout rlMagicIndicator,
      LayoutStatusViewBinding statusBarView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.magicIndicator = magicIndicator;
    this.rlMagicIndicator = rlMagicIndicator;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are forwarded unchanged.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and never attaches, so the returned root is not yet in any view group.
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, null, false, component);
  }

  public static FragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_classify, because the layout id decides which binding
    // is built.
    return (FragmentClassifyBinding)bind(component, view, R.layout.fragment_classify);
  }
}
