/*
 * Bottom sheet that shows a vertical list of goods attribute rows. onCreate finds the list view
 * and fills it with twenty GoodsDetailsAttributesBean entries. Each entry carries the same
 * itemType that is also handed to the adapter.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.GoodsDetailsAttributesAdapter;
import com.library.ui.bean.GoodsDetailsAttributesBean;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class GoodsDetailsAttributesPopupView extends BottomPopupView implements View.OnClickListener {
    private OnPopupWindowListener mOnPopupWindowListener;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private int itemType;
    private GoodsDetailsAttributesAdapter mGoodsDetailsAttributesAdapter;
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    public GoodsDetailsAttributesPopupView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Read when onCreate builds the list, so it must be set before the popup is shown; it defaults
     * to 0.
     */
    public BasePopupView setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods_details_attibutes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Any exception while building the list is printed and swallowed, so the sheet still
        // opens, possibly with an empty list.
        try {

            initWidget();
            initAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        mRecyclerView = findViewById(R.id.recycle_view);
    }

    private void initAdapter() {
        // Appends twenty entries to dataList without clearing it first; each entry carries only
        // its item type.
        for (int i = 0; i < 20; i++) {
            GoodsDetailsAttributesBean bean = new GoodsDetailsAttributesBean();
            bean.setItemType(itemType);
            dataList.add(bean);
        }
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mContext, mRecyclerView);
         // The adapter receives itemType as well as each entry, and setList then hands it the
         // filled list.
         mGoodsDetailsAttributesAdapter = new GoodsDetailsAttributesAdapter(itemType);
        mRecyclerView.setAdapter(mGoodsDetailsAttributesAdapter);
        mGoodsDetailsAttributesAdapter.setList(dataList);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
