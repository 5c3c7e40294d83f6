/*
 * Shows a bottom sheet that lists orders through a multi-type adapter and handles two kinds of
 * tap. A tap on a child view tagged "order_button_send" hands that row's whole order record to the
 * listener set with setOnPopupWindowListener. A tap on a goods row opens its order detail, either
 * as a native page or through NativeRnUtils, depending on the row's business scene. The close icon
 * only dismisses. The list given to the constructor is passed to the adapter when the content is
 * set up.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderListAdapter;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.OrderListRecordsBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class OrderChatPopupView extends BottomPopupView implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    private Context mContext;

    private OrderListAdapter orderListAdapter;

    private RecyclerView mMeasureRecycleView;

    private OnPopupWindowListener mOnPopupWindowListener;

    private ImageView close;

    /**
     * Caller-supplied rows, which may be of mixed types. The adapter is built directly on this
     * list in initAdapter.
     */
    private ArrayList<MultiItemEntity> dataList;

    public OrderChatPopupView(@NonNull Context context, ArrayList<MultiItemEntity> dataList) {
        super(context);
        mContext = context;
        this.dataList = dataList;
    }

    /**
     * Returns the popup so calls can be chained. It must be called before a send tap, because
     * onItemChildClick calls the listener without a null check.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_chat_order_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
        initAdapter();
    }


    @Override
    public void onClick(View v) {
        if (v == close) {
            this.dismiss();
        }
    }

    private void initWidget() {
        mMeasureRecycleView = findViewById(R.id.recycle_view);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    private void initAdapter() {
        // Sets a vertical linear layout manager before the adapter is attached, so the list has a
        // layout to render with.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        orderListAdapter = new OrderListAdapter(dataList);
        // Passes the screen mode to the adapter. OrderListAdapter decides what the value means.
        orderListAdapter.setScreenMode(3);
        mMeasureRecycleView.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
        // Child clicks are dispatched by the view's tag string, not by its id. Views without a tag
        // are ignored.
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        String viewTag = tag.toString();
        switch (viewTag) {
            case "order_button_send":
                // The row holding the send button is expected to be a CommonOrderItemBottomBean,
                // which carries the whole order record.
                CommonOrderItemBottomBean bean = (CommonOrderItemBottomBean) adapter.getData().get(position);
                OrderListRecordsBean orderListRecordsBean = bean.getOrderListRecordsBean();
                // Sends the order with an empty string as the third argument, so the listener
                // receives no extra type value.
                mOnPopupWindowListener.onPopupWindowResult(view,orderListRecordsBean, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only rows of view type 2 react, and these are cast to the goods SKU bean. Taps on any
        // other row type do nothing.
        int viewType = adapter.getItemViewType(position);
        if (viewType == 2) {
            CommonOrderItemGoodsSkuBean commonOrderItemGoodsSkuBean = (CommonOrderItemGoodsSkuBean) adapter.getData().get(position);
            String bizScene = commonOrderItemGoodsSkuBean.getBizScene();
            // An empty scene, or any value other than "601", opens the native detail page with the
            // order id, the payment number and the source "orderList". Only exactly "601" goes
            // through NativeRnUtils, with the order id alone.
            if (TextUtils.isEmpty(bizScene) || !"601".equals(bizScene)) {
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_ID", commonOrderItemGoodsSkuBean.getOrderId());
                bundle.putString("PARAM_ORDER_PAYMENT_ID", commonOrderItemGoodsSkuBean.orderPaymentNo);
                bundle.putString("PAGE_FROM", "orderList");
                BusinessUtils.toOrderDetailsActivity(mContext, bundle);
            } else {
                // 601 场景跳转 RN 订单详情
                NativeRnUtils.INSTANCE.native2SqOrderDetails(commonOrderItemGoodsSkuBean.getOrderId());
            }
        }
    }
}
