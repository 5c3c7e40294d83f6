/*
 * Shows a single-choice bottom sheet whose title comes from itemType. A row tap stores that row as
 * the current choice, highlights it through the adapter, saves its position under "PARAM_POSITION"
 * in shared preferences and notifies the optional position listener. The operation button hands
 * the stored choice and itemType to the popup listener, then dismisses. Title and adapter are set
 * up in onCreate, so setItemType and setDataList must be called before the popup is created.
 * addData and addDataAndCheck refill the same list in place afterwards.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.adapter.ReturnGoodsReasonBottomPopupAdapter;
import com.library.ui.bean.ReturnGoodsReasonBean;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsReasonBottomPopupView extends BottomPopupView implements OnItemClickListener {
    private RecyclerView mMeasureRecycleView;
    private TextView mTitle;
    public TextView tv_operation;
    private ReturnGoodsReasonBottomPopupAdapter mReturnGoodsReasonBottomPopupAdapter;
    /**
     * The adapter is built on this exact list. addData clears and refills it in place, whereas
     * setDataList swaps the reference and so should only be used before onCreate.
     */
    private ArrayList<ReturnGoodsReasonBean> dataList = new ArrayList<>();
    private OnPopupWindowListener onPopupWindowListener;

    /**
     * 1.商品情况
     * 2.退款原因
     * 3.退款类型
     */
    private String itemType;

    /*
     * 记录修改后的选择
     * */
    private ReturnGoodsReasonBean mReturnGoodsReasonBean;

    public ReturnGoodsReasonBottomPopupView(@NonNull Context context) {
        super(context);
    }

    public BasePopupView setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Clears the stored choice, so an operation tap with no new row tap sends nothing.
     */
    public void clearOldChange() {
        if (mReturnGoodsReasonBean != null) {
            mReturnGoodsReasonBean = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_pop_trading_style;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up here, and initWidget and initAdapter run right after, which is
        // why itemType and dataList must already be set.
        mMeasureRecycleView = (RecyclerView) findViewById(R.id.recycle_view);
        mTitle = (TextView) findViewById(R.id.title);
        tv_operation = (TextView) findViewById(R.id.tv_operation);
        initWidget();
        initAdapter();
    }

    private void initWidget() {
        if (!StringUtils.isEmpty(itemType)) {

            switch (itemType) {
                case "2":
                    mTitle.setText("退款原因");
                    tv_operation.setText(getContext().getString(R.string.complete));
                    break;

                case "1":
                    mTitle.setText("商品情况");
                    tv_operation.setText(getContext().getString(R.string.complete));
                    break;
                case "3":
                    mTitle.setText("退款类型");
                    tv_operation.setText(getContext().getString(R.string.complete));
                    break;
            }
        } else {
            mTitle.setText(R.string.return_flow_choose_company);
        }

        tv_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a result only when both a listener and a choice exist. Dismissal happens
                // either way.
                if (onPopupWindowListener != null && mReturnGoodsReasonBean != null) {
                    onPopupWindowListener.onPopupWindowResult(view, mReturnGoodsReasonBean, itemType);
                }
                ReturnGoodsReasonBottomPopupView.this.dismiss();
            }
        });
    }

    ListItemClickListener mItemClickListener;

    public void setOnItemListClickListener(ListItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        mReturnGoodsReasonBottomPopupAdapter = new ReturnGoodsReasonBottomPopupAdapter(dataList);
        mMeasureRecycleView.setAdapter(mReturnGoodsReasonBottomPopupAdapter);
        mReturnGoodsReasonBottomPopupAdapter.setOnItemClickListener(this);
    }


    public void addData(List<ReturnGoodsReasonBean> tempData) {
        //先清空集合
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        dataList.addAll(tempData);
        // Before onCreate the adapter is null, so the new rows simply wait in the list the adapter
        // will be built on.
        if (mReturnGoodsReasonBottomPopupAdapter != null) {
            mReturnGoodsReasonBottomPopupAdapter.notifyDataSetChanged();
        }
    }

    public void addDataAndCheck(List<ReturnGoodsReasonBean> tempData, int position) {
        //先清空集合
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        dataList.addAll(tempData);
        if (mReturnGoodsReasonBottomPopupAdapter != null) {
            // Highlights the row only when the position is within the new list. This does not set
            // the stored choice, and unlike addData it calls no notifyDataSetChanged.
            if (position < dataList.size()) {
                mReturnGoodsReasonBottomPopupAdapter.setItemViewChoose(position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position indexes dataList, the same list the adapter shows.
        mReturnGoodsReasonBean = dataList.get(position);
        if (mReturnGoodsReasonBottomPopupAdapter != null) {
            mReturnGoodsReasonBottomPopupAdapter.setItemViewChoose(position);
        }
        // Saves the zero-based position, so tapping the third row stores 2.
        SpUtils.getInstance(getContext()).put("PARAM_POSITION", position);
        if (mItemClickListener != null) {
            mItemClickListener.clickItem(position);
        }
    }

    public ArrayList<ReturnGoodsReasonBean> getDataList() {
        return dataList;
    }

    public ReturnGoodsReasonBottomPopupView setDataList(ArrayList<ReturnGoodsReasonBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public ReturnGoodsReasonBottomPopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
        return this;
    }

    /**
     * Receives the zero-based position of the tapped row, after the row has been stored and
     * highlighted.
     */
    public interface ListItemClickListener {
        void clickItem(int position);
    }
}
