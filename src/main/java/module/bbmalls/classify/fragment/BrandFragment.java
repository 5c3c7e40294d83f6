/*
 * Shows brands by category: a left list of level-1 categories and a right three-column grid of
 * brands grouped under letter headings, with a letter index bar. initView sets up both adapters
 * and requests the categories. onCategorySucceed fills the left list through refreshUi and
 * requests brands for the first category, and clicks on the left list request brands for the
 * chosen category. onBrandSucceed rebuilds the flat title-and-brand list, records where each
 * letter's title sits, then calls indexBar to connect letter touches to scrolling. mToPosition and
 * mShouldScroll let a jump to a far row finish in two scroll passes.
 */
package module.bbmalls.classify.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.IndexBarView;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import module.bbmalls.classify.R;
import module.bbmalls.classify.adapter.ClassifyBrandListMultipleAdapter;
import module.bbmalls.classify.adapter.ClassifyLeftAdapter;
import module.bbmalls.classify.bean.BrandListBean;
import module.bbmalls.classify.bean.BrandListTitleBean;
import module.bbmalls.classify.bean.ClassifyLeftBean;
import module.bbmalls.classify.bean.category.CategoryFirstBean;
import module.bbmalls.classify.databinding.FragmentBrandBinding;
import module.bbmalls.classify.mvvm_presenter.BrandPresenter;
import module.bbmalls.classify.mvvm_view.BrandView;

/**
 * 分类页-品牌Fragment
 *
 */
public class BrandFragment extends BaseFragment<BrandView, BrandPresenter, FragmentBrandBinding>
        implements BrandView, OnItemClickListener {

    /**
     * Backing list shared with ClassifyLeftAdapter; it is cleared and refilled in place so the
     * adapter sees updates after notifyDataSetChanged.
     */
    private ArrayList<ClassifyLeftBean> leftDataList = new ArrayList<>();
    private ClassifyLeftAdapter mClassifyLeftAdapter = null;

    private List<BrandListBean> dataList = new ArrayList<>();

    private ClassifyBrandListMultipleAdapter mClassifyBrandListMultipleAdapter;
    /**
     * Backing list of the right adapter, holding titles and brands in display order; adapter
     * positions and the values in info index into it.
     */
    private ArrayList<MultiItemEntity> mMultiDataList = new ArrayList<>();

    /**
     * Maps each letter to the adapter position of its title; the insertion order is the sorted
     * heading order, which indexBar reuses for the letter strip.
     */
    private LinkedHashMap<String, Integer> info = new LinkedHashMap<>();

    @Override
    public BrandPresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initLeftAdapter();
        initRightAdapter();

        // 请求数据
        requestLeftData();
    }

    private void initLeftAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().classifyLeftList);

        mClassifyLeftAdapter = new ClassifyLeftAdapter(leftDataList);
        getViewDataBinding().classifyLeftList.setAdapter(mClassifyLeftAdapter);

        mClassifyLeftAdapter.setOnItemClickListener(this);

    }

    private void initRightAdapter() {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        getViewDataBinding().classifyRightList.setLayoutManager(mGridLayoutManager);

        mClassifyBrandListMultipleAdapter = new ClassifyBrandListMultipleAdapter(mMultiDataList);
        mClassifyBrandListMultipleAdapter.setOnItemClickListener(this);
        getViewDataBinding().classifyRightList.setAdapter(mClassifyBrandListMultipleAdapter);

        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Brand items take one of the three columns, so three sit in a row; titles take
                // all three spans and fill a full row.
                int viewType = mClassifyBrandListMultipleAdapter.getItemViewType(position);
                switch (viewType) {
                    // 品牌项
                    case 3:
                        return 1;

                    // 首字母标题
                    case 2:
                        return 3;

                    default:
                        return 0;
                }
            }
        });
    }


    private void requestLeftData() {
        TreeMap<String, Object> params = new TreeMap<>();

        List<String> levelList = new ArrayList<>();
        // The level is sent as a list containing "1", which requests first-level categories.
        levelList.add("1");
        params.put("level", levelList);

        getMVVMPresenter().requestCategoryList(params);
    }

    private void requestData(String categoryId, boolean isShowLoading) {
        // A click shows the spinner, while the automatic first load from refreshUi hides it;
        // onBrandSucceed and onError hide it again.
        if (isShowLoading) {
            showLoading();
        } else {
            hideLoading();
        }

        TreeMap<String, Object> params = new TreeMap<>();
        params.put("categoryId", categoryId);

        getMVVMPresenter().requestBrandList(params);
    }


    private int mToPosition;
    private boolean mShouldScroll;
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Uses three cases; for example, with rows 10 to 20 visible, target 5 scrolls straight to the
     * row, target 15 scrolls by child 5's top minus dp_18 so the row rests near the top, and
     * target 30 scrolls until the row is on screen, after which the idle listener calls this again
     * and the second case lines it up.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the getChildAt lookup so an offset outside the attached children scrolls
            // nothing.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop() - (int) (getResources().getDimension(R.dimen.dp_18));
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Stored for the scroll listener in indexBar, which repeats the move once scrolling
            // stops.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private void indexBar() {
        // Removes the previous listener before adding a new one, so repeated brand loads do not
        // stack listeners.
        getViewDataBinding().classifyRightList.removeOnScrollListener(mScrollListener);
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    // Clears the flag first so the second pass, now landing in the visible range,
                    // does not trigger a third.
                    smoothMoveToPosition(getViewDataBinding().classifyRightList, mToPosition);
                }
            }
        };
        getViewDataBinding().classifyRightList.addOnScrollListener(mScrollListener);

        // Copies the letters in info's insertion order, which is the sorted heading order.
        final String[] letters = new String[info.size()];
        int i = 0;
        for (String key : info.keySet()) {
            letters[i] = key;
            i++;
        }

        // Posts to the view's message queue so the letters are applied on a later UI-thread pass.
        getViewDataBinding().indexBar.post(new Runnable() {
            @Override
            public void run() {
                getViewDataBinding().indexBar.setLetters(letters);
            }
        });

        getViewDataBinding().indexBar.setOnIndexBarTouchListener(new IndexBarView.OnIndexBarTouchListener() {
            @Override
            public void onLetterTouching(boolean touching) {

            }

            @Override
            public void onLetterChanged(String letter, int index, float y) {
                // Looks up the title position recorded in onBrandSucceed for the touched letter.
                int position = info.get(letter);
                if (position != -1) {
                    smoothMoveToPosition(getViewDataBinding().classifyRightList, position);
                } else {
                    smoothMoveToPosition(getViewDataBinding().classifyRightList, position + 1);
                }
            }
        });
    }

    /**
     * 刷新ui
     *
     * @param tempList
     */
    private void refreshUi(List<CategoryFirstBean> tempList) {
        // A null or empty response leaves the current left list and right grid as they are.
        if (tempList != null && tempList.size() > 0) {
            // 清除一级列表数据
            if (leftDataList != null && leftDataList.size() > 0) {
                leftDataList.clear();
            }
            // 清空一些数据
            if (dataList != null && dataList.size() > 0) {
                dataList.clear();
            }
            for (int i = 0; i < tempList.size(); i++) {
                CategoryFirstBean pojo = tempList.get(i);

                // Entries with a null level are skipped, and only level "1" becomes a left item.
                if (null != pojo && null != pojo.getLevel()) {
                    // 显示一级分类--level=1
                    if (pojo.getLevel().equals("1")) {
                        ClassifyLeftBean classifyLeftBean = new ClassifyLeftBean();

                        classifyLeftBean.setCategoryId(pojo.getCategoryId());
                        classifyLeftBean.setCategoryName(pojo.getCategoryName());
                        leftDataList.add(classifyLeftBean);
                    }
                }
            }

            if (leftDataList != null && leftDataList.size() > 0) {
                // Loads brands for the first category without a spinner, so the right grid fills
                // on first display.
                requestData(leftDataList.get(0).getCategoryId(), false);
            }
            //通知数据改变
            mClassifyLeftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ClassifyLeftAdapter) {
            // The position indexes leftDataList directly because that list backs the left adapter.
            String categoryId = leftDataList.get(position).getCategoryId();
            String categoryName = leftDataList.get(position).getCategoryName();

            JsonObject reportJson = new JsonObject();
            reportJson.addProperty("title", "品牌页点击一级分类");
            reportJson.addProperty("category_id", categoryId);
            reportJson.addProperty("category_name", categoryName);

            ReportDataUtil.reportClick("classify", "3.b.1", reportJson);


            requestData(categoryId, true);

            // Marks the clicked category as chosen in the left list.
            mClassifyLeftAdapter.setItemViewChoose(position);
        }
        if (adapter instanceof ClassifyBrandListMultipleAdapter) {
            // Taps on title rows do nothing; only brand entries open the goods list.
            if (mMultiDataList.get(position) instanceof BrandListBean) {
                BrandListBean bean = (BrandListBean) mMultiDataList.get(position);
                GoodsListParamsBean paramsBean = new GoodsListParamsBean();

                String brandId = bean.getBrandId();
                String brandName = bean.getBrandName();

                paramsBean.setBrandId(brandId);
                paramsBean.setBrandName(brandName);
                // The type and PAGE_FROM are passed in the bundle so GoodsListActivity opens in
                // brand mode from the classify page.
                paramsBean.setType("ACTIVITY_TYPE_BRAND");

                Bundle bundle = new Bundle();
                bundle.putParcelable("PARAM_BEAN", paramsBean);
                bundle.putString("PAGE_FROM", "classify");
                startActivity(GoodsListActivity.class, bundle);


                JsonObject reportJson = new JsonObject();
                reportJson.addProperty("title", "品牌页点击品牌");
                reportJson.addProperty("brand_id", brandId);
                reportJson.addProperty("brand_name", brandName);

                ReportDataUtil.reportClick("classify", "3.b.2", reportJson);

            }
        }
    }

    // ================================================ presenter ================================================


    /********************************************    分类列表相关  *******************************************************/

    @Override
    public void onCategorySucceed(List<CategoryFirstBean> tempList) {
        hideLoading();
        refreshUi(tempList);
    }

    @Override
    public void onCategoryError(Object o, String desc) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }


    /********************************************    品牌列表相关  *******************************************************/

    // 按品牌首字母
    @Override
    public void onBrandSucceed(Object response) {
        hideLoading();
        if (response == null) {
            return;
        }

        if (info.size() != 0) {
            info.clear();
        }

        mMultiDataList.clear();

        // Serializes the response and parses it back so an untyped response object can be read as
        // a JsonObject.
        JsonObject resultJsonObject = GsonUtils.parseJson(GsonUtils.toJson(response)).getAsJsonObject();

        if (resultJsonObject.get("brandsMap") != null) {
            Map<String, Object> dataMap = GsonUtils.jsonToMap(resultJsonObject.get("brandsMap").toString());

            List<Map.Entry<String, Object>> hashStoresArr = new ArrayList<>(dataMap.entrySet());
            // Sorts the letter keys case-insensitively, so keys "b", "A", "C" become "A", "b",
            // "C"; toLowerCase uses the default locale.
            Collections.sort(hashStoresArr, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                    return (o1.getKey().toLowerCase()).compareTo(o2.getKey().toLowerCase());
                }
            });

            for (int i = 0; i < hashStoresArr.size(); i++) {
                Map.Entry<String, Object> letterHashMap = hashStoresArr.get(i);

                // 记录首字母标题在列表中的位置
                info.put(letterHashMap.getKey(), mMultiDataList.size());

                BrandListTitleBean titleBean = new BrandListTitleBean();
                titleBean.setItemType(ClassifyBrandListMultipleAdapter.ITEM_TYPE_TITLE);
                titleBean.setTitle(letterHashMap.getKey());

                mMultiDataList.add(titleBean);

                // Only ArrayList values are expanded; any other value leaves the letter as a title
                // with no brands below it.
                if (letterHashMap.getValue() instanceof java.util.ArrayList) {
                    try {
                        List<HashMap<String, Object>> items = new ArrayList<>();
                        items.addAll((List<HashMap<String, Object>>) letterHashMap.getValue());
                        Log.e("Iterator-->>hash", "" + items);

                        for (int j = 0; j < items.size(); j++) {
                            // Turns each brand map back into JSON, then parses it into a
                            // BrandListBean.
                            BrandListBean bean = GsonUtils.jsonToBean(GsonUtils.mapToJson((HashMap) items.get(j)), BrandListBean.class);
                            mMultiDataList.add(bean);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Notifies the adapter before indexBar so the letter strip and the list positions describe
        // the same data.
        mClassifyBrandListMultipleAdapter.notifyDataSetChanged();

        indexBar();
    }


    @Override
    public void onError(Object o, String desc) {
        hideLoading();
    }


    /**
     * Returns a new TreeMap copy sorted by natural String order, which is case-sensitive, so "B"
     * comes before "a".
     */
    public static Map<String, Object> keySort(Map<String, Object> map) {
        // TreeMap按照key自动排序
        Map<String, Object> treeMap = new TreeMap<String, Object>(new Comparator<String>() {

            @Override
            public int compare(String obj1, String obj2) {
                return obj1.compareTo(obj2);
            }
        });
        treeMap.putAll(map);
        return treeMap;
    }
}
