/*
 * Bottom sheet with a title, a single-choice list of CommonBottomBean rows and a confirm button.
 * Callers set the title, item type, data and an optional checked tag before showing, and onCreate
 * builds the list and highlights the row whose tag matches. Tapping a row records it as the
 * current choice and saves its position under "PARAM_POSITION" via SpUtils. The confirm button
 * then passes that bean and itemType to the listener and closes the sheet.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.adapter.CommonBottomPopupAdapter;
import com.library.ui.bean.CommonBottomBean;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomPopupView extends BottomPopupView implements OnItemClickListener {

    private OnPopupWindowListener onPopupWindowListener;
    public TextView tv_operation;
    private TextView mTitle;
    private RecyclerView mMeasureRecycleView;
    private CommonBottomPopupAdapter mCommonBottomPopupAdapter;
    /**
     * Starts as an empty list so addData works before any setDataList. The adapter is built from
     * whatever list this field holds when onCreate runs.
     */
    private ArrayList<CommonBottomBean> dataList = new ArrayList<>();
    /**
     * Set only by a row tap, so it stays null until the user taps a row.
     */
    private CommonBottomBean mCommonBottomBean;
    private String mTitleString;
    /**
     * Passed back unchanged as the third argument of onPopupWindowResult.
     */
    private String itemType;
    private String checkedTag;


    /**
     * Returns the popup so the call can be chained.
     */
    public BasePopupView setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * Read only in onCreate, so it must be set before the popup is shown; leaving it null keeps
     * the default title.
     */
    public void setTitle(String title) {
        mTitleString = title;
    }

    public CommonBottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_pop_trading_style;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mMeasureRecycleView = findViewById(R.id.recycle_view);
        mTitle = findViewById(R.id.title);
        tv_operation = findViewById(R.id.tv_operation);
        initWidget();
        initAdapter();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        if (mTitleString == null) {
            mTitle.setText(R.string.return_flow_choose_company);
        } else {
            mTitle.setText(mTitleString);
        }

        tv_operation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no row has been tapped, the listener is not called, but the sheet is still
                // dismissed.
                if (onPopupWindowListener != null && mCommonBottomBean != null) {
                    onPopupWindowListener.onPopupWindowResult(v, mCommonBottomBean, itemType);
                }
                dismiss();
            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        mCommonBottomPopupAdapter = new CommonBottomPopupAdapter(dataList);
        mMeasureRecycleView.setAdapter(mCommonBottomPopupAdapter);
        mCommonBottomPopupAdapter.setOnItemClickListener(this);

        //适配器添加完成之后计算数据所以选中
        if (TextUtils.isEmpty(checkedTag) == false && dataList != null && dataList.size() > 0) {

            for (int i = 0; i < dataList.size(); i++) {
                String tag = dataList.get(i).getTag();
                if (TextUtils.equals(checkedTag, tag)) {
                    mCommonBottomPopupAdapter.setItemViewChoose(i);
                    break;
                }
            }
        }

    }

    /**
     * 添加数据
     *
     * @param tempData
     */
    public void addData(List<CommonBottomBean> tempData) {
        // Replaces the contents in place, keeping the same list object the adapter was built with.
        // For example, three existing rows plus two new ones leave two rows.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        dataList.addAll(tempData);


        // Before onCreate there is no adapter yet, so the new rows appear when it is built.
        if (mCommonBottomPopupAdapter != null) {
            mCommonBottomPopupAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 设置选中的tag
     * 必须保证数据源最后更新成功后才可以进行选中操作
     * 将最后添加完成之后才可以选中数据！！
     */
    public void setCheckedTag(String checkedTag) {
        // Read only in initAdapter during onCreate, so setting it after the popup is created has
        // no effect.
        this.checkedTag = checkedTag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mCommonBottomBean = dataList.get(position);
        if (mCommonBottomPopupAdapter != null){
            mCommonBottomPopupAdapter.setItemViewChoose(position);
        }

        // Stores the zero-based row index, overwriting any earlier value.
        SpUtils.getInstance(getContext()).put("PARAM_POSITION", position);
    }

    public ArrayList<CommonBottomBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference rather than copying into it, so it must run before onCreate for
     * the adapter to show these rows.
     */
    public CommonBottomPopupView setDataList(ArrayList<CommonBottomBean> dataList) {
        this.dataList = dataList;
        return this;
    }

    public CommonBottomPopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
        return this;
    }
}
