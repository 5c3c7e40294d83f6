/*
 * Shows one home-page goods floor as a paged two-column staggered grid, filtered by the category
 * or brand passed in as arguments. initView reads the filter, then initAdapter builds the list and
 * fires the first request. requestData sends the current page to the presenter, whose onSuccess or
 * onError callback fills the adapter, reports exposures and settles the load-more footer. The
 * inherited mCurrentPage counter is shared by all of these: load-more raises it before a request,
 * onError lowers it after a failed later page, and onSuccess uses it to choose between replacing
 * and appending rows.
 */
package module.bbmalls.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.widget.recyclerview.StaggeredGridSpaceDecoration;
import com.library.ui.adapter.GoodsListAdapter;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.bbmalls.home.R;
import module.bbmalls.home.databinding.HomePagerFloorDataBinding;
import module.bbmalls.home.mvvm_presenter.HomePagerGoodsListPresenter;
import module.bbmalls.home.mvvm_view.HomePagerGoodsListMvvmView;

public class HomePagerFloorFragment extends BaseFragment<HomePagerGoodsListMvvmView, HomePagerGoodsListPresenter, HomePagerFloorDataBinding>
        implements HomePagerGoodsListMvvmView, OnLoadMoreListener, OnItemClickListener {
    /**
     * Handed to the adapter when it is built in initAdapter; later pages are added through the
     * adapter's own methods.
     */
    private ArrayList<GoodsListBean> dataList = new ArrayList<>();
    private GoodsListAdapter mHomePagerFloorAdapter;
    /**
     * The filter id and its kind; requestData only recognises the kinds "category" and "brand".
     * modelName and modelPosition below only feed the analytics payloads.
     */
    private String modelId;
    private String modelType;
    private String modelName;
    private int modelPosition;

    @Override
    public HomePagerGoodsListPresenter createPresenter() {
        return new HomePagerGoodsListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page_floor;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A restored state wins over the arguments, but onSaveInstanceState saves only id and
        // type, so after recreation modelName stays null and modelPosition stays 0, and the
        // reports then carry "null" and "0".
        if (savedInstanceState != null) {
            modelId = savedInstanceState.getString("PARAM_ID");
            modelType = savedInstanceState.getString("PARAM_TYPE");
        } else if (getArguments() != null) {
            modelId = getArguments().getString("PARAM_ID");
            modelType = getArguments().getString("PARAM_TYPE");
            modelName = getArguments().getString("GET_TITLE");
            modelPosition = getArguments().getInt("PARAM_POSITION");
        }

        // Order matters: the filter fields must be set before initAdapter, because initAdapter
        // ends with the first requestData call.
        initWidget();
        initAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PARAM_ID", modelId);
        outState.putString("PARAM_TYPE", modelType);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initStaggeredGridLayoutVertical(getViewDataBinding().recyclerView, 2);
        StaggeredGridSpaceDecoration staggeredGridSpaceDecoration = new StaggeredGridSpaceDecoration(0, false, true);
        getViewDataBinding().recyclerView.addItemDecoration(staggeredGridSpaceDecoration);
        mHomePagerFloorAdapter = new GoodsListAdapter(dataList);
        mHomePagerFloorAdapter.setItemViewType(1);
        getViewDataBinding().recyclerView.setAdapter(mHomePagerFloorAdapter);
        mHomePagerFloorAdapter.setOnItemClickListener(this);
        mHomePagerFloorAdapter.setFooterViewAsFlow(true);
        // Auto load-more asks for the next page as the footer comes into view, and it stays off
        // while the first page does not fill the screen.
        mHomePagerFloorAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mHomePagerFloorAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mHomePagerFloorAdapter.getLoadMoreModule().setOnLoadMoreListener(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so requestData sends the next page number; onError
                // steps it back if that page fails.
                mCurrentPage++;
                requestData();
            }
        });

        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        List<String> categoryIds = new ArrayList<>();
        List<String> brandIds = new ArrayList<>();

        // At most one of the two filter lists is sent; an empty type or any other kind sends
        // neither list.
        if (!StringUtils.isEmpty(modelType)) {
            switch (modelType) {
                case "category":
                    categoryIds.add(modelId);
                    map.put("categoryIds", categoryIds);
                    break;
                case "brand":
                    brandIds.add(modelId);
                    map.put("brandIds", brandIds);
                    break;
            }
        }
        map.put("current", String.valueOf(mCurrentPage));
        // Page size 16 matches the threshold in onSuccess, where a page shorter than 16 rows is
        // taken as the last one.
        map.put("size", String.valueOf(16));
        map.put("openPage", "true");
        getMVVMPresenter().requestHomePageGoodsList(map);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GoodsListBean bean = (GoodsListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_SPU_ID", bean.getSpuId());
        bundle.putString("PARAM_C_SPU_ID", bean.getMinPriceCspuId());
        bundle.putString("GOODS_DETAIL_FROM", "homepage");
        BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);

        JsonObject jsonObject = new JsonObject();
        // The click report uses the fragment's own modelPosition argument as
        // category_goodsPosition, not the position of the clicked row.
        jsonObject.addProperty("title", "category");
        jsonObject.addProperty("categoryId", "" + modelId);
        jsonObject.addProperty("category_name", "" + modelName);
        jsonObject.addProperty("category_goodsPosition", "" + modelPosition);
        jsonObject.addProperty("goodsId", "" + bean.getSpuId());
        ReportDataUtil.reportClick("category", "1.5.", jsonObject);
    }

    @Override
    public void onSuccess(GoodsListManagerBean tempBean) {
        // On page 1 the old rows are dropped first, so a reload after earlier pages starts fresh;
        // setList below then puts in the new rows.
        if (mHomePagerFloorAdapter.getData().size() > 0) {
            if (mCurrentPage == 1) {
                mHomePagerFloorAdapter.getData().clear();
            }
        }

        if (tempBean != null) {
            if (mCurrentPage == 1) {
                mHomePagerFloorAdapter.setList(tempBean.getSpuDTOList());
            } else {
                mHomePagerFloorAdapter.addData(tempBean.getSpuDTOList());
            }

            if (tempBean.getSpuDTOList() != null && tempBean.getSpuDTOList().size() > 0) {
                for (int i = 0; i < tempBean.getSpuDTOList().size(); i++) {
                    GoodsListBean bean = tempBean.getSpuDTOList().get(i);

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "category");
                    jsonObject.addProperty("categoryId", "" + modelId);
                    jsonObject.addProperty("category_name", "" + modelName);
                    // Page 1 reports each item's index in the response. Later pages add the
                    // adapter row count that preceded this page.
                    if (mCurrentPage == 1) {
                        jsonObject.addProperty("category_goodsPosition", "" + i);
                    } else {
                        jsonObject.addProperty("category_goodsPosition", "" + (mHomePagerFloorAdapter.getData().size() - tempBean.getSpuDTOList().size() + i));
                    }
                    jsonObject.addProperty("goodsId", "" + bean.getSpuId());
                    ReportDataUtil.reportExposure("category", "1.5.", jsonObject);
                }
            }

            // A null list or fewer than 16 rows ends paging; a full page of exactly 16 keeps it
            // open, so the next load-more may come back empty before loadMoreEnd is reached.
            if (tempBean.getSpuDTOList() == null || tempBean.getSpuDTOList().size() < 16) {
                mHomePagerFloorAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mHomePagerFloorAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
        // Checked whether or not tempBean was null, so an empty first page, or a null response on
        // page 1, shows the placeholder.
        if (mHomePagerFloorAdapter.getData().size() == 0) {
            mHomePagerFloorAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }

    }

    @Override
    public void onError(String msg) {
        // The placeholder is set on every error. For a later page the counter is stepped back so
        // the retry asks for the same page, while page 1 stays at 1.
        mHomePagerFloorAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        if (mCurrentPage > 1) {
            mCurrentPage--;
            mHomePagerFloorAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    private void initWidget() {
    }
}
