package com.library.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.widget.MeasureRecycleView;
import com.library.ui.R;
import com.library.ui.adapter.GoodsStairPriceAdapter;
import com.library.ui.base.BaseLinearLayout;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.databinding.GoodsDetailsStairPriceLayoutBinding;

import java.util.List;

/**
 * Lists GoodsNumPriceRangeBean items either in a 3-column vertical grid or in a single horizontal
 * row.
 */
public class GoodsDetailsStairPriceLayout extends BaseLinearLayout<GoodsDetailsStairPriceLayoutBinding> implements View.OnClickListener {


    public MeasureRecycleView mStairPriceRecyclerView;
    private GoodsStairPriceAdapter mGoodsStairPriceAdapter;
    private Context mContext;
    private GoodsNumPriceRangeBean priceRangeBean;

    /**
     * Each constructor reads the data binding right after super returns, so BaseLinearLayout must
     * have inflated it by then.
     */
    public GoodsDetailsStairPriceLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GoodsDetailsStairPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public GoodsDetailsStairPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_goods_details_stair_price;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    private void init() {
        initWidget();
    }


    private void initWidget() {
        mStairPriceRecyclerView = getViewDataBinding().recyclerView;
    }

    /**
     * A null or empty list changes nothing. Otherwise a fresh adapter replaces any earlier one, so
     * the grid and horizontal forms never share an adapter.
     */
    public void addStairPriceList(List<GoodsNumPriceRangeBean> tempList) {
        if (tempList != null && tempList.size() > 0) {
            RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), mStairPriceRecyclerView, 3);
            mGoodsStairPriceAdapter = new GoodsStairPriceAdapter(R.layout.layout_goods_details_stair_price_item);
            mStairPriceRecyclerView.setAdapter(mGoodsStairPriceAdapter);
            mGoodsStairPriceAdapter.setList(tempList);
        }
    }

    public void addStairPriceListHorizontal(List<GoodsNumPriceRangeBean> tempList) {
        if (tempList != null && tempList.size() > 0) {
            RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(getContext(), mStairPriceRecyclerView);
            mGoodsStairPriceAdapter = new GoodsStairPriceAdapter(R.layout.layout_goods_details_stair_price_item_horizon);
            mStairPriceRecyclerView.setAdapter(mGoodsStairPriceAdapter);
            // The layout type is set before setList so items bind with it from the first pass.
            mGoodsStairPriceAdapter.setLayoutType(1);
            mGoodsStairPriceAdapter.setList(tempList);
        }
    }

    /**
     * Null until one of the add methods has received a non-empty list.
     */
    public List<GoodsNumPriceRangeBean> goodsNumPriceRangeBeanList() {
        if (mGoodsStairPriceAdapter != null) {
            return mGoodsStairPriceAdapter.getData();
        }
        return null;
    }

    /**
     * Requires an earlier non-empty add call, since the adapter is created there. The position
     * must be an index into tempList, because the selected bean is read back from the adapter
     * after setList.
     */
    public void updatePriceRange(int onClickPosition, List<GoodsNumPriceRangeBean> tempList) {
        mGoodsStairPriceAdapter.setList(tempList);
        mStairPriceRecyclerView.smoothScrollToPosition(onClickPosition);
        setPriceRangeBean(onClickPosition);
    }


    /**
     * Null until updatePriceRange or setPriceRangeBean has run.
     */
    public GoodsNumPriceRangeBean getPriceRangeBean() {
        return priceRangeBean;
    }

    public void setPriceRangeBean(int position) {
        this.priceRangeBean = goodsNumPriceRangeBeanList().get(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
