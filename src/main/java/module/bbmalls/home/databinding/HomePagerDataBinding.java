/*
 * Typed binding for the fragment_home_page layout that holds a final reference to each named view.
 * These are the toolbar with its logo, message icon and unread count; the search bar with its
 * default word, marquee, camera entry and background; the refresh layout with its app bar; a top
 * RecyclerView; a MagicIndicator with a ViewPager2; and a refresh-and-load-more list. A subclass
 * locates the views and passes them to the protected constructor. The inflate and bind overloads
 * all end in ViewDataBinding calls keyed by R.layout.fragment_home_page, and the shorter forms
 * supply DataBindingUtil's default component.
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.widget.marqueen.MarqueenView;
import com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import module.bbmalls.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class HomePagerDataBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so any reference a caller keeps
   * stays tied to this binding's view tree for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ViewPager2 floorPager;

  @NonNull
  public final ConstraintLayout frameMsg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView mainBackImg2;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mainSearchBack;

  @NonNull
  public final AppCompatTextView mainSearchCamera;

  @NonNull
  public final AppCompatImageView mainSearchIcon;

  @NonNull
  public final ConstraintLayout mainSearchLayout;

  @NonNull
  public final ConstraintLayout mainToolbar;

  @NonNull
  public final AppCompatImageView mainTopLogo;

  /**
   * A MarqueenView from the common library's widget package, not a platform view.
   */
  @NonNull
  public final MarqueenView marqueenView;

  @NonNull
  public final AppCompatImageView notifImg;

  /**
   * A RefreshLoadMoreRecycleView from the common library, separate from mainRecyclerView, which is
   * a plain RecyclerView.
   */
  @NonNull
  public final RefreshLoadMoreRecycleView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvDefaultWord;

  @NonNull
  public final AppCompatTextView tvMsgNum;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout. A
   * subclass must pass views in exactly this sequence, because swapping two views of the same
   * type, such as the three ConstraintLayouts or the three AppCompatImageViews, would still
   * compile and silently bind the wrong views.
   */
  protected HomePagerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ViewPager2 floorPager, ConstraintLayout frameMsg,
      MagicIndicator magicIndicator, AppCompatImageView mainBackImg2, RecyclerView mainRecyclerView,
      View mainSearchBack, AppCompatTextView mainSearchCamera, AppCompatImageView mainSearchIcon,
      ConstraintLayout mainSearchLayout, ConstraintLayout mainToolbar,
      AppCompatImageView mainTopLogo, MarqueenView marqueenView, AppCompatImageView notifImg,
      RefreshLoadMoreRecycleView recyclerView, SmartRefreshLayout smartRefresh,
      AppCompatTextView tvDefaultWord, AppCompatTextView tvMsgNum) {
    // _localFieldCount tells the base class how many observable fields it has to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.floorPager = floorPager;
    this.frameMsg = frameMsg;
    this.magicIndicator = magicIndicator;
    this.mainBackImg2 = mainBackImg2;
    this.mainRecyclerView = mainRecyclerView;
    this.mainSearchBack = mainSearchBack;
    this.mainSearchCamera = mainSearchCamera;
    this.mainSearchIcon = mainSearchIcon;
    this.mainSearchLayout = mainSearchLayout;
    this.mainToolbar = mainToolbar;
    this.mainTopLogo = mainTopLogo;
    this.marqueenView = marqueenView;
    this.notifImg = notifImg;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvDefaultWord = tvDefaultWord;
    this.tvMsgNum = tvMsgNum;
  }

  @NonNull
  public static HomePagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomePagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the ViewDataBinding result to this type; root only lends its layout params to the new
    // view unless attachToRoot is true.
    return (HomePagerDataBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomePagerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the returned root view has no parent and no
    // layout params taken from a container.
    return (HomePagerDataBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_page, null, false, component);
  }

  public static HomePagerDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HomePagerDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind with the fragment_home_page layout id, so the view
    // passed in should come from that layout for the cast to hold.
    return (HomePagerDataBinding) bind(component, view, R.layout.fragment_home_page);
  }
}
