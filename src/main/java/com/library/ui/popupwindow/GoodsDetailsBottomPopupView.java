/*
 * Bottom sheet popup that shows a vertical list whose title and rows are picked by an integer item
 * type, and passes button clicks to an optional listener. The type and listener are set through
 * the chained setters before the popup is created, because onCreate reads them once. initWidget
 * fills dataList with five beans that carry only a row type, then initAdapter hands that same list
 * to the adapter. The close view dismisses the popup, and item child clicks record a position.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.ui.R;
import com.library.ui.adapter.GoodsDetailsBottomPopupViewAdapter;
import com.library.ui.bean.OrderMultiBean;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * GoodsDetails  自定义POP弹窗
 */
public class GoodsDetailsBottomPopupView extends BottomPopupView implements
        View.OnClickListener, OnItemChildClickListener {
    private ImageView mClose;
    private MaxHeightRecyclerView mRecyclerView;
    private GoodsDetailsBottomPopupViewAdapter mGoodsDetailsBottomPopupViewAdapter;
    private int mPosition;
    private TextView mItemTitle;
    private OnPopupWindowListener mOnPopupWindowListener;            //按钮点击监听事件
    /**
     * Backing list for the adapter. initWidget fills it and initAdapter passes it to the adapter,
     * so initWidget must run first.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    private Context mContext;
    private int itemType;

    public GoodsDetailsBottomPopupView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * itemType is read only in initWidget during onCreate, so it must be set before the popup is
     * created. Values other than 1011 and 1012 leave the list empty and the title unchanged.
     */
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
        return R.layout.popup_goods_details;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Any exception from view lookup or adapter setup is printed and swallowed, so the popup
        // still opens with whatever was set up before the failure.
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

        mClose.setOnClickListener(this);

        if (itemType == 1011) {
            mItemTitle.setText(getResources().getString(R.string.goods_details_pop_item_title_customer));
            mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // Adds five beans that carry only the server row type, so this type always shows
            // exactly five rows.
            for (int i = 0; i < 5; i++) {
                OrderMultiBean msgBean = new OrderMultiBean() {
                };
                msgBean.setItemType(GoodsDetailsBottomPopupViewAdapter.ITEM_TYPE_SERVER);
                dataList.add(msgBean);
            }
        }

        // Builds five rows with the seller row type, then sets the white background and the
        // sale-list title.
        if (itemType == 1012) {
            //临时数据
            for (int i = 0; i < 5; i++) {
                OrderMultiBean msgBean = new OrderMultiBean() {
                };
                msgBean.setItemType(GoodsDetailsBottomPopupViewAdapter.ITEM_TYPE_SELLER);
                dataList.add(msgBean);
            }
            mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mItemTitle.setText(getResources().getString(R.string.goods_details_pop_item_title_sale_list));
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mContext, mRecyclerView);
        mGoodsDetailsBottomPopupViewAdapter = new GoodsDetailsBottomPopupViewAdapter(dataList);
        //设置adapter
        mRecyclerView.setAdapter(mGoodsDetailsBottomPopupViewAdapter);
        // Child clicks inside rows come back to onItemChildClick below.
        mGoodsDetailsBottomPopupViewAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Reports "cancel" or "confirm" with null data. The listener is optional, and these clicks
        // do nothing when it is unset.
        if (i == R.id.tv_cancel) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, null, "cancel");
            }

        } else if (i == R.id.tv_confirm) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, null, "confirm");
            }

        } else if (i == R.id.close) {
            dismiss();

        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows whose adapter view type is 2 update mPosition. Other child clicks leave it as
        // it was.
        int viewType = adapter.getItemViewType(position);
        if (viewType == 2) {
            this.mPosition = position;
        }
    }

}
