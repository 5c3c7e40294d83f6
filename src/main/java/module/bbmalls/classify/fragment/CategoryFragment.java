/*
 * Shows a two-pane category browser: a vertical list of first-level categories on the left, and on
 * the right a three-column grid of second-level title rows, each followed by its third-level
 * items. initView creates both adapters over the fragment's own lists, then asks the presenter for
 * the category tree. onCategorySucceed keeps that tree in categoryList and fills both lists from
 * it. Tapping a left entry rebuilds the right list from that one first-level category, and tapping
 * a right-side title row opens the goods list for it. Both adapters share this fragment as their
 * item click listener, so onItemClick tells them apart by adapter type.
 */
package module.bbmalls.classify.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.classify.R;
import module.bbmalls.classify.adapter.ClassifyLeftAdapter;
import module.bbmalls.classify.adapter.ClassifyMultipleAdapter;
import module.bbmalls.classify.bean.ClassifyLeftBean;
import module.bbmalls.classify.bean.ClassifyMultipleItemBean;
import module.bbmalls.classify.bean.category.CategoryFirstBean;
import module.bbmalls.classify.bean.category.CategorySecondBean;
import module.bbmalls.classify.databinding.FragmentCategoryBinding;
import module.bbmalls.classify.mvvm_contract.CategoryContract;
import module.bbmalls.classify.mvvm_presenter.CategoryPresenter;

public class CategoryFragment extends BaseFragment<CategoryContract.View, CategoryPresenter, FragmentCategoryBinding> implements OnItemClickListener, CategoryContract.View {

    /**
     * Backs the left adapter and holds one entry per non-null first-level category, in response
     * order. It is cleared and refilled in place, so the list object handed to the adapter in
     * initLeftAdapter stays the same one.
     */
    private ArrayList<ClassifyLeftBean> leftDataList = new ArrayList<>();
    private ClassifyLeftAdapter mClassifyLeftAdapter = null;
    /**
     * Backs the right grid as one flat sequence where each level-2 title row is followed by its
     * third-level items, so a position here is the adapter position onItemClick receives.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    private ClassifyMultipleAdapter mClassifyRightAdapter = null;
    /**
     * Full tree from the last successful response; onItemClick scans it to rebuild the right list
     * for a chosen first-level id.
     */
    private List<CategoryFirstBean> categoryList = new ArrayList<>();

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Both adapters must exist before the request is sent, since refreshUi calls
        // notifyDataSetChanged on them when the data arrives.
        initLeftAdapter();
        initRightAdapter();
        requestData();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("title", "品类页");
        // Reports the category page view when the view is built; ClassifyFragment reports the same
        // code again whenever its pager returns to page 0.
        ReportDataUtil.reportPageView("classify", "3.a.","", jsonObject);//分类
    }

    private void initLeftAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().classifyLeftList);
        mClassifyLeftAdapter = new ClassifyLeftAdapter(leftDataList);
        getViewDataBinding().classifyLeftList.setAdapter(mClassifyLeftAdapter);
        mClassifyLeftAdapter.setOnItemClickListener(this);


    }

    private void initRightAdapter() {
        // Three spans per row, so type-3 items with span 1 sit three to a row. For example, seven
        // such items after a title fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        mClassifyRightAdapter = new ClassifyMultipleAdapter(dataList);
        getViewDataBinding().classifyRightList.setAdapter(mClassifyRightAdapter);
        getViewDataBinding().classifyRightList.setLayoutManager(gridLayoutManager);
        // Registers the same listener as the left list, so onItemClick receives taps from both
        // lists.
        mClassifyRightAdapter.setOnItemClickListener(this);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mClassifyRightAdapter.getItemViewType(position);
                // item type 3 shares a row, types 1 and 2 fill the whole row
                switch (type) {
                    case 3:
                        return 1;
                    case 2:
                        return 3;
                    case 1:
                        return 3;
                    default:
                        return 0;
                }
            }
        });

        mClassifyRightAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                System.out.println(view);
            }
        });

    }

    private void requestData() {
        // Matched by hideLoading in both onCategorySucceed and onError.
        showLoading();
        // An empty parameter map, so the request carries no filters.
        TreeMap<String, Object> params = new TreeMap<>();
        getMVVMPresenter().requestCategoryList(params);
    }

    private void refreshUi(List<CategoryFirstBean> tempList) {
        // A null or empty result leaves the lists already on screen untouched.
        if (tempList == null || tempList.size() <= 0) {
            return;
        }
        if (null != leftDataList && leftDataList.size() > 0) {
            leftDataList.clear();
        }

        if (null != dataList && dataList.size() > 0) {
            dataList.clear();
        }

        // Walks every first-level category: each adds one left entry and appends all of its
        // level-2 sections to the right list. So after loading, the right grid shows every
        // category's sections back to back, not just the first one's.
        for (int i = 0; i < tempList.size(); i++) {
            CategoryFirstBean firstBean = tempList.get(i);
            if (firstBean != null) {
                //左侧一级分类列表
                ClassifyLeftBean classifyLeftBean = new ClassifyLeftBean();
                classifyLeftBean.setCategoryId(firstBean.getCategoryId());
                classifyLeftBean.setCategoryName(firstBean.getCategoryName());
                leftDataList.add(classifyLeftBean);
                if (firstBean.getCategories() != null && firstBean.getCategories().size() > 0) {
                    for (int j = 0; j < firstBean.getCategories().size(); j++) {
                        CategorySecondBean childCategory = firstBean.getCategories().get(j);
                        // Only children whose level is exactly "2" become sections; null children
                        // and any other level are skipped together with their own children.
                        if (childCategory == null || StringUtils.isEmpty(childCategory.getLevel()) || !childCategory.getLevel().equals("2")) {
                            continue;
                        }
                        //右侧二级列表
                        ClassifyMultipleItemBean rightOneBean = new ClassifyMultipleItemBean();
                        // The title row takes the level-2 category's id and name, which are what a
                        // tap on it passes to the goods list.
                        rightOneBean.setItemType(ClassifyMultipleAdapter.ITEM_TYPE_TITLE);
                        rightOneBean.setMobile_name(childCategory.getCategoryName());
                        rightOneBean.setCategoryName(childCategory.getCategoryName());
                        rightOneBean.setCategoryId(childCategory.getCategoryId());
                        dataList.add(rightOneBean);

                        //右侧三级列表
                        if (childCategory.getCategories() != null) {
                            // Third-level entries are appended as they are, right after their
                            // title, with no level check.
                            dataList.addAll(childCategory.getCategories());
                        }
                    }

                }
            }
        }
        //notify
        mClassifyLeftAdapter.notifyDataSetChanged();
        mClassifyRightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The try covers only the left-list branch: any exception there is printed, and the right
        // grid is still refreshed with whatever dataList then holds.
        try {
            if (adapter instanceof ClassifyLeftAdapter) {
                String categoryId = leftDataList.get(position).getCategoryId();
                String categoryName = leftDataList.get(position).getCategoryName();

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "品类页点击一级分类");
                jsonObject.addProperty("category_id", categoryId);
                jsonObject.addProperty("category_name", categoryName);

                ReportDataUtil.reportClick("classify", "3.a.1", jsonObject);

                // With no stored tree, dataList is left as it was and only the selection marker
                // moves.
                if (categoryList != null && categoryList.size() > 0) {
                    if (null != dataList && dataList.size() > 0) {
                        dataList.clear();
                    }
                    for (int i = 0; i < categoryList.size(); i++) {
                       // Matches on category id, and a null id from the left entry throws here and
                       // lands in the catch. If several first-level entries share the id, the
                       // sections of each are appended in order.
                       if(categoryId.equals(categoryList.get(i).getCategoryId()) && categoryList.get(i).getCategories()!=null){
                           for (int j = 0; j < categoryList.get(i).getCategories().size(); j++) {
                               CategorySecondBean childCategory=categoryList.get(i).getCategories().get(j);
                               // Same filter as refreshUi: only level "2" children, each followed
                               // by its third-level items.
                               if(childCategory != null && "2".equals(childCategory.getLevel())){
                                   //右侧二级列表
                                   ClassifyMultipleItemBean rightOneBean = new ClassifyMultipleItemBean();
                                   rightOneBean.setItemType(ClassifyMultipleAdapter.ITEM_TYPE_TITLE);
                                   rightOneBean.setMobile_name(childCategory.getCategoryName());
                                   rightOneBean.setCategoryName(childCategory.getCategoryName());
                                   rightOneBean.setCategoryId(childCategory.getCategoryId());
                                   dataList.add(rightOneBean);
                                   //右侧三级列表
                                   if (childCategory.getCategories() != null) {
                                       dataList.addAll(childCategory.getCategories());
                                   }
                               }
                           }
                       }
                    }
                }
                // Marks the tapped left entry as chosen before both lists are redrawn.
                mClassifyLeftAdapter.setItemViewChoose(position);
                mClassifyLeftAdapter.notifyDataSetChanged();
                mClassifyRightAdapter.notifyDataSetChanged();
            }

        }catch (Exception e){
            e.printStackTrace();
            mClassifyRightAdapter.notifyDataSetChanged();
        }


        // Only rows that are ClassifyMultipleItemBean instances, such as the title rows built
        // here, open the goods list; other rows do nothing.
        if (adapter instanceof ClassifyMultipleAdapter) {
            if (dataList.get(position) instanceof ClassifyMultipleItemBean) {
                Bundle bundle = new Bundle();
                ClassifyMultipleItemBean dataBean = (ClassifyMultipleItemBean) adapter.getData().get(position);
                GoodsListParamsBean paramsBean = new GoodsListParamsBean();
                paramsBean.setCategoryId(dataBean.getCategoryId());
                paramsBean.setCategoryName(dataBean.getCategoryName());
                // The goods list receives the category id and name, the category activity type and
                // a PAGE_FROM of classify.
                paramsBean.setType("ACTIVITY_TYPE_CATEGORY");
                bundle.putParcelable("PARAM_BEAN", paramsBean);
                bundle.putString("PAGE_FROM","classify");
                startActivity(GoodsListActivity.class, bundle);
            }
        }
    }

    @Override
    public void onError(Object code, String msg) {
        hideLoading();
    }

    @Override
    public void onCategorySucceed(List<CategoryFirstBean> tempList) {
        hideLoading();
        // Stored before refreshUi so later left-list taps rebuild from this same response, even
        // when refreshUi returns early on an empty list.
        categoryList=tempList;
        refreshUi(tempList);
    }
}
