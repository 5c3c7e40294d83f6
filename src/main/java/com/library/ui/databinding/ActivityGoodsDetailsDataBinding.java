/*
 * Holds typed, final references to the views of the activity_details layout, so screen code can
 * reach each child view as a field instead of looking it up by id. The static inflate overloads
 * build the view tree from that layout through the base class's inflateInternal. The bind
 * overloads attach to a view tree that already exists instead. Both paths return an instance of
 * this abstract type, built by the base-class helpers. Each overload without a component argument
 * fetches DataBindingUtil's default component and delegates to the deprecated variant that takes
 * one explicitly.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.R;
import com.library.ui.widget.GoodsDetailsStairPriceLayout;
import com.library.ui.widget.TagTextView;
import com.sobot.chat.widget.SobotWebview;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so it is never created with new; instances come only from the inflate and bind
 * factories below, which go through the ViewDataBinding helpers. The class adds no state beyond
 * the view fields, so its only job is to give callers typed access to the layout's children.
 */
public abstract class ActivityGoodsDetailsDataBinding extends ViewDataBinding {
  /**
   * Every view field follows the same pattern: public, final and marked NonNull, assigned exactly
   * once in the constructor and never reassigned. Callers may read these fields without null
   * checks, but the annotation only holds if the constructor receives non-null arguments for each
   * one.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Typed as the BGABanner widget from its own library, so callers can use that widget's API on
   * this field directly, with no cast.
   */
  @NonNull
  public final BGABanner bgaBanner;

  @NonNull
  public final AppCompatTextView btnAddShoppingCart;

  @NonNull
  public final AppCompatTextView btnBuyNow;

  @NonNull
  public final AppCompatTextView centerTitle;

  @NonNull
  public final AppCompatTextView chooseContent;

  @NonNull
  public final AppCompatImageView chooseMoreIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final AppCompatTextView customServer;

  @NonNull
  public final AppCompatTextView customShare;

  @NonNull
  public final FrameLayout flMsgLayout;

  @NonNull
  public final LinearLayout goodsAttrContainer;

  @NonNull
  public final AppCompatTextView goodsBrand;

  @NonNull
  public final AppCompatImageView goodsBrandLogo;

  @NonNull
  public final AppCompatTextView goodsDetailsBtnAddCollection;

  /**
   * Typed as the project's own GoodsDetailsStairPriceLayout widget rather than a general layout
   * class, so its custom methods are callable on the field directly.
   */
  @NonNull
  public final GoodsDetailsStairPriceLayout goodsDetailsStairPriceLayout;

  @NonNull
  public final AppCompatTextView goodsHot;

  /**
   * Declared as the project's TagTextView rather than an AppCompatTextView like its text
   * neighbours, so any extra methods of that widget are available on this field without casting.
   */
  @NonNull
  public final TagTextView goodsName;

  @NonNull
  public final AppCompatTextView goodsService;

  @NonNull
  public final AppCompatImageView goodsTradeLogo;

  @NonNull
  public final AppCompatTextView itemChooseTitle;

  @NonNull
  public final LinearLayout itemCouponLl;

  @NonNull
  public final AppCompatImageView itemCouponMoreIv;

  @NonNull
  public final AppCompatTextView itemCouponTitle;

  @NonNull
  public final AppCompatTextView itemServerTitle;

  @NonNull
  public final AppCompatImageView ivAssure;

  @NonNull
  public final AppCompatImageView ivCombingStatus;

  @NonNull
  public final AppCompatImageView ivIntroduction;

  @NonNull
  public final AppCompatImageView ivLowestTip;

  @NonNull
  public final AppCompatImageView ivQiPao;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Declared only as a plain View, so a caller gets just the base View API here, such as
   * visibility and layout parameters; anything more specific needs a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCombinedTime;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llLowest;

  @NonNull
  public final LinearLayout llLowestTip;

  @NonNull
  public final LinearLayout llMinMax;

  @NonNull
  public final LinearLayout llNoInventory;

  @NonNull
  public final LinearLayout llSecondPrice;

  /**
   * Typed as the MagicIndicator widget from its library; like the other library widgets, code that
   * uses this field depends on that library's API.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Uses the project's BaseRecyclerView type, so any helper methods that class adds over a
   * standard RecyclerView are reachable through this field.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChooseLayout;

  @NonNull
  public final RelativeLayout rlCombining;

  @NonNull
  public final RelativeLayout rlCombiningGoods;

  @NonNull
  public final RelativeLayout rlMagicIndicator;

  @NonNull
  public final RelativeLayout rlNotVerify;

  @NonNull
  public final RelativeLayout rlPercent;

  @NonNull
  public final RelativeLayout rlPlatformAssure;

  @NonNull
  public final RelativeLayout rlSecKill;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final ConstraintLayout rlServerLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A NestedScrollView, so its content can take part in nested scrolling with the collapsing
   * toolbar and app bar fields above, which are the Material and AppCompat types of those widgets.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView serverConfig;

  @NonNull
  public final AppCompatTextView serverContent;

  @NonNull
  public final AppCompatTextView serverFreight;

  /**
   * The AppCompat Toolbar class, not the platform android.widget.Toolbar; code that passes this
   * field to an activity must use the AppCompat setter that accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAssureTitle;

  @NonNull
  public final AppCompatTextView tvCombinedIntro;

  @NonNull
  public final AppCompatTextView tvCombingGoods;

  @NonNull
  public final AppCompatTextView tvCombiningPrice;

  @NonNull
  public final AppCompatTextView tvCombiningStock;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayTitle;

  @NonNull
  public final AppCompatTextView tvDetailsTabTitle;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvFirstNum;

  @NonNull
  public final AppCompatTextView tvGoodsInventory;

  @NonNull
  public final AppCompatTextView tvGoodsNum;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvInTime;

  @NonNull
  public final AppCompatTextView tvKillPrice;

  @NonNull
  public final AppCompatTextView tvKillStock;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabelOriginalPrice;

  @NonNull
  public final AppCompatTextView tvLineKillPrice;

  @NonNull
  public final AppCompatTextView tvLowestNum;

  @NonNull
  public final AppCompatTextView tvLowestPrice;

  @NonNull
  public final AppCompatTextView tvLowestPriceTip;

  @NonNull
  public final AppCompatTextView tvLowestStartNum;

  @NonNull
  public final AppCompatTextView tvLowestStartPrice;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvMinNum;

  @NonNull
  public final AppCompatTextView tvMinPrice;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMsgNum;

  @NonNull
  public final AppCompatTextView tvNoInventory;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSalesPeriod;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSecondNum;

  @NonNull
  public final AppCompatTextView tvSecondPrice;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvSymbol2;

  @NonNull
  public final AppCompatTextView tvVerifiedPrice;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Like line and viewLine, these fields are exposed only as View, so only the general View API is
   * available on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNoKill;

  /**
   * Typed as the SobotWebview class from the Sobot chat library, so code that loads content into
   * this field works through that class rather than a bare platform WebView.
   */
  @NonNull
  public final SobotWebview webView;

  /**
   * Protected, so only subclasses can call it. The parameters arrive in the same order as the
   * field declarations, and each one is stored unchanged in the field of the same name. A mismatch
   * in order between caller and parameter list would put views in the wrong fields whenever two
   * neighbours share a type.
   */
  protected ActivityGoodsDetailsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, AppCompatImageView back, BGABanner bgaBanner,
      AppCompatTextView btnAddShoppingCart, AppCompatTextView btnBuyNow,
      AppCompatTextView centerTitle, AppCompatTextView chooseContent,
      AppCompatImageView chooseMoreIv, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout coordinator, AppCompatTextView customServer,
      AppCompatTextView customShare, FrameLayout flMsgLayout, LinearLayout goodsAttrContainer,
      AppCompatTextView goodsBrand, AppCompatImageView goodsBrandLogo,
      AppCompatTextView goodsDetailsBtnAddCollection,
      GoodsDetailsStairPriceLayout goodsDetailsStairPriceLayout, AppCompatTextView goodsHot,
      TagTextView goodsName, AppCompatTextView goodsService, AppCompatImageView goodsTradeLogo,
      AppCompatTextView itemChooseTitle, LinearLayout itemCouponLl,
      AppCompatImageView itemCouponMoreIv, AppCompatTextView itemCouponTitle,
      AppCompatTextView itemServerTitle, AppCompatImageView ivAssure,
      AppCompatImageView ivCombingStatus, AppCompatImageView ivIntroduction,
      AppCompatImageView ivLowestTip, AppCompatImageView ivQiPao, AppCompatImageView ivShare,
      View line, LinearLayout llBottom, LinearLayout llCombinedTime, LinearLayout llIndicator,
      LinearLayout llLabel, LinearLayout llLowest, LinearLayout llLowestTip,
      LinearLayout llMinMax, LinearLayout llNoInventory, LinearLayout llSecondPrice,
      MagicIndicator magicIndicator, AppCompatImageView more, ProgressBar progressBar,
      BaseRecyclerView recyclerView, RelativeLayout rlChooseLayout, RelativeLayout rlCombining,
      RelativeLayout rlCombiningGoods, RelativeLayout rlMagicIndicator,
      RelativeLayout rlNotVerify, RelativeLayout rlPercent, RelativeLayout rlPlatformAssure,
      RelativeLayout rlSecKill, RelativeLayout rlSecond, ConstraintLayout rlServerLayout,
      RelativeLayout rlTop, NestedScrollView scrollView, AppCompatTextView serverConfig,
      AppCompatTextView serverContent, AppCompatTextView serverFreight, Toolbar toolbar,
      AppCompatTextView tvAssureTitle, AppCompatTextView tvCombinedIntro,
      AppCompatTextView tvCombingGoods, AppCompatTextView tvCombiningPrice,
      AppCompatTextView tvCombiningStock, AppCompatTextView tvDay, AppCompatTextView tvDayTitle,
      AppCompatTextView tvDetailsTabTitle, AppCompatTextView tvEndTime,
      AppCompatTextView tvFirstNum, AppCompatTextView tvGoodsInventory,
      AppCompatTextView tvGoodsNum, AppCompatTextView tvHour, AppCompatTextView tvInTime,
      AppCompatTextView tvKillPrice, AppCompatTextView tvKillStock, AppCompatTextView tvLabel,
      AppCompatTextView tvLabelOriginalPrice, AppCompatTextView tvLineKillPrice,
      AppCompatTextView tvLowestNum, AppCompatTextView tvLowestPrice,
      AppCompatTextView tvLowestPriceTip, AppCompatTextView tvLowestStartNum,
      AppCompatTextView tvLowestStartPrice, AppCompatTextView tvMax, AppCompatTextView tvMin,
      AppCompatTextView tvMinNum, AppCompatTextView tvMinPrice, AppCompatTextView tvMinute,
      AppCompatTextView tvMsgNum, AppCompatTextView tvNoInventory,
      AppCompatTextView tvOriginalPrice, AppCompatTextView tvProgress,
      AppCompatTextView tvSalesPeriod, AppCompatTextView tvSecond, AppCompatTextView tvSecondNum,
      AppCompatTextView tvSecondPrice, AppCompatTextView tvSymbol, AppCompatTextView tvSymbol2,
      AppCompatTextView tvVerifiedPrice, AppCompatTextView tvVerify, View view, View view1,
      View view2, View view3, View viewLine, View viewNoKill, SobotWebview webView) {
    // Java requires the superclass call first. ViewDataBinding takes the binding component, the
    // root view of the layout and the number of local observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    // Because every field is final, each assignment below must run exactly once in this
    // constructor. Leaving one out is a compile error, and adding a field means adding both a
    // parameter and an assignment here.
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.bgaBanner = bgaBanner;
    this.btnAddShoppingCart = btnAddShoppingCart;
    this.btnBuyNow = btnBuyNow;
    this.centerTitle = centerTitle;
    this.chooseContent = chooseContent;
    this.chooseMoreIv = chooseMoreIv;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.customServer = customServer;
    this.customShare = customShare;
    this.flMsgLayout = flMsgLayout;
    this.goodsAttrContainer = goodsAttrContainer;
    this.goodsBrand = goodsBrand;
    this.goodsBrandLogo = goodsBrandLogo;
    this.goodsDetailsBtnAddCollection = goodsDetailsBtnAddCollection;
    this.goodsDetailsStairPriceLayout = goodsDetailsStairPriceLayout;
    this.goodsHot = goodsHot;
    this.goodsName = goodsName;
    this.goodsService = goodsService;
    this.goodsTradeLogo = goodsTradeLogo;
    this.itemChooseTitle = itemChooseTitle;
    this.itemCouponLl = itemCouponLl;
    this.itemCouponMoreIv = itemCouponMoreIv;
    this.itemCouponTitle = itemCouponTitle;
    this.itemServerTitle = itemServerTitle;
    this.ivAssure = ivAssure;
    this.ivCombingStatus = ivCombingStatus;
    this.ivIntroduction = ivIntroduction;
    this.ivLowestTip = ivLowestTip;
    this.ivQiPao = ivQiPao;
    this.ivShare = ivShare;
    this.line = line;
    this.llBottom = llBottom;
    this.llCombinedTime = llCombinedTime;
    this.llIndicator = llIndicator;
    this.llLabel = llLabel;
    this.llLowest = llLowest;
    this.llLowestTip = llLowestTip;
    this.llMinMax = llMinMax;
    this.llNoInventory = llNoInventory;
    this.llSecondPrice = llSecondPrice;
    this.magicIndicator = magicIndicator;
    this.more = more;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlChooseLayout = rlChooseLayout;
    this.rlCombining = rlCombining;
    this.rlCombiningGoods = rlCombiningGoods;
    this.rlMagicIndicator = rlMagicIndicator;
    this.rlNotVerify = rlNotVerify;
    this.rlPercent = rlPercent;
    this.rlPlatformAssure = rlPlatformAssure;
    this.rlSecKill = rlSecKill;
    this.rlSecond = rlSecond;
    this.rlServerLayout = rlServerLayout;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.serverConfig = serverConfig;
    this.serverContent = serverContent;
    this.serverFreight = serverFreight;
    this.toolbar = toolbar;
    this.tvAssureTitle = tvAssureTitle;
    this.tvCombinedIntro = tvCombinedIntro;
    this.tvCombingGoods = tvCombingGoods;
    this.tvCombiningPrice = tvCombiningPrice;
    this.tvCombiningStock = tvCombiningStock;
    this.tvDay = tvDay;
    this.tvDayTitle = tvDayTitle;
    this.tvDetailsTabTitle = tvDetailsTabTitle;
    this.tvEndTime = tvEndTime;
    this.tvFirstNum = tvFirstNum;
    this.tvGoodsInventory = tvGoodsInventory;
    this.tvGoodsNum = tvGoodsNum;
    this.tvHour = tvHour;
    this.tvInTime = tvInTime;
    this.tvKillPrice = tvKillPrice;
    this.tvKillStock = tvKillStock;
    this.tvLabel = tvLabel;
    this.tvLabelOriginalPrice = tvLabelOriginalPrice;
    this.tvLineKillPrice = tvLineKillPrice;
    this.tvLowestNum = tvLowestNum;
    this.tvLowestPrice = tvLowestPrice;
    this.tvLowestPriceTip = tvLowestPriceTip;
    this.tvLowestStartNum = tvLowestStartNum;
    this.tvLowestStartPrice = tvLowestStartPrice;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMinNum = tvMinNum;
    this.tvMinPrice = tvMinPrice;
    this.tvMinute = tvMinute;
    this.tvMsgNum = tvMsgNum;
    this.tvNoInventory = tvNoInventory;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProgress = tvProgress;
    this.tvSalesPeriod = tvSalesPeriod;
    this.tvSecond = tvSecond;
    this.tvSecondNum = tvSecondNum;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSymbol = tvSymbol;
    this.tvSymbol2 = tvSymbol2;
    this.tvVerifiedPrice = tvVerifiedPrice;
    this.tvVerify = tvVerify;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewLine = viewLine;
    this.viewNoKill = viewNoKill;
    this.webView = webView;
  }

  /**
   * Passing attachToRoot as true adds the inflated tree to root. Passing false uses root, which
   * may be null, only as the parent for layout parameters. The default component comes from
   * DataBindingUtil so callers need not supply one.
   */
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking variant is marked Deprecated, but the non-deprecated overload above still
   * routes through it. The layout id R.layout.activity_details is fixed here, so this factory can
   * only ever inflate that one layout.
   */
  @Deprecated
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  /**
   * Delegates to the single-inflater variant below, which passes a null parent and false for
   * attachToRoot. The resulting root view therefore has no parent, and the caller must attach it,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent here means the root's own layout parameters in the XML are not resolved
    // against any container until the view is added somewhere.
    return ViewDataBinding.<ActivityGoodsDetailsDataBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  /**
   * For a view tree that was already inflated from activity_details; the view passed in must be
   * that layout's root. Like the inflate overloads, this version supplies DataBindingUtil's
   * default component.
   */
  public static ActivityGoodsDetailsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind helper is given this layout's id and returns the general binding type,
    // so the result is cast back to this class before it is returned.
    return (ActivityGoodsDetailsDataBinding)bind(component, view, R.layout.activity_details);
  }
}
