/*
 * Shows a paged goods list that starts in two columns and is driven by a typed keyword, a category
 * or brand passed in the launch extras, sort tabs and a bottom filter popup. initView reads the
 * launch or saved parameters, wires the widgets, then calls requestData for the list and
 * requestFilterData for the popup options. The presenter answers through onListSuccess or
 * onListError and onFilterSuccess. Both requests rebuild their parameter map from shared fields:
 * the four id lists, sortType, sortOrder, mSearchKeyWord, mDefaultCateId and the inherited
 * mCurrentPage. Each trigger therefore edits that state first and then requests. Typing schedules
 * a delayed keyword completion request through mKeywordHandler, and its answer fills a suggestion
 * list.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.ui.R;
import com.library.ui.adapter.GoodsListAdapter;
import com.library.ui.adapter.search.adapter.KeyWordListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListFilterBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.databinding.ActivityGoodsListDataBinding;
import com.library.ui.interfac.TaskCallBackListener;
import com.library.ui.mvvm_presenter.GoodsListPresenter;
import com.library.ui.mvvm_view.GoodsListUiView;
import com.library.ui.popupwindow.GoodsFilterBottomPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

/**
 * 搜索商品列表页
 */
public class GoodsListActivity extends BaseActivity<GoodsListUiView, GoodsListPresenter, ActivityGoodsListDataBinding> implements View.OnClickListener, OnItemClickListener, GoodsListUiView, OnRefreshLoadMoreListener {

    private GoodsListAdapter mGoodsListAdapter;

    /**
     * Passed to the adapter's constructor; onClick reads its size to refuse a layout switch when
     * it holds exactly one item.
     */
    private ArrayList<GoodsListBean> dataList = new ArrayList<>();
    /**
     * True while the list is the two-column grid with item type 1 and false in the single-column
     * layout with item type 0. It starts true because initAdapter builds the grid.
     */
    private boolean isSwitch = true;
    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_list;
    }
    /**
     * Built lazily on the first filter tab tap around mGoodsFilterBottomPopupView, then reused, so
     * selections stay in the same popup instance.
     */
    private BasePopupView mFilterPop;
    private GoodsFilterBottomPopupView mGoodsFilterBottomPopupView;
    /**
     * Sent as sortType in both requests; starts at "0" and becomes the tapped sort tab's tag as a
     * string.
     */
    private String sortType = "0";
    /**
     * Null until the price or sales tab is tapped, and the requests omit it while empty. A
     * complex-sort tap leaves the last price or sales order in place.
     */
    private String sortOrder;
    /**
     * The four id lists are sent as request parameters. Keyword search, suggestion pick, confirm
     * and reset each clear them; confirm and reset then put back the page's own brand or category
     * id.
     */
    private List<String> brandIds=new ArrayList<>();
    private List<String> categoryIds=new ArrayList<>();
    private List<String> orderTypes=new ArrayList<>();
    private List<String> propertyValueIds=new ArrayList<>();
    /**
     * Latest filter options from onFilterSuccess; a null answer keeps the previous value.
     */
    private GoodsListManagerBean mGoodsListManagerBean;
    /**
     * When non-empty it replaces categoryIds in both requests, e.g. "12" sends categoryIds as the
     * one-element list ["12"] whatever the list holds. Confirm empties it and reset reloads it
     * from the launch extras.
     */
    private String mDefaultCateId="";
    /**
     * Sent as title. Touch and text-change handlers copy the search box into it, so it can hold
     * typed text that was never submitted, and the next page load sends that text.
     */
    private String mSearchKeyWord;
    private KeyWordListAdapter mKeyWordListAdapter;
    /**
     * Main-looper handler whose every message runs requestKeyWordsCompletion. The touch and text
     * listeners clear pending messages before posting, so only the last event within the delay
     * produces a request.
     */
    private Handler mKeywordHandler;
    /**
     * Set false just before a suggestion's text is written into the search box, so that write does
     * not reopen suggestions. onTextChanged sets it back to true.
     */
    private boolean enableKey=true;
    /**
     * Only the value 2 selects the cSpu endpoints and list, and any other value the indexPageShow
     * ones. It is read from the app config before the first request, so the default 1 applies when
     * that config is null.
     */
    private int searchShowListType=1;
    private GoodsListParamsBean mGoodsListParamsBean;
    /**
     * Forwarded as the referring page in the page-view reports and saved across recreation.
     */
    private String mPageFrom="";
    /**
     * Stays true until the first touch on the search box, so text set in code before that, such as
     * the launch keyword in initToolBar, does not trigger completion requests.
     */
    private boolean isFirstIn=true;
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Saved state wins over the intent extras. The saved branch reads without defaults, so a
        // key absent from the bundle leaves that field null.
        if (savedInstanceState != null) {
            mSearchKeyWord = savedInstanceState.getString("PARAM_STRING");
            mDefaultCateId = savedInstanceState.getString("goods_de_cate_id");
            mGoodsListParamsBean = savedInstanceState.getParcelable("PARAM_BEAN");
            mPageFrom = savedInstanceState.getString("PAGE_FROM","");
        }else {
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null){
                mSearchKeyWord = bundle.getString("PARAM_STRING", "");
                mDefaultCateId = bundle.getString("goods_de_cate_id", "");
                mGoodsListParamsBean = bundle.getParcelable("PARAM_BEAN");
                mPageFrom = bundle.getString("PAGE_FROM","");
            }
        }
        BaseAppLoader.getInstance().setReferUrl("searchResult");
        // Order matters: initAdapter must precede initToolBar, which calls the adapter. initBotPop
        // must precede any filter tap or filter answer. The id lists and searchShowListType must
        // be set before the two requests at the end.
        initWidget();
        initAdapter();
        initToolBar();
        initBotPop();
        if (BaseAppLoader.getInstance().configResVO!=null){
            searchShowListType=BaseAppLoader.getInstance().configResVO.getSearchShowListType();
        }
        requestData(DialogType.FORBID_LOADING);
        requestFilterData();
    }

    /**
     * Chooses the header by page type. A category page keeps the search box and seeds categoryIds;
     * a brand page shows the brand name as a centred title and seeds brandIds. Without a type, an
     * incoming keyword is placed in the box with the cursor at its end. Each case sets the
     * adapter's search type (2, 3 or 1) and sends its page-view report.
     */
    private void initToolBar() {
        getViewDataBinding().searchBarLayout.toolbar.setTitle("");
        getViewDataBinding().searchBarLayout.toolbar.setNavigationIcon(null);
        getViewDataBinding().searchBarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getViewDataBinding().searchBarLayout.leftTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.llEditSearchLayout.setOnClickListener(this);
        getViewDataBinding().searchBarLayout.search.setVisibility(View.GONE);
        getViewDataBinding().searchBarLayout.columns.setVisibility(View.VISIBLE);
        // An unrecognised non-empty type only hands the bean to the adapter and leaves the header
        // as laid out, with no seeded id and no report.
        if (mGoodsListParamsBean != null && !StringUtils.isEmpty(mGoodsListParamsBean.getType())) {
            mGoodsListAdapter.setGoodsListParamsBean(mGoodsListParamsBean);
            switch (mGoodsListParamsBean.getType()) {
                case "ACTIVITY_TYPE_CATEGORY":
                    getViewDataBinding().searchBarLayout.llCenterTitleLayout.setVisibility(View.GONE);
                    getViewDataBinding().searchBarLayout.llEditSearchLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.search_hint);
                    categoryIds.add(mGoodsListParamsBean.getCategoryId());
                    mGoodsListAdapter.setSearchGoodsType(2);
                    reportCategorySearchPageView();
                    break;
                case "ACTIVITY_TYPE_BRAND":
                    getViewDataBinding().searchBarLayout.llCenterTitleLayout.setVisibility(View.VISIBLE);
                    getViewDataBinding().searchBarLayout.llEditSearchLayout.setVisibility(View.GONE);
                    getViewDataBinding().searchBarLayout.centerTitle.setText(StringUtils.formatString(mGoodsListParamsBean.getBrandName(), ""));
                    brandIds.add(mGoodsListParamsBean.getBrandId());
                    mGoodsListAdapter.setSearchGoodsType(3);
                    reportBrandSearchPageView();
                    break;
                default:
                    break;
            }
        } else {
            getViewDataBinding().searchBarLayout.llCenterTitleLayout.setVisibility(View.GONE);
            getViewDataBinding().searchBarLayout.llEditSearchLayout.setVisibility(View.VISIBLE);
            getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.search_hint);

            if (!TextUtils.isEmpty(mSearchKeyWord)) {
                getViewDataBinding().searchBarLayout.keyWordContent.setText("" + mSearchKeyWord);
                getViewDataBinding().searchBarLayout.keyWordContent.setSelection(mSearchKeyWord.length());
                mGoodsListAdapter.setSearchGoodsType(1);
                mGoodsListAdapter.setmSearchKeyWord(mSearchKeyWord);
                reportKeyWordSearchPageView(mSearchKeyWord);
            }
        }
    }

    /**
     * Wires the columns button, the pull-to-refresh and load-more listener, the sort and filter
     * tabs, and the search box's editor, touch and text listeners. The handler is created last,
     * which is fine because none of those events can fire during initView.
     */
    private void initWidget() {
        getViewDataBinding().searchBarLayout.columns.setOnClickListener(this);
        getViewDataBinding().refreshLayout.setOnRefreshLoadMoreListener(this);
        getViewDataBinding().goodsToolBarLayout.setTaskCallBackListener(new TaskCallBackListener() {
            @Override
            public void onTaskCallBack(View view, Object object, int tag, boolean isSelected) {
                // Any sort tap restarts paging at page 1. The filter tab only opens the popup, so
                // it leaves paging alone.
                if (!"TAG_PROMOTIONS".equals(object.toString())) {
                    mCurrentPage = 1;
                }
                switch (object.toString()) {
                    case "TAG_COMPLEX":
                        sortType = String.valueOf(tag);
                        requestData(DialogType.FORBID_LOADING);
                        break;
                    case "TAG_PRICE":
                        sortType = String.valueOf(tag);
                        // The price and sales tabs carry their sort order as the view's tag, which
                        // must be set or toString fails.
                        sortOrder = view.getTag().toString();
                        requestData(DialogType.FORBID_LOADING);
                        break;
                    case "TAG_SALES":
                        sortType = String.valueOf(tag);
                        sortOrder = view.getTag().toString();
                        requestData(DialogType.FORBID_LOADING);
                        break;
                    case "TAG_PROMOTIONS":
                        if (mFilterPop == null) {
                            mFilterPop = new XPopup.Builder(mActivity)
                                    .isViewMode(true)
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(mGoodsFilterBottomPopupView);
                        }
                        mFilterPop.show();
                        break;
                }
            }
        });
        getViewDataBinding().searchBarLayout.keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter; returning true
                // consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    if (getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken() != null)
                        AndroidUtils.editLoseFocus(getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken());
                    mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                    // A new keyword search drops every brand, category, order type and property
                    // filter and starts again at page 1 before requesting both the list and the
                    // filter options.
                    brandIds.clear();
                    categoryIds.clear();
                    orderTypes.clear();
                    propertyValueIds.clear();
                    getViewDataBinding().keyPop.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(getViewDataBinding().searchBarLayout.keyWordContent);
                    mCurrentPage = 1;
                    requestData(DialogType.FORBID_LOADING);
                    requestFilterData();
                    return true;
                }
                return false;
            }
        });
        // A touch with text already present shows the clear button and asks for completions after
        // 123 ms. It returns false so the box still receives focus and the cursor normally.
        getViewDataBinding().searchBarLayout.keyWordContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isFirstIn=false;
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                if (mSearchKeyWord.length() > 0) {
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.VISIBLE);
                    mKeywordHandler.removeCallbacksAndMessages(null);
                    mKeywordHandler.sendEmptyMessageDelayed(0, 123);
                }
                return false;
            }
        });
        getViewDataBinding().searchBarLayout.keyWordContent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Ignores edits before the first touch, see isFirstIn.
                if(isFirstIn){
                    return;
                }
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                // Non-empty text schedules completions 888 ms after the last keystroke. Empty
                // text, or an edit made while enableKey is false, hides the suggestion popup
                // instead, e.g. the suggestion pick or the confirm that clears the box.
                if (mSearchKeyWord.length() > 0 && enableKey) {
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.VISIBLE);
                    mKeywordHandler.removeCallbacksAndMessages(null);
                    mKeywordHandler.sendEmptyMessageDelayed(0, 888);
                } else {
                    getViewDataBinding().keyPop.setVisibility(View.GONE);
                }
                enableKey=true;
            }
        });
        mKeywordHandler = new Handler(getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                requestKeyWordsCompletion();
            }
        };
    }

    /**
     * Skips empty or null keywords. Otherwise it sends the current keyword as title to the
     * completion endpoint matching searchShowListType, and the result arrives in one of the two
     * callbacks below.
     */
    private void requestKeyWordsCompletion(){
        if (StringUtils.isEmpty(mSearchKeyWord)){
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("title",mSearchKeyWord);
        String url;
        if (searchShowListType==2){
            url= "mall/bbmall-buyer-application/search/app/cSpu/searchKeywordCompletion";
        }else {
            url= "mall/bbmall-buyer-application/indexPageShow/app/searchKeywordCompletion";
        }
        getMVVMPresenter().requestSearchKeyWordComplete(map,url);
    }
    @Override
    public void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean tempBean) {
        // The suggestion popup is shown only for a non-empty list; a null bean, null list or empty
        // list hides it.
        if (tempBean!=null&&tempBean.getList()!=null&&tempBean.getList().size()>0){
            getViewDataBinding().keyPop.setVisibility(View.VISIBLE);
            mKeyWordListAdapter.setList(tempBean.getList());
        }else {
            getViewDataBinding().keyPop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchKeyWordCompleteError(Object code, String desc) {
        getViewDataBinding().keyPop.setVisibility(View.GONE);
    }

    private void initAdapter() {
        // Builds the grid to match the initial isSwitch value of true and item type 1.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(this, getViewDataBinding().recyclerView, 2);
        mGoodsListAdapter = new GoodsListAdapter(dataList);
        mGoodsListAdapter.setItemViewType(1);
        getViewDataBinding().recyclerView.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnItemClickListener(this);
        /*关键字候选词*/
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this,getViewDataBinding().keyRecyclerView);
        mKeyWordListAdapter = new KeyWordListAdapter();
        getViewDataBinding().keyRecyclerView.setAdapter(mKeyWordListAdapter);
        mKeyWordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Blocks the text-change listener for the setText below, then runs a fresh search
                // for the picked word just like the keyboard search action, with cleared filters
                // and page 1.
                enableKey=false;
                getViewDataBinding().keyPop.setVisibility(View.GONE);
                mSearchKeyWord = (String) mKeyWordListAdapter.getItem(position);
                getViewDataBinding().searchBarLayout.keyWordContent.setText(mKeyWordListAdapter.getItem(position));
                getViewDataBinding().searchBarLayout.keyWordContent.setSelection(mSearchKeyWord.length());
                brandIds.clear();
                categoryIds.clear();
                propertyValueIds.clear();
                orderTypes.clear();
                mCurrentPage = 1;
                requestData(DialogType.FORBID_LOADING);
                requestFilterData();
            }
        });
    }
    /**
     * The null check makes repeated calls reuse the existing popup. A confirm with a
     * GoodsListFilterBean applies the selection; reset restores the launch state. Neither
     * refreshes the popup's own options.
     */
    private void initBotPop(){
        if (mGoodsFilterBottomPopupView==null){
            mGoodsFilterBottomPopupView=new GoodsFilterBottomPopupView(mActivity);
            mGoodsFilterBottomPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    // Clicks from any other view, or a confirm with another object type, fall
                    // through without a request.
                    if (view.getId()== R.id.btn_confirm){
                        if (object instanceof GoodsListFilterBean){
                            GoodsListFilterBean goodsListFilterBean=(GoodsListFilterBean)object;
                            brandIds.clear();
                            categoryIds.clear();
                            propertyValueIds.clear();
                            orderTypes.clear();
                            if (mGoodsListParamsBean != null && "ACTIVITY_TYPE_CATEGORY".equals(mGoodsListParamsBean.getType())) {
                                categoryIds.add(mGoodsListParamsBean.getCategoryId());
                            } else if (mGoodsListParamsBean != null && "ACTIVITY_TYPE_BRAND".equals(mGoodsListParamsBean.getType())) {
                                brandIds.add(mGoodsListParamsBean.getBrandId());
                            }
                            if(goodsListFilterBean.getBrandIds()!=null){
                                // Confirm replaces the current lists with the page's own category
                                // or brand and the popup's selection. It then drops the keyword and default
                                // category, so the result is driven by filters alone, restarting
                                // at page 1.
                                brandIds.addAll(goodsListFilterBean.getBrandIds());
                            }
                            if(goodsListFilterBean.getCategoryIds()!=null){
                                categoryIds.addAll(goodsListFilterBean.getCategoryIds());
                            }
                            if(goodsListFilterBean.getPropertyValueIds()!=null){
                                propertyValueIds.addAll(goodsListFilterBean.getPropertyValueIds());
                            }
                            if(goodsListFilterBean.getOrderTypes()!=null){
                                orderTypes.addAll(goodsListFilterBean.getOrderTypes());
                            }
                            // Only the list is requested here, so the popup keeps the options it
                            // already loaded.
                            mDefaultCateId="";
                            mSearchKeyWord="";
                            mCurrentPage=1;
                            getViewDataBinding().searchBarLayout.keyWordContent.setText("");
                            requestData(DialogType.FORBID_LOADING);
                        }
                    }
                    // Reset restores the keyword and default category from the launch extras, not
                    // from saved state, and reseeds the page's own category or brand. The search
                    // box text is not rewritten.
                    if (view.getId()==R.id.btn_reset){
                        mCurrentPage=1;
                        categoryIds.clear();
                        brandIds.clear();
                        propertyValueIds.clear();
                        orderTypes.clear();
                        Bundle bundle = getIntent().getExtras();
                        if (bundle!=null){
                            mSearchKeyWord = bundle.getString("PARAM_STRING", "");
                            mDefaultCateId = bundle.getString("goods_de_cate_id", "");
                        }
                        if (mGoodsListParamsBean != null && !StringUtils.isEmpty(mGoodsListParamsBean.getType())) {
                            switch (mGoodsListParamsBean.getType()) {
                                case "ACTIVITY_TYPE_CATEGORY":
                                    categoryIds.add(mGoodsListParamsBean.getCategoryId());
                                    break;
                                case "ACTIVITY_TYPE_BRAND":
                                    brandIds.add(mGoodsListParamsBean.getBrandId());
                                    break;
                                default:
                                    break;
                            }
                        }
                        requestData(DialogType.FORBID_LOADING);
                    }
                }
            });
        }
    }
    /**
     * Toggles between the single-column layout with item type 0 and the two-column grid with item
     * type 1. The button shows the icon of the layout it switches to, and the notify makes
     * existing rows rebind with the new item type.
     */
    private void initSwitchRecyclerView() {
        if (isSwitch) {
            isSwitch = false;
            getViewDataBinding().searchBarLayout.columns.setImageResource(R.drawable.icon_goods_grid);
            RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, getViewDataBinding().recyclerView);
            mGoodsListAdapter.setItemViewType(0);
        } else {
            isSwitch = true;
            getViewDataBinding().searchBarLayout.columns.setImageResource(R.drawable.icon_goods_vertical);
            RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(this, getViewDataBinding().recyclerView, 2);
            mGoodsListAdapter.setItemViewType(1);
        }
        if (mGoodsListAdapter != null) {
            mGoodsListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Every list request sends the full current state in a TreeMap, so keys are ordered by name,
     * with a fixed page size of 16 and current as the string of mCurrentPage. For example, page 3
     * after a load more sends current "3" and size "16".
     */
    private void requestData(DialogType dialogType) {
        showLoading(dialogType);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("brandIds",brandIds);
        if (TextUtils.isEmpty(mDefaultCateId)){
            map.put("categoryIds",categoryIds);
        }else {
            map.put("categoryIds", Arrays.asList(mDefaultCateId));
        }
        map.put("orderTypes",orderTypes);
        map.put("propertyValueIds",propertyValueIds);
        if (!StringUtils.isEmpty(sortOrder))
            map.put("sortOrder",sortOrder);
        map.put("sortType",sortType);
        map.put("title",mSearchKeyWord);
        map.put("current", String.valueOf(mCurrentPage));
        map.put("size", String.valueOf(16));
        map.put("openPage", "true");
        String url;
        if (searchShowListType==2){
            url= "mall/bbmall-buyer-application/search/app/cSpu/searchItemShowList";
        }else {
            url= "mall/bbmall-buyer-application/indexPageShow/app/appSearchItemShowList";
        }
        // The answer arrives in onListSuccess or onListError.
        getMVVMPresenter().requestNewGoodsList(map,url);
    }
    /**
     * Sends the same parameters as requestData but to the filter-options endpoint; the answer goes
     * to onFilterSuccess.
     */
    private void requestFilterData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("brandIds",brandIds);
        if (TextUtils.isEmpty(mDefaultCateId)){
            map.put("categoryIds",categoryIds);
        }else {
            map.put("categoryIds", Arrays.asList(mDefaultCateId));
        }
        map.put("orderTypes", orderTypes);
        map.put("propertyValueIds", propertyValueIds);
        if (!StringUtils.isEmpty(sortOrder))
            map.put("sortOrder",sortOrder);
        map.put("sortType",sortType);
        map.put("title",mSearchKeyWord);
        map.put("current", String.valueOf(mCurrentPage));
        map.put("size", String.valueOf(16));
        map.put("openPage", "true");
        String url;
        if (searchShowListType==2){
            url= "mall/bbmall-buyer-application/search/cSpu/searchShowList";
        }else {
            url= "mall/bbmall-buyer-application/indexPageShow/app/searchShowList";
        }
        getMVVMPresenter().requestFilterList(map,url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("PARAM_STRING", mSearchKeyWord);
        outState.putString("goods_de_cate_id", mDefaultCateId);
        outState.putParcelable("PARAM_BEAN", mGoodsListParamsBean);
        outState.putString("PAGE_FROM", mPageFrom);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.columns) {//列表与瀑布流切换
            // With exactly one item, the columns button does nothing.
            if(dataList!=null&&dataList.size()==1){
                return;
            }
            initSwitchRecyclerView();
        }
        if (id==R.id.ll_edit_search_layout){//搜索页
            // Tapping the search box opens the dedicated search screen instead of editing here,
            // tagging it as opened from this page.
            Bundle bundle=new Bundle();
            bundle.putString("PAGE_FROM","searchResult");
            startActivity(SearchActivity.class,bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (baseQuickAdapter instanceof GoodsListAdapter) {
            GoodsListBean goodsListBean = (GoodsListBean) baseQuickAdapter.getData().get(i);
            Bundle bundle=new Bundle();
            bundle.putString("PARAM_SPU_ID",goodsListBean.getSpuId());
            // The detail page gets the lowest-priced cSpu id when the list shows SPUs (type 1) and
            // the item's own cSpu id otherwise.
            if (searchShowListType == 1) {
                bundle.putString("PARAM_C_SPU_ID", goodsListBean.getMinPriceCspuId());
            } else {
                bundle.putString("PARAM_C_SPU_ID", goodsListBean.getcSpuId());
            }
            bundle.putString("GOODS_DETAIL_FROM", "searchResult");
            BusinessUtils.toGoodsDetailsActivity(mActivity,bundle);
            // The report depends on the page type. Category and brand pages pass their own titles
            // and spm strings, a page without a type reports as a keyword search, and any other
            // type sends no click report.
            if (mGoodsListParamsBean != null && !StringUtils.isEmpty(mGoodsListParamsBean.getType())) {
                switch (mGoodsListParamsBean.getType()) {
                    case "ACTIVITY_TYPE_CATEGORY":
                        reportGoodsDetailsClick("分类结果页点击商品",mSearchKeyWord,goodsListBean,"74.a.1",i);
                        break;
                    case "ACTIVITY_TYPE_BRAND":
                        reportGoodsDetailsClick("品牌结果页点击商品",mSearchKeyWord,goodsListBean,"75.a.1",i);
                        break;
                }
            }else {
                reportGoodsDetailsClick("搜索结果页点击商品",mSearchKeyWord,goodsListBean,"2.b.1",i);
            }
        }
    }

    @Override
    public void onListSuccess(GoodsListManagerBean tempBean) {
        hideLoading();
        if (tempBean != null) {
            if (mGoodsListAdapter.getData().size() > 0 && mCurrentPage == 1) {
                mGoodsListAdapter.getData().clear();
            }
            List<GoodsListBean> tempList;

            // Picks the list matching searchShowListType; tempList may be null or empty.
            if (searchShowListType == 1) {
                tempList = tempBean.getSpuDTOList();
            } else {
                tempList = tempBean.getcSpuDTOList();
            }
            // Only the first page of a keyword search reports a result event, with search_result 1
            // when items came back and 0 when none did.
            if (mCurrentPage==1){
                if (!TextUtils.isEmpty(mSearchKeyWord)) {
                    int searchResult = (tempList == null || tempList.isEmpty()) ? 0 : 1;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "搜索结果");
                    jsonObject.addProperty("keyword", "" + mSearchKeyWord);
                    jsonObject.addProperty("search_result", searchResult);
                    ReportDataUtil.reportClick("searchResult", "2.a.1", jsonObject);
                }
                mGoodsListAdapter.setList(tempList);
            }else {
                mGoodsListAdapter.addData(tempList);
            }
            getViewDataBinding().refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.finishLoadMore();
        } else {
            getViewDataBinding().refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (mGoodsListAdapter.getData().size() == 0)
            mGoodsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
    }

    @Override
    public void onFilterSuccess(GoodsListManagerBean tempBean) {
        if (tempBean!=null){
            mGoodsListManagerBean=tempBean;
            mGoodsFilterBottomPopupView.setGoodsListManagerBean(tempBean);
        }
    }

    @Override
    public void onListError(Object code, String desc) {
        hideLoading();
        // Undoes the increment from onLoadMore so the next load retries the same page. For
        // example, a failed page 3 sets the counter back to 2, and the next load more asks for 3
        // again. A failed page 1 stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mGoodsListAdapter.setmCurrentPage(mCurrentPage);
        }
        getViewDataBinding().refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.finishLoadMore();
        mGoodsListAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
    }

    @Override
    public void onFilterError(Object code, String desc) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        mGoodsListAdapter.setmCurrentPage(mCurrentPage);
        requestData(DialogType.UN_LOADING);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPage++;
        mGoodsListAdapter.setmCurrentPage(mCurrentPage);
        requestData(DialogType.UN_LOADING);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mKeywordHandler!=null){
            mKeywordHandler.removeCallbacksAndMessages(null);
            mKeywordHandler=null;
        }
    }

    /**
     * Sends the keyword page view with empty category fields, passing mPageFrom as the referring
     * page.
     */
    private void reportKeyWordSearchPageView(String keyword){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title","搜索结果页");
        jsonObject.addProperty("keyword",keyword);
        jsonObject.addProperty("category_id","");
        jsonObject.addProperty("category_name","");
        ReportDataUtil.reportPageView("searchResult","2..",""+mPageFrom,jsonObject);
    }
    /**
     * Needs mGoodsListParamsBean to be non-null; it is called only from the category branch of
     * initToolBar.
     */
    private void reportCategorySearchPageView(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title","分类结果页");
        jsonObject.addProperty("category_id",mGoodsListParamsBean.getCategoryId());
        jsonObject.addProperty("category_name",mGoodsListParamsBean.getCategoryName());
        ReportDataUtil.reportPageView("category","74..",""+mPageFrom,jsonObject);
    }
    private void reportBrandSearchPageView(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title","品牌结果页");
        jsonObject.addProperty("brand_id",mGoodsListParamsBean.getBrandId());
        jsonObject.addProperty("brand_name",mGoodsListParamsBean.getBrandName());
        ReportDataUtil.reportPageView("brand","75..",""+mPageFrom,jsonObject);
    }
    /**
     * Brand fields are added only when the brand name is non-empty, and category fields default to
     * "". A non-empty keyword then overwrites both category fields with "", since addProperty on
     * an existing name replaces it. cspu_id is always the lowest-priced cSpu id, and pageNum is
     * the current value of the page counter.
     */
    private void reportGoodsDetailsClick(String title, String keyword, GoodsListBean bean, String spm,int position){
        String cSpuId = bean.getMinPriceCspuId();
        String spuId = bean.getSpuId();
        String titleZh = bean.getTitleZh();
        JsonObject jsonObject2 = new JsonObject();
        if (mGoodsListParamsBean!=null){
            String brandId = mGoodsListParamsBean.getBrandId();
            String brandName = mGoodsListParamsBean.getBrandName();
            String categoryId = mGoodsListParamsBean.getCategoryId();
            String categoryName = mGoodsListParamsBean.getCategoryName();
            if (!TextUtils.isEmpty(brandName)){
                jsonObject2.addProperty("brand_id",brandId);
                jsonObject2.addProperty("brand_name",brandName);
            }
            if (TextUtils.isEmpty(categoryId))
                categoryId="";
            if (TextUtils.isEmpty(categoryName))
                categoryName="";
            jsonObject2.addProperty("category_id",categoryId);
            jsonObject2.addProperty("category_name",categoryName);
        }
        if (!TextUtils.isEmpty(keyword)){
            jsonObject2.addProperty("keyword",keyword);
            jsonObject2.addProperty("category_id","");
            jsonObject2.addProperty("category_name","");
        }
        jsonObject2.addProperty("title",title);
        jsonObject2.addProperty("spu_id",spuId);
        jsonObject2.addProperty("spu_name",titleZh);
        jsonObject2.addProperty("cspu_id",cSpuId);
        jsonObject2.addProperty("pageNum",mCurrentPage);
        jsonObject2.addProperty("spuPosition",position);
        ReportDataUtil.reportClick("searchResult",spm,jsonObject2);
    }
}
