/*
 * Bottom sheet that lets the user pick goods-list filters (brand, category, property values and
 * order type) and returns them in one GoodsListFilterBean. The caller sets the manager bean and
 * the listener before showing the sheet. onCreate then wires the views, creates the adapter and
 * builds title and tag rows from the manager bean. Each tag toggle arrives through the adapter's
 * SKU callback, which adds or removes an id in one of four lists and stores that list on
 * mGoodsListFilterBean. Confirm passes the bean to the listener and closes the sheet; reset clears
 * the lists and the adapter state and reports cancel without closing.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.ui.R;
import com.library.ui.adapter.GoodsFilterBottomPopupAdapter;
import com.library.ui.bean.goodslist.GoodsLisPropertyDTOListBean;
import com.library.ui.bean.goodslist.GoodsListBrandDTOListBean;
import com.library.ui.bean.goodslist.GoodsListCategoryDTOListBean;
import com.library.ui.bean.goodslist.GoodsListFilterBean;
import com.library.ui.bean.goodslist.GoodsListFilterItemBean;
import com.library.ui.bean.goodslist.GoodsListFilterTitleBean;
import com.library.ui.bean.goodslist.GoodsListManagerBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.interfac.TaskCallBackListener;
import com.library.ui.widget.SKUViewGroup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表条件筛选弹窗
 */
public class GoodsFilterBottomPopupView extends BottomPopupView implements
        View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    private Context mContext;
    private TextView mTvReset, mTvConfirm;
    private ImageView mClose;
    private MaxHeightRecyclerView mRecyclerView;
    private GoodsFilterBottomPopupAdapter mGoodsFilterBottomPopupAdapter;
    private int mPosition;
    private TextView mItemTitle;
    private OnPopupWindowListener mOnPopupWindowListener;            //按钮点击监听事件
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Source of all filter rows. It is read once in buildListBySelf, so it must be set before the
     * popup is created.
     */
    private GoodsListManagerBean goodsListManagerBean;
    private int itemType;

    /**
     * Selected ids for each filter group. The SKU callback keeps them in step with tag toggles,
     * and resetData empties them.
     */
    private List<String> brandIds = new ArrayList<>();
    private List<String> categoryIds = new ArrayList<>();
    private List<String> orderTypes = new ArrayList<>();
    private List<String> propertyValueIds = new ArrayList<>();

    /**
     * Result object returned on confirm. A group's field is set only after a toggle in that group,
     * so groups the user never touched keep the bean's initial values.
     */
    private GoodsListFilterBean mGoodsListFilterBean = new GoodsListFilterBean();

    public GoodsFilterBottomPopupView(Context context) {
        super(context);
        mContext = context;
    }

    public BasePopupView setGoodsListManagerBean(GoodsListManagerBean goodsListManagerBean) {
        this.goodsListManagerBean = goodsListManagerBean;
        return this;
    }

    public BasePopupView setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_list_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Any exception during view or adapter setup is printed and swallowed, and the sheet still
        // opens with whatever was built before it.
        try {
            //初始化构件
            initWidget();
            //初始化Adapter
            initAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化构件
     */
    private void initWidget() {
        mRecyclerView = findViewById(R.id.recycle_view);
        mItemTitle = findViewById(R.id.item_title);
        mClose = findViewById(R.id.close);
        mItemTitle.setText("条件筛选");

        mClose.setOnClickListener(this);
        mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mTvReset = findViewById(R.id.btn_reset);
        mTvConfirm = findViewById(R.id.btn_confirm);

        mTvReset.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mContext, mRecyclerView);
        mGoodsFilterBottomPopupAdapter = new GoodsFilterBottomPopupAdapter(dataList);
        //设置adapter
        mRecyclerView.setAdapter(mGoodsFilterBottomPopupAdapter);
        //设置SKU回调,接收子项触发的选中事件
        mGoodsFilterBottomPopupAdapter.setSKUInterface(new TaskCallBackListener() {
            @Override
            public void onTaskCallBack(View view, Object data, int viewType, boolean isSelected) {
                switch (viewType) {
                    case GoodsFilterBottomPopupAdapter.ITEM_TYPE_PROPERTY:
                        //标签
                        if (data == null || !(data instanceof GoodsLisPropertyDTOListBean)) {
                            return;
                        }
                        GoodsLisPropertyDTOListBean propertyDTOListBean = (GoodsLisPropertyDTOListBean) data;
                        // Example: selecting property id p1 appends it, giving [p1]; deselecting
                        // removes the first p1, giving []. If selected is reported twice for the
                        // same id, the list holds it twice and one deselect removes only one copy.
                        if (isSelected) {
                            propertyValueIds.add(propertyDTOListBean.getPropertyId());
                        } else {
                            propertyValueIds.remove(propertyDTOListBean.getPropertyId());
                        }
                        // After each change the same list object is handed to the filter bean
                        // again.
                        mGoodsListFilterBean.setPropertyValueIds(propertyValueIds);
                        break;
                    case GoodsFilterBottomPopupAdapter.ITEM_TYPE_CATEGORY:
                        //标签

                        if (data == null || !(data instanceof GoodsListCategoryDTOListBean)) {
                            return;
                        }
                        GoodsListCategoryDTOListBean categoryDTOListBean = (GoodsListCategoryDTOListBean) data;
                        // Category toggles follow the same add-on-select and
                        // remove-first-match-on-deselect rule as properties.
                        if (isSelected) {
                            categoryIds.add(categoryDTOListBean.getCategoryId());
                        } else {
                            categoryIds.remove(categoryDTOListBean.getCategoryId());
                        }
                        mGoodsListFilterBean.setCategoryIds(categoryIds);
                        break;
                    case GoodsFilterBottomPopupAdapter.ITEM_TYPE_BRAND:
                        //标签

                        if (data == null || !(data instanceof GoodsListBrandDTOListBean)) {
                            return;
                        }
                        GoodsListBrandDTOListBean brandDTOListBean = (GoodsListBrandDTOListBean) data;
                        // Brand ids are added or removed in the same way, then brandIds is stored
                        // on the filter bean.
                        if (isSelected) {
                            brandIds.add(brandDTOListBean.getBrandId());
                        } else {
                            brandIds.remove(brandDTOListBean.getBrandId());
                        }
                        mGoodsListFilterBean.setBrandIds(brandIds);
                        break;
                    case GoodsFilterBottomPopupAdapter.ITEM_TYPE_ORDER_TYPE:

                        //标签
                        if (data == null || !(data instanceof GoodsListOrderTypeDTOListBean)) {
                            return;
                        }
                        GoodsListOrderTypeDTOListBean orderTypeDTOListBean = (GoodsListOrderTypeDTOListBean) data;
                        // Order-type ids are kept in the same way in orderTypes.
                        if (isSelected) {
                            orderTypes.add(orderTypeDTOListBean.getOrderTypeId());
                        } else {
                            orderTypes.remove(orderTypeDTOListBean.getOrderTypeId());
                        }
                        mGoodsListFilterBean.setOrderTypes(orderTypes);

                        break;
                }
            }
        });
        // Runs after the adapter is attached, so each addData call appends directly to the
        // displayed list.
        buildListBySelf();
    }

    // 自己造标签数据
    private void buildListBySelf() {
        // Without a manager bean no rows are added, and the sheet shows only its title and
        // buttons.
        if (goodsListManagerBean == null) {
            return;
        }

        // Rows are added in a fixed order: brand title and tags, category title and tags, each
        // property, then order type. Example with two properties where the second has an empty
        // Chinese name: 2 + 2 + (2 + 1) + 2 = 9 rows.
        GoodsListFilterTitleBean filterTitleBean0 = new GoodsListFilterTitleBean();
        filterTitleBean0.setTitle("品牌");
        mGoodsFilterBottomPopupAdapter.addData(filterTitleBean0);
        GoodsListFilterItemBean filterItemBean0 = new GoodsListFilterItemBean();
        filterItemBean0.setItemType(GoodsFilterBottomPopupAdapter.ITEM_TYPE_BRAND);
        // The brand and category lists are set as returned, with no null or empty check, so their
        // title rows are always added.
        filterItemBean0.setBrandDTOList(goodsListManagerBean.getBrandDTOList());
        mGoodsFilterBottomPopupAdapter.addData(filterItemBean0);

        GoodsListFilterTitleBean filterTitleBean1 = new GoodsListFilterTitleBean();
        filterTitleBean1.setTitle("分类");
        mGoodsFilterBottomPopupAdapter.addData(filterTitleBean1);
        GoodsListFilterItemBean filterItemBean1 = new GoodsListFilterItemBean();
        filterItemBean1.setItemType(GoodsFilterBottomPopupAdapter.ITEM_TYPE_CATEGORY);
        filterItemBean1.setCategoryDTOList(goodsListManagerBean.getCategoryDTOList());
        mGoodsFilterBottomPopupAdapter.addData(filterItemBean1);


        // Properties are optional. A null or empty list skips this block entirely.
        if (goodsListManagerBean.getPropertyDTOList() != null && goodsListManagerBean.getPropertyDTOList().size() > 0) {
            for (int i = 0; i < goodsListManagerBean.getPropertyDTOList().size(); i++) {
                GoodsLisPropertyDTOListBean propertyDTOListBean = goodsListManagerBean.getPropertyDTOList().get(i);
                // A property with no Chinese name gets no title row, but its tag row is still
                // added below.
                if (!StringUtils.isEmpty(propertyDTOListBean.getPropertyNameZh())) {
                    GoodsListFilterTitleBean propertyTitleBean = new GoodsListFilterTitleBean();
                    propertyTitleBean.setTitle(propertyDTOListBean.getPropertyNameZh());
                    mGoodsFilterBottomPopupAdapter.addData(propertyTitleBean);
                }

                GoodsListFilterItemBean propertyBean = new GoodsListFilterItemBean();
                propertyBean.setItemType(GoodsFilterBottomPopupAdapter.ITEM_TYPE_PROPERTY);
                // Each property's value names and value ids are placed on its own tag row of the
                // property type.
                propertyBean.setPropertyValueNamesZh(propertyDTOListBean.getPropertyValueNamesZh());
                propertyBean.setPropertyValueIds(propertyDTOListBean.getPropertyValueIds());
                mGoodsFilterBottomPopupAdapter.addData(propertyBean);
            }
        }


        // The order-type section is always added last, after any property rows.
        GoodsListFilterTitleBean filterTitleBean2 = new GoodsListFilterTitleBean();
        filterTitleBean2.setTitle("交易类型");
        mGoodsFilterBottomPopupAdapter.addData(filterTitleBean2);
        GoodsListFilterItemBean filterItemBean2 = new GoodsListFilterItemBean();
        filterItemBean2.setItemType(GoodsFilterBottomPopupAdapter.ITEM_TYPE_ORDER_TYPE);
        filterItemBean2.setOrderTypeDTOList(goodsListManagerBean.getOrderTypeDTOList());
        mGoodsFilterBottomPopupAdapter.addData(filterItemBean2);

    }


    /**
     * Clears all four id lists and calls the adapter's resetData. The null check covers the case
     * where onCreate failed before the adapter was created.
     */
    private void resetData() {
        brandIds.clear();
        categoryIds.clear();
        propertyValueIds.clear();
        orderTypes.clear();
        if (mGoodsFilterBottomPopupAdapter != null) {
            mGoodsFilterBottomPopupAdapter.resetData();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reset does not close the sheet: it clears the selections and reports "cancel" with null
        // data, leaving the sheet open for new picks.
        if (i == R.id.btn_reset) {
            resetData();
            //重置数据
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, null, "cancel");
            }

        } else if (i == R.id.btn_confirm) {
            // Confirm sends the accumulated filter bean to the listener, then closes the sheet.
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, mGoodsListFilterBean, "confirm");
            }
            dismiss();

        } else if (i == R.id.close) {
            dismiss();

        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        // For rows of view type 2 that are a LinearLayout, this finds each SKUViewGroup child and
        // gives every TextView inside it a click listener.
        int viewType = adapter.getItemViewType(position);
        //商品SKU
        if (viewType == 2) {
            if (view instanceof LinearLayout) {
                //标签
                LinearLayout linearLayout = (LinearLayout) view;
                int childLayoutCount = linearLayout.getChildCount();
                for (int j = 0; j < childLayoutCount; j++) {
                    View skuView = linearLayout.getChildAt(j);
                    if (skuView instanceof SKUViewGroup) {
                        SKUViewGroup skuViewGroup = (SKUViewGroup) skuView;
                        int count = skuViewGroup.getChildCount();
                        //栅格
                        for (int k = 0; k < count; k++) {
                            View gridView = skuViewGroup.getChildAt(k);
                            if (gridView instanceof TextView) {
                                TextView textView = (TextView) gridView;
                                // The listener only applies the selected background and colour;
                                // nothing here restores the unselected look. Each onItemClick
                                // replaces any earlier listener on the same TextView, because a
                                // view keeps only one click listener.
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        textView.setBackgroundResource(R.drawable.goods_sku_selected_bg);
                                        textView.setTextColor(ContextCompat
                                                .getColor(textView.getContext(), R.color.color_656EFE));

                                    }
                                });
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only view type 5 updates mPosition. Other child clicks are ignored.
        int viewType = adapter.getItemViewType(position);
        //交易类型
        if (viewType == 5) {
            this.mPosition = position;
        }
    }
}
