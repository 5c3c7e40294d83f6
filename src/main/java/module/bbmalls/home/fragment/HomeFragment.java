/*
 * Builds the home tab, which has two lists: a vertical list of configured page components and a
 * two-column grid of goods for the selected category floor. initView fires presenter requests, and
 * results come back through the HomePagerMvvmView callbacks. Those callbacks either rebuild
 * dataList for the component adapter or append to items for the grid adapter. The stored page
 * configuration mManagerBean and the customer type mCustomerType are shared state, so the
 * component list is rebuilt whenever the configuration, the verify status or a user-info event
 * arrives. Floor goods load in a chain: a tab selection resets paging, optionally fetches activity
 * goods, then fetches the setting's goods, then fetches pages of general goods, all through the
 * shared requestFloorGoodsParams map. The class also drives the search-word marquee, the message
 * badge, popup ads and analytics reports.
 */
package module.bbmalls.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.widget.marqueen.MarqueeFactory;
import com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView;
import com.library.common.widget.tab.SelectBigPagerTitleView;
import com.library.ui.activities.SearchActivity;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.PopGoodsDTO;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.ViewPopUpListBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.popupwindow.HomeAdvertGoodsListPop;
import com.library.ui.popupwindow.HomeAdvertImagePop;
import com.library.ui.popupwindow.VerifyTipPop;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mivator.datareport.DataReportUtil;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;
import module.bbmalls.home.bean.CategorysInfoListResDTO;
import module.bbmalls.home.bean.FloorActivityGoodsListBean;
import module.bbmalls.home.bean.FloorActivityImgBean;
import module.bbmalls.home.bean.HomeDefaultWordBean;
import module.bbmalls.home.bean.HomeFloorBean;
import module.bbmalls.home.bean.HomePageNavigationBean;
import module.bbmalls.home.bean.HomePageNewUserBean;
import module.bbmalls.home.bean.HomePageNewsBean;
import module.bbmalls.home.bean.HomePageSecKillBean;
import module.bbmalls.home.bean.HomePageTangramBean;
import module.bbmalls.home.bean.HomePagerDataBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.bean.HomePagerManagerBean;
import module.bbmalls.home.bean.HomePagerPropsBean;
import module.bbmalls.home.databinding.HomePagerDataBinding;
import module.bbmalls.home.itembinder.ActivityGoodsViewBinder;
import module.bbmalls.home.itembinder.ActivityImgViewBinder;
import module.bbmalls.home.itembinder.BannerItemBinder;
import module.bbmalls.home.itembinder.FloorGoodsViewBinder;
import module.bbmalls.home.itembinder.HomePagerNavigationItemBinder;
import module.bbmalls.home.itembinder.HomePagerNewItemBinder;
import module.bbmalls.home.itembinder.HomePagerNewUserItemBinder;
import module.bbmalls.home.itembinder.HomePagerSecKillItemBinder;
import module.bbmalls.home.itembinder.HomePagerTangramItemBinder;
import module.bbmalls.home.mvvm_presenter.HomePagerPresenter;
import module.bbmalls.home.mvvm_view.HomePagerMvvmView;
import module.bbmalls.home.widget.ComplexViewMF;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Acts as its own presenter view, and as the refresh, load-more and click listener that initWidget
 * registers on the refresh layout, the search box and the message icon.
 */
public class HomeFragment extends BaseFragment<HomePagerMvvmView, HomePagerPresenter, HomePagerDataBinding>
    implements HomePagerMvvmView, OnRefreshListener, View.OnClickListener, OnLoadMoreListener, OnItemClickListener {

  /**
   * Adapter for the component list; initAdapter maps each bean class to a binder, so only objects
   * of those six classes in dataList can be displayed.
   */
  private BaseBinderAdapter adapter;
  /**
   * Held in a field so that the same binder instance registered with the adapter can have its
   * countdown cancelled in onDestroyView.
   */
  private final HomePagerSecKillItemBinder mSecKillItemBinder = new HomePagerSecKillItemBinder();
  /**
   * Backing list of the component adapter; refreshComponentUi clears and refills it, and
   * updatePageSecKill patches or removes its seckill entry in place.
   */
  private List<Object> dataList;
  /**
   * Set when the message center is opened; the next onResume uses it to refetch the message count
   * once and then clears it.
   */
  private boolean isOnResume;

  /**
   * Page number for the general goods query; getFloorGoods resets it to 0 and
   * requestHomePageGoodsList increments it before sending, so the first page requested is 1.
   */
  public int mCurrentPage = 0;
  private static final int SPAN_COUNT = 2;
  /**
   * One map reused for every floor goods request; getFloorGoods overwrites the category keys, and
   * the paging keys added by requestHomePageGoodsList stay in the map for later showSpuBySettingId
   * calls as well.
   */
  private Map<String, Object> requestFloorGoodsParams;
  /**
   * Index of the selected floor tab, sent with category analytics reports.
   */
  private int category_Position;
  private MultiTypeAdapter multiTypeAdapter;
  /**
   * Same list instance handed to multiTypeAdapter.setItems and read by the span lookup, so adding
   * to it and notifying the adapter updates the grid.
   */
  private List<Object> items;
  /**
   * Stays 0 until onCheckUserVerifyStatusSuccess supplies the real value.
   */
  private int mCustomerType = 0;
  /**
   * Last page configuration received; null until onSuccess runs, and refreshComponentUi does
   * nothing while it is null.
   */
  private HomePagerManagerBean mManagerBean;
  private CommonNavigator mCommonNavigator;

  /**
   * Creates the adapter, lists and request map once per fragment instance, so they exist before
   * initView binds them to views.
   */
  public HomeFragment() {
    adapter = new BaseBinderAdapter();
    dataList = new ArrayList<>();
    isOnResume = false;
    requestFloorGoodsParams = new HashMap<>();
  }

  @Override
  public HomePagerPresenter createPresenter() {
    return new HomePagerPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_home_page;
  }

  @Override
  public void initView(View rootView, Bundle savedInstanceState) {
    // Listeners and adapters are set up before any request is sent, because the callbacks write
    // into these adapters.
    initWidget();
    initAdapter();
    initMagicIndicator3();
    //判断是否实名认证
    getMVVMPresenter().requestVerifyStatus();
    requestData(DialogType.FORBID_LOADING);
    requestMessageListData();
    requestDefaultWordlist();
    UserBean user = UserInfoUtils.getUser();
    // The report token is configured only when a stored user exists; without one, reporting runs
    // without initToken being called here.
    if (user != null) {
      //配置数据上报token
      DataReportUtil.INSTANCE.initToken(user.getAccessToken());
    }
    /** 弹窗数据初始化 */
    Map<String, Object> reqData = new HashMap<String, Object>();
    // The same clientType and pageType pair is sent again when onReceiveEventMain reports a closed
    // popup.
    reqData.put("clientType", "2");
    reqData.put("pageType", "1");
    this.getMVVMPresenter().viewPopUpList(reqData);
    /** 装修分类商品 */
    initFloorGoodsAdapter();
    // Must run after initFloorGoodsAdapter, because its success callback clears and fills the grid
    // through multiTypeAdapter and items.
    getMVVMPresenter().classFloorIsShow();
  }

  /**
   * Pull-to-refresh is active on the outer layout but its load-more is off; paging of the goods
   * grid is handled by recyclerView's own listener instead.
   */
  private void initWidget() {
    getViewDataBinding().smartRefresh.setOnRefreshListener(this);
    getViewDataBinding().smartRefresh.setOnLoadMoreListener(this);
    getViewDataBinding().smartRefresh.setEnableRefresh(true);
    getViewDataBinding().smartRefresh.setEnableLoadMore(false);
    getViewDataBinding().mainSearchLayout.setOnClickListener(this);
    getViewDataBinding().frameMsg.setOnClickListener(this);
  }

  /**
   * Each bean class gets exactly one binder; refreshComponentUi only puts instances of these six
   * classes into dataList.
   */
  private void initAdapter() {
    RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().mainRecyclerView);
    adapter.addItemBinder(BannerBean.class, new BannerItemBinder());
    adapter.addItemBinder(HomePageNavigationBean.class, new HomePagerNavigationItemBinder());
    adapter.addItemBinder(HomePageNewsBean.class, new HomePagerNewItemBinder());
    adapter.addItemBinder(HomePageNewUserBean.class, new HomePagerNewUserItemBinder());
    adapter.addItemBinder(HomePageTangramBean.class, new HomePagerTangramItemBinder());
    adapter.addItemBinder(HomePageSecKillBean.class, mSecKillItemBinder);
    getViewDataBinding().mainRecyclerView.setAdapter(adapter);
  }

  /**
   * Sets up the two-column floor goods grid with three item types: the activity image bean, the
   * activity goods bean and plain goods.
   */
  private void initFloorGoodsAdapter() {
    multiTypeAdapter = new MultiTypeAdapter();
    multiTypeAdapter.register(FloorActivityImgBean.class, new ActivityImgViewBinder());
    multiTypeAdapter.register(FloorActivityGoodsListBean.class, new ActivityGoodsViewBinder());
    multiTypeAdapter.register(GoodsListBean.class, new FloorGoodsViewBinder());

    items = new ArrayList<>();
    GridLayoutManager layout = new GridLayoutManager(mActivity, SPAN_COUNT);
    // Activity beans span both columns and goods take one. For example, items [activity, g1, g2,
    // g3] lay out as a full-width activity row, then g1|g2, then g3 alone.
    layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        Object o = items.get(position);
        if (o instanceof FloorActivityGoodsListBean || o instanceof FloorActivityImgBean) {
          return SPAN_COUNT;
        } else {
          return 1;
        }
      }
    });
    getViewDataBinding().recyclerView.setLayoutManager(layout);
    multiTypeAdapter.setItems(items);
    getViewDataBinding().recyclerView.setAdapter(multiTypeAdapter);
    getViewDataBinding().recyclerView.setRefreshEnable(true);
    getViewDataBinding().recyclerView.setLoadMoreEnable(true);
    // Only onLoadMore does work here; each time the grid reaches its end while load-more is
    // enabled, the next general goods page is requested.
    getViewDataBinding().recyclerView.setListener(new RefreshLoadMoreRecycleView.IOnScrollListener() {
      @Override
      public void onRefresh() {

      }

      @Override
      public void onLoadMore() {
        requestHomePageGoodsList();
      }

      @Override
      public void onLoaded() {

      }
    });
  }

  /**
   * Shows the loading state for the given type; onSuccess and onError both call hideLoading.
   */
  private void requestData(DialogType type) {
    showLoading(type);
    this.getMVVMPresenter().requestHomePageInfo();
  }

  private void requestMessageListData() {
    this.getMVVMPresenter().requestMessageCenterList();
  }

  private void requestDefaultWordlist() {
    this.getMVVMPresenter().defaultWordlist();
  }

  private void initMagicIndicator3() {

  }

  /**
   * Builds the category tab bar. With three or fewer categories, adjust mode makes the tabs share
   * the bar width; with more, the bar scrolls horizontally.
   */
  private void initFloorMagicIndicator(List<HomeFloorBean> homeFloorBeanList) {
    // There is no ViewPager; this helper is used only to move the indicator when a tab is clicked.
    FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    mCommonNavigator = new CommonNavigator(mActivity);
    mCommonNavigator.setLeftPadding(12);

    if (homeFloorBeanList.size() <= 3) {
      mCommonNavigator.setAdjustMode(true);
    } else {
      mCommonNavigator.setAdjustMode(false);
    }
    mCommonNavigator.setSmoothScroll(true);

    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // The null check is extra here: the size call above already requires a non-null list.
        return homeFloorBeanList == null ? 0 : homeFloorBeanList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int index) {
        SelectBigPagerTitleView commonPagerTitleView = new SelectBigPagerTitleView(context);
        HomeFloorBean homeFloorBean = homeFloorBeanList.get(index);
        CategorysInfoListResDTO categorysInfoListResDTO = homeFloorBean.getCategorysInfoListResDTO();
        String categoryId = categorysInfoListResDTO.getCategoryId();
        String categoryName = categorysInfoListResDTO.getCategoryName();
        commonPagerTitleView.setText(categoryName);
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        commonPagerTitleView.setNormalColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff666666));
        commonPagerTitleView.setSelectedColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff333333));
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The indicator is moved first, then getFloorGoods resets paging and reloads the grid
            // for this tab.
            mFragmentContainerHelper.handlePageSelected(index);
            getFloorGoods(homeFloorBean, categoryId, categoryName, index);
          }
        });
        JsonObject params = new JsonObject();
        params.addProperty("title", "category");
        params.addProperty("categoryId", categoryId);
        params.addProperty("category_name", categoryName);
        params.addProperty("category_Position", index);
        ReportDataUtil.reportExposure("category", "1.5.2", params);
        return commonPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        Resources resources = context.getResources();
        float lineHeight = resources.getDimension(com.library.ui.R.dimen.dp_4);
        float lineWidth = resources.getDimension(com.library.ui.R.dimen.dp_28);
        indicator.setLineHeight(lineHeight);
        indicator.setLineWidth(lineWidth);
        indicator.setYOffset(DensityUtils.dp2px(getContext(), 6.0f));
        indicator.setColors(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_656EFE));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
      }
    };
    mCommonNavigator.setAdapter(navigatorAdapter);
    this.getViewDataBinding().magicIndicator.setNavigator(mCommonNavigator);
    mFragmentContainerHelper.attachMagicIndicator(getViewDataBinding().magicIndicator);
  }

  /**
   * 刷新装修的组件UI
   */
  private void refreshComponentUi(HomePagerManagerBean mManagerBean) {
    // Rebuilds the component list from scratch; onSuccess, the verify-status callback and the
    // user-info event all call it, and calls made before any configuration has arrived return
    // here.
    if (mManagerBean == null) {
      return;
    }
    // Components are added in pageData order, and a component whose type matches no handled case
    // adds nothing.
    dataList.clear();
    List<HomePagerDataBean> records = mManagerBean.getPageData();
    for (int i = 0; i < records.size(); i++) {
      HomePagerDataBean dataBean = mManagerBean.getPageData().get(i);
      if (dataBean != null) {
        HomePagerPropsBean propsBean = dataBean.getProps();
        String mComponentType = dataBean.getComponentType();
        // componentType must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (mComponentType) {
          case "63744fd35717ad001eac9289"://首页搜索框
            // Search header component: an optional background image plus a theme colour applied to
            // the search box.
            String headBg = propsBean.getHeadBg();
            String themeColor = propsBean.getThemeColor();
            if (!TextUtils.isEmpty(headBg)) {
              ImageUtil.loadImg(mActivity, headBg, getViewDataBinding().mainBackImg2);
            }
            if (!TextUtils.isEmpty(themeColor)) {
              //rgba(101,110,254,1)
              int colorValue;
              // Strings starting with "rgba" go through StringUtils.getColorRgba, and a result of
              // 0 falls back to the default colour. Any other string goes to Color.parseColor,
              // which accepts forms like "#656EFE" and throws IllegalArgumentException for
              // anything else.
              if (themeColor.startsWith("rgba")) {
                colorValue = StringUtils.getColorRgba(themeColor);
                if (colorValue == 0) {
                  colorValue = Color.parseColor("#656EFE");
                }
              } else {
                colorValue = Color.parseColor(themeColor);
              }
              // Both backgrounds must be GradientDrawable for the casts below: the camera button
              // gets a solid fill and the search box gets a 1.5dp stroke in the theme colour.
              Drawable background1 = getViewDataBinding().mainSearchCamera.getBackground();
              ((GradientDrawable) background1).setColor(colorValue);
              Drawable background2 = getViewDataBinding().mainSearchBack.getBackground();
              ((GradientDrawable) background2).setStroke(DensityUtils.dp2px(mActivity, 1.5f), colorValue);
            }
            break;
          case "6227271485270e001fbc955a":
            // Banner entries are filtered by BusinessUtils.getAdvertVisibility against
            // mCustomerType, and the banner is added only if at least one entry survives.
            List<HomePagerDataListBean> dataListBeans = propsBean.getDataList();
            if (dataListBeans != null && dataListBeans.size() > 0) {
              BannerBean mBannerBean = new BannerBean();
              List<HomePagerDataListBean> bannerDataList = new ArrayList<>();
              for (HomePagerDataListBean homePagerDataListBean : dataListBeans) {
                int customerType = homePagerDataListBean.getCustomerType();
                if (BusinessUtils.getAdvertVisibility(mCustomerType, customerType)) {
                  bannerDataList.add(homePagerDataListBean);
                }
              }
              if (bannerDataList.size() > 0) {
                mBannerBean.setDataList(bannerDataList);
                dataList.add(mBannerBean);
              }
            }
            break;

          //首页导航主入口
          case "6227280985270e001fbc955c":
            // Fewer than five configured entries means no navigation row at all.
            if (propsBean.getDataList().size() >= 5) {
              List<HomePagerDataListBean> dataListBeanList = propsBean.getDataList();
              UserInfoBean mClass = SpUtils.getInstance(mActivity).getObject("USER_INFO", UserInfoBean.class);
              // When the stored user info has newretailStatus set, only the first four entries are
              // kept and one extra entry is appended. For example, 8 configured entries become 4
              // plus the appended one, so 5 are shown.
              if (mClass != null && mClass.newretailStatus) {
                if (dataListBeanList.size() >= 5) {
                  dataListBeanList = dataListBeanList.subList(0, 4);
                }
                // The appended entry has jumpType and href set to "rn" and an empty image source.
                HomePagerDataListBean listBean = new HomePagerDataListBean();
                listBean.setName("零售订货");
                listBean.setJumpType("rn");
                listBean.setHref("rn");
                listBean.setSrc("");
                dataListBeanList.add(listBean);
              }
              HomePageNavigationBean mHomePagerNavigationBean = new HomePageNavigationBean();
              mHomePagerNavigationBean.setDataList(dataListBeanList);
              dataList.add(mHomePagerNavigationBean);
            }
            break;

          //首页资讯
          case "622723e685270e001fbc9559":
            // News entries are passed through without customer-type filtering.
            if (propsBean.getDataList() != null && propsBean.getDataList().size() > 0) {
              HomePageNewsBean mHomePagerNewsBean = new HomePageNewsBean();
              mHomePagerNewsBean.setDataList(propsBean.getDataList());
              dataList.add(mHomePagerNewsBean);
            }
            break;

          //新用户专享
          case "622727f785270e001fbc955b":
            // Uses the same customer-type filtering as the banner, and adds the row only when
            // something survives.
            List<HomePagerDataListBean> dataListBeans1 = propsBean.getDataList();
            if (dataListBeans1 != null && dataListBeans1.size() > 0) {
              HomePageNewUserBean mHomePageNewUserBean = new HomePageNewUserBean();
              List<HomePagerDataListBean> newUserDataList = new ArrayList<>();
              for (HomePagerDataListBean homePagerDataListBean : dataListBeans1) {
                int customerType = homePagerDataListBean.getCustomerType();
                if (BusinessUtils.getAdvertVisibility(mCustomerType, customerType)) {
                  newUserDataList.add(homePagerDataListBean);
                }
              }
              if (newUserDataList.size() > 0) {
                mHomePageNewUserBean.setDataList(newUserDataList);
                dataList.add(mHomePageNewUserBean);
              }
            }
            break;

          //首页九宫格
          case "6227288b85270e001fbc955e":
            // Grid entries are passed through without customer-type filtering.
            if (propsBean.getDataList() != null && propsBean.getDataList().size() > 0) {
              HomePageTangramBean mHomePagerTangramBean = new HomePageTangramBean();
              mHomePagerTangramBean.setDataList(propsBean.getDataList());
              dataList.add(mHomePagerTangramBean);
            }
            break;

          //限时特价
          case "632b1190bd2ed1001e8a8a96":
            // Adds an empty placeholder; showPromotionCSpu's callbacks later fill it or remove it
            // through updatePageSecKill. The page-view report is sent on every rebuild that
            // contains this component.
            HomePageSecKillBean mHomePageSecKillBean = new HomePageSecKillBean();
            dataList.add(mHomePageSecKillBean);
            getMVVMPresenter().showPromotionCSpu();
            //上报数据
            JsonObject params = new JsonObject();
            params.addProperty("title", "限时特价");
            ReportDataUtil.reportPageView("homepage", "109..", "", params);
            break;

          // This type, like any unknown type, contributes nothing to the list.
          case "6227287885270e001fbc955d":
          default:
            break;
        }
      }
    }
    adapter.setList(dataList);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    // The search tap uses the marquee's currently displayed child as an index into the word list
    // stored in the view's tag. For example, if child 2 of 3 is showing, the word at index 2 is
    // searched. Before the words load the tag is unset, and the tap does nothing.
    int id = v.getId();
    if (id == R.id.main_search_layout) {//搜索
      int displayedChild = getViewDataBinding().marqueenView.getDisplayedChild();
      List<HomeDefaultWordBean> mData = (List<HomeDefaultWordBean>) getViewDataBinding().marqueenView.getTag();
      if (mData != null && mData.size() > displayedChild) {
        HomeDefaultWordBean homeDefaultWordBean = mData.get(displayedChild);
        if (homeDefaultWordBean != null && !StringUtils.isEmpty(homeDefaultWordBean.getSearchName())) {
          NativeRnUtils.INSTANCE.native2Search(homeDefaultWordBean.getSearchName());
          //上报数据
          JsonObject params = new JsonObject();
          params.addProperty("title", "search");
          params.addProperty("searchId", "" + homeDefaultWordBean.getId());
          params.addProperty("search_words", "" + homeDefaultWordBean.getSearchName());
          ReportDataUtil.reportClick("search", "1.7.2", params);
        }
      }
    } else if (id == R.id.frame_msg) {//消息中心
      // Marks that the message center was opened, so onResume refetches the unread count when the
      // user returns.
      isOnResume = true;
      boolean notificationEnabled = BusinessUtils.checkNotification(mActivity);
      // Passes 1 when notifications are enabled and 0 otherwise.
      NativeRnUtils.INSTANCE.native2MsgCenter(notificationEnabled ? 1 : 0);
    }
  }

  @Override
  public void onSuccess(HomePagerManagerBean mManagerBean) {
    hideLoading();
    // The configuration is stored so that later rebuilds triggered by verify status or user-info
    // events can reuse it.
    this.mManagerBean = mManagerBean;
    refreshComponentUi(mManagerBean);
  }

  @Override
  public void onError(String errorMsg) {
    hideLoading();
    showToast(errorMsg);
  }

  @Override
  public void onMessageCountSucceed(MessageCenterBean tempBean) {
    if (tempBean != null) {
      String count = tempBean.getCount();
      int countInt = Integer.parseInt(count);
      getViewDataBinding().tvMsgNum.setVisibility(countInt <= 0 ? View.GONE : View.VISIBLE);
      getViewDataBinding().tvMsgNum.setText((countInt <= 0 || countInt > 99) ? "99+" : count);
    }
  }

  @Override
  public void onMessageCountError(Object code, String errorMsg) {

  }

  /**
   * 搜索框默认文字列表数据
   *
   * @param specialTopicBean
   */
  @Override
  public void onDefaultWordlistSucceed(Response<List<HomeDefaultWordBean>> specialTopicBean) {

    // A failed response is handled the same way as onDefaultWordlistError: the static hint is
    // shown and the marquee is hidden.
    if (specialTopicBean.isSuccess()) {
      List<HomeDefaultWordBean> mHomeDefaultWordList = specialTopicBean.getData();

      // With no words, flipping stops and the static default text replaces the marquee.
      if (mHomeDefaultWordList == null || mHomeDefaultWordList.isEmpty()) {
        getViewDataBinding().marqueenView.stopFlipping();
        getViewDataBinding().marqueenView.setVisibility(View.GONE);
        getViewDataBinding().tvDefaultWord.setVisibility(View.VISIBLE);
      } else {
        List<HomeDefaultWordBean> mList = new ArrayList<>();
        for (HomeDefaultWordBean mData : mHomeDefaultWordList) {

          // Only words with isShow equal to 1 are displayed, and each one displayed is reported as
          // an exposure.
          if (mData.getIsShow() == 1) {
            mList.add(mData);
            //上报数据
            JsonObject params = new JsonObject();
            params.addProperty("title", "search");
            params.addProperty("searchId", "" + mData.getId());
            params.addProperty("search_words", "" + mData.getSearchName());
            ReportDataUtil.reportExposure("search", "1.7.1", params);
          }
        }
        ComplexViewMF factory = new ComplexViewMF(mActivity);
        factory.setData(mList);
        getViewDataBinding().marqueenView.setMarqueeFactory(factory);
        // The tag holds the filtered list, which onClick indexes by the displayed child.
        getViewDataBinding().marqueenView.setTag(mList);
        // Flipping starts only when there is more than one word to rotate.
        if (mList.size() > 1) {
          getViewDataBinding().marqueenView.startFlipping();
        }
        getViewDataBinding().marqueenView.setVisibility(View.VISIBLE);
        getViewDataBinding().tvDefaultWord.setVisibility(View.GONE);

        factory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<LinearLayout, HomeDefaultWordBean>() {
          @Override
          public void onItemClick(View view, MarqueeFactory.ViewHolder<LinearLayout, HomeDefaultWordBean> holder) {
            // A tap on a marquee item opens SearchActivity with the word prefilled. A tap
            // elsewhere on the search box goes through onClick and native2Search instead.
            HomeDefaultWordBean mData = holder.mData;
            Bundle mBundle = new Bundle();
            mBundle.putString("PARAM_HOT_KEY", mData.getSearchName());
            mBundle.putString("PAGE_FROM", "homepage");
            startActivity(SearchActivity.class, mBundle);

            //上报数据
            JsonObject params = new JsonObject();
            params.addProperty("title", "search");
            params.addProperty("searchId", "" + mData.getId());
            params.addProperty("search_words", "" + mData.getSearchName());

            ReportDataUtil.reportClick("search", "1.7.", params);
          }
        });
      }
    } else {
      getViewDataBinding().marqueenView.stopFlipping();
      getViewDataBinding().marqueenView.setVisibility(View.GONE);
      getViewDataBinding().tvDefaultWord.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 搜索框默认文字列表数据
   *
   * @param errorCode
   * @param errorMsg
   */
  @Override
  public void onDefaultWordlistError(Object errorCode, String errorMsg) {
    getViewDataBinding().tvDefaultWord.setVisibility(View.VISIBLE);
    getViewDataBinding().marqueenView.stopFlipping();
    getViewDataBinding().marqueenView.setVisibility(View.GONE);
  }

  @Override
  public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean o) {
    // Boolean.parseBoolean is true only for "true", ignoring case. The verified flag is only ever
    // set here, never cleared.
    if (o != null) {
      String isVerify = o.getIsVerify();
      if (!TextUtils.isEmpty(isVerify)) {
        boolean verify = Boolean.parseBoolean(isVerify);
        if (verify) {
          SpUtils.getInstance(mActivity).put("isVerified", true);
        }
      }
      // Used by refreshComponentUi to filter banner and new-user entries. Components built before
      // this arrives are rebuilt with the received type.
      mCustomerType = o.getCustomerType();
      refreshComponentUi(mManagerBean);
    }
  }

  @Override
  public void onClassFloorIsShowSucceed(List<HomeFloorBean> homeFloorBeanList) {
    if (homeFloorBeanList != null && !homeFloorBeanList.isEmpty()) {
      initFloorMagicIndicator(homeFloorBeanList);
      // Moves the indicator to the first tab, since no click triggers this initial selection.
      getViewDataBinding().magicIndicator.onPageSelected(0);
      HomeFloorBean homeFloorBean = homeFloorBeanList.get(0);
      CategorysInfoListResDTO categorysInfoListResDTO = homeFloorBean.getCategorysInfoListResDTO();
      String categoryId = categorysInfoListResDTO.getCategoryId();
      String categoryName = categorysInfoListResDTO.getCategoryName();
      getFloorGoods(homeFloorBean, categoryId, categoryName, 0);
    }
  }

  /**
   * Switching category resets everything: load-more is re-enabled because the previous category
   * may have turned it off, paging restarts at 0, the category keys in the shared params are
   * overwritten and the grid is cleared.
   */
  private void getFloorGoods(HomeFloorBean homeFloorBean, String categoryId, String categoryName, int index) {
    getViewDataBinding().recyclerView.setLoadMoreEnable(true);

    String settingId = homeFloorBean.getSettingId();
    category_Position = index;
    mCurrentPage = 0;
    requestFloorGoodsParams.put("settingId", settingId);
    List<String> categoryIds = new ArrayList<>();
    categoryIds.add(categoryId);
    requestFloorGoodsParams.put("categoryId", categoryId);
    requestFloorGoodsParams.put("categoryName", categoryName);
    requestFloorGoodsParams.put("categoryIds", categoryIds);
    requestFloorGoodsParams.put("category_Position", index);

    // The grid is emptied before any new item is added, so goods from the previous tab are not
    // mixed in.
    if (multiTypeAdapter.getItems().size() > 0) {
      multiTypeAdapter.getItems().clear();
      multiTypeAdapter.notifyDataSetChanged();
    }

    String openAppActivity = homeFloorBean.getOpenAppActivity();
    // When the floor has an app activity ("1"), a full-width activity bean is placed first. Its
    // goods are then requested with type 2, and selectSpuTypeShowSortSuccess continues with
    // showSpuBySettingId. Otherwise the setting's goods are requested directly.
    if ("1".equals(openAppActivity)) {
      String activityImg = homeFloorBean.getActivityImg();
      String activityLinkUrl = homeFloorBean.getActivityLinkUrl();
      FloorActivityGoodsListBean floorActivityImgBean = new FloorActivityGoodsListBean();
      floorActivityImgBean.setActivityImg(activityImg);
      floorActivityImgBean.setActivityLinkUrl(activityLinkUrl);
      floorActivityImgBean.setCategory_Position(category_Position);
      floorActivityImgBean.setCategoryId(categoryId);
      floorActivityImgBean.setCategoryName(categoryName);
      items.add(floorActivityImgBean);

      Map<String, Object> reqData = new HashMap<String, Object>();
      reqData.put("settingId", settingId);
      reqData.put("type", 2);
      this.getMVVMPresenter().selectSpuTypeShowSort(reqData);

    } else {
      this.getMVVMPresenter().showSpuBySettingId(requestFloorGoodsParams);
    }

    JsonObject params = new JsonObject();
    params.addProperty("title", "category");
    params.addProperty("categoryId", "" + categoryId);
    params.addProperty("category_name", "" + categoryName);
    params.addProperty("category_Position", "" + category_Position);
    ReportDataUtil.reportClick("category", "1.5.2", params);
  }

  @Override
  public void showSpuBySettingIdSuccess(GoodsListManagerBean tempBean) {
    List<GoodsListBean> spuDTOList = tempBean.getRecords();
    if (spuDTOList == null || spuDTOList.isEmpty()) {
      requestHomePageGoodsList();
      return;
    }
    items.addAll(spuDTOList);
    getViewDataBinding().recyclerView.smoothScrollToPosition(0);
    multiTypeAdapter.notifyDataSetChanged();
    // A short first batch is topped up with general goods. For example, 4 records are shown and
    // then current=1 with size=10 is requested. With 10 or more records, general goods wait for
    // the user to scroll to the end.
    if (spuDTOList.size() < 10) {
      requestHomePageGoodsList();
    }
  }

  /**
   * The page counter is incremented before the request, so the first call after a category switch
   * sends current=1. Size 10 matches the threshold checks in the success callbacks.
   */
  private void requestHomePageGoodsList() {
    mCurrentPage++;
    requestFloorGoodsParams.put("size", 10);
    requestFloorGoodsParams.put("current", mCurrentPage);
    requestFloorGoodsParams.put("openPage", "true");
    this.getMVVMPresenter().requestHomePageGoodsList(requestFloorGoodsParams);
  }

  @Override
  public void requestHomePageGoodsListSuccess(GoodsListManagerBean tempBean) {
    if (tempBean != null) {
      List<GoodsListBean> spuDTOList = tempBean.getSpuDTOList();
      if (spuDTOList == null || spuDTOList.size() < 10) {
        getViewDataBinding().recyclerView.setLoadMoreEnable(false);
      }
      if (spuDTOList == null || spuDTOList.isEmpty()) {
        return;
      }
      items.addAll(spuDTOList);
      multiTypeAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void selectSpuTypeShowSortSuccess(GoodsListManagerBean tempBean) {
    List<GoodsListBean> records = tempBean.getRecords();
    if (records != null && !records.isEmpty()) {
      for (int i = 0; i < items.size(); i++) {
        Object o = items.get(i);
        if (o instanceof FloorActivityGoodsListBean) {
          ((FloorActivityGoodsListBean) o).setGoodsListBeanList(records);
          break;
        }
      }
      //上报商品曝光
      String categoryId = (String) requestFloorGoodsParams.get("categoryId");
      String categoryName = (String) requestFloorGoodsParams.get("categoryName");
      for (int j = 0; j < records.size(); j++) {
        GoodsListBean goodsListBean = records.get(j);
        JsonObject params = new JsonObject();
        params.addProperty("title", "分组活动商品曝光");
        params.addProperty("categoryId", "" + categoryId);
        params.addProperty("category_name", "" + categoryName);
        params.addProperty("category_Position", "" + category_Position);
        params.addProperty("cspu_id", "" + goodsListBean.getcSpuId());
        params.addProperty("spu_id", "" + goodsListBean.getSpuId());
        params.addProperty("spu_name", "" + goodsListBean.getTitleZh());
        params.addProperty("Position", "" + j);
        ReportDataUtil.reportExposure("category", "1.5.4", params);
      }
    }
    // Runs whether or not activity goods came back, so the setting's goods follow in both cases.
    this.getMVVMPresenter().showSpuBySettingId(requestFloorGoodsParams);//继续查询普通商品
  }

  @Override
  public void onViewPopUpListSucceed(List<ViewPopUpListBean> tempBean) {
    if (tempBean == null || tempBean.isEmpty()) {
      return;
    }

    ViewPopUpListBean viewPopUpListBean = tempBean.get(0);
    int moduleType = viewPopUpListBean.getModuleType();
    PopUpAdExtendDTO mPopup = viewPopUpListBean.getPopUpAdExtendDTO();
    String popUpId = viewPopUpListBean.getId();

    if (mPopup == null) {
      return;
    }
    // The list item's id is copied onto the DTO; onReceiveEventMain reads the id from the
    // PopUpAdExtendDTO it receives as event data.
    mPopup.setId(popUpId);
    // Type 100 shows a bottom sheet, 101 shows an image dialog and 102 shows a goods-list dialog.
    // Each is destroyed on dismiss, closes on an outside touch and cannot be dragged. Any other
    // type shows nothing.
    switch (moduleType) {
      case 100:
        VerifyTipPop verifyTipPop = new VerifyTipPop(mActivity, mPopup);
        //认证提示弹窗
        new XPopup.Builder(mActivity)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .popupType(PopupType.Bottom)
            .asCustom(verifyTipPop)
            .show();
        break;
      case 101:
        HomeAdvertImagePop homeAdvertImagePop = new HomeAdvertImagePop(mActivity, mPopup);
        //首页广告弹窗-图片
        new XPopup.Builder(mActivity)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .popupType(PopupType.Center)
            .asCustom(homeAdvertImagePop)
            .show();
        break;
      case 102:
        List<PopGoodsDTO> goodsListBeanList = viewPopUpListBean.getGoodsList();
        HomeAdvertGoodsListPop mHomeAdvertGoodsListPop = new HomeAdvertGoodsListPop(mActivity, mPopup, goodsListBeanList);
        //首页广告弹窗-商品列表
        new XPopup.Builder(mActivity)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .popupType(PopupType.Center)
            .asCustom(mHomeAdvertGoodsListPop)
            .show();
        break;
      default:
        break;
    }
  }

  @Override
  public void showPromotionCSpuSuccess(GoodsListManagerBean goodsListManagerBean) {
    updatePageSecKill(goodsListManagerBean);
  }

  @Override
  public void showPromotionCSpuError(String msg) {
    updatePageSecKill(null);
  }

  /**
   * 限时特价
   */
  private void updatePageSecKill(GoodsListManagerBean goodsListManagerBean) {
    try {
      List<GoodsListBean> list = null;
      if (goodsListManagerBean != null) {
        list = goodsListManagerBean.getcSpuDTOList();
      }
      for (int i = 0; i < dataList.size(); i++) {
        Object o = dataList.get(i);
        if (o instanceof HomePageSecKillBean) {
          if (list == null || list.isEmpty()) {
            // After the removal, setList hands the shortened list to the adapter, and the loop
            // stops.
            dataList.remove(i);
            adapter.setList(dataList);
            break;
          } else {
            String beginTime = goodsListManagerBean.getBeginTime();
            String endTime = goodsListManagerBean.getEndTime();
            String serviceCurrentTime = goodsListManagerBean.getServiceCurrentTime();
            ((HomePageSecKillBean) o).setDataList(list);
            ((HomePageSecKillBean) o).setBeginTime(beginTime);
            ((HomePageSecKillBean) o).setEndTime(endTime);
            ((HomePageSecKillBean) o).setServiceCurrentTime(serviceCurrentTime);
            dataList.set(i, o);
            adapter.notifyItemChanged(i);
            break;
          }
        }
      }
    } catch (Exception e) {
      // Any exception during the update is printed instead of propagated.
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.INSTANCE.w("首页-onResume->");
    // The message count is refetched only after a return from the message center, and only once
    // per visit.
    if (isOnResume) {
      requestMessageListData();//获取消息列表
      isOnResume = false;
    }
  }

  @Override
  protected boolean isUseEventBus() {
    // Opting in here is what delivers events to onReceiveEventMain.
    return true;
  }

  @Override
  public void onReceiveEventMain(BaseEvent event) {
    if (event != null) {
      // A user-info event rebuilds the components so the navigation row picks up the stored
      // newretailStatus.
      if (EventCode.REQUEST_USER_INFO_SUCCESS == event.getCode()) {//刷新装修组件的UI
        refreshComponentUi(mManagerBean);
      } else if (1118537 == event.getCode()) {//通知服务端弹窗已关闭
        Object data = event.getData();
        if (data != null) {
          // The event data must be a PopUpAdExtendDTO, or the cast fails. The close is sent back
          // with the same clientType and pageType as the popup query, plus the popup id and
          // whether it was closed by its button.
          PopUpAdExtendDTO mAdBean = (PopUpAdExtendDTO) data;
          String popUpId = mAdBean.getId();
          boolean closeByButton = mAdBean.isCloseByButton();
          Map<String, Object> reqData = new HashMap<String, Object>();
          reqData.put("clientType", "2");
          reqData.put("pageType", "1");
          reqData.put("closeByButton", closeByButton);
          reqData.put("popUpId", popUpId);
          this.getMVVMPresenter().viewPopUpSign(reqData);
        }

      } else if (EventCode.HOME_SEC_KILL_UPDATE == event.getCode()) {//限时特价
        // Refetches the seckill goods; updatePageSecKill then refreshes the existing entry or
        // removes it.
        this.getMVVMPresenter().showPromotionCSpu();
      }
    }
  }

  @Override
  public void onDestroyView() {
    // The countdown is cancelled before the view is torn down.
    mSecKillItemBinder.cancelCountDown();
    super.onDestroyView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    LogUtil.INSTANCE.w("首页-onHiddenChanged->" + hidden);
    // The message badge is refreshed each time the fragment is shown again.
    if (!hidden) {
      requestMessageListData();//获取消息列表
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Posts a FRAME_INDEX event carrying 0 each time the fragment becomes visible.
    BaseEvent baseEvent = new BaseEvent();
    baseEvent.setCode(EventCode.FRAME_INDEX);
    baseEvent.setData(0);
    EventBusUtils.sendEvent(baseEvent);
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Expects a GoodsListBean at the clicked position. The minimum-price cspu is passed as the
    // default selection. pageNum reports mCurrentPage + 1, so after two general pages it reports
    // 3.
    GoodsListBean mData = (GoodsListBean) adapter.getData().get(position);
    Bundle bundle = new Bundle();
    bundle.putString("PARAM_SPU_ID", mData.getSpuId());
    bundle.putString("PARAM_C_SPU_ID", mData.getMinPriceCspuId());//默认的CSPU
    bundle.putString("GOODS_DETAIL_FROM", "homepage");
    BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);

    String categoryId = (String) requestFloorGoodsParams.get("categoryId");
    String categoryName = (String) requestFloorGoodsParams.get("categoryName");
    JsonObject params = new JsonObject();
    params.addProperty("title", "category");
    params.addProperty("categoryId", "" + categoryId);
    params.addProperty("category_name", "" + categoryName);
    params.addProperty("category_Position", "" + category_Position);
    params.addProperty("cspu_id", "" + mData.getcSpuId());
    params.addProperty("spu_id", "" + mData.getSpuId());
    params.addProperty("spu_name", "" + mData.getTitleZh());
    params.addProperty("pageNum", mCurrentPage + 1);
    params.addProperty("Position", "" + position);
    ReportDataUtil.reportClick("category", "1.5.1", params);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The refresh indicator is finished at once, and the configuration is reloaded without a
    // loading dialog. The search words and floor categories are also reloaded, and the floors
    // reset to the first tab. The message count, popups and verify status are not requested again
    // here.
    refreshLayout.finishRefresh();
    requestData(DialogType.UN_LOADING);
    requestDefaultWordlist();
    getMVVMPresenter().classFloorIsShow();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Load-more is disabled on this layout in initWidget, so this only closes the indicator if it
    // was ever triggered.
    refreshLayout.finishLoadMore();
  }
}
