/*
 * Shows a bottom sheet listing phone numbers. When one is tapped, it opens the system dialer with
 * that number filled in and closes the sheet. The constructor stores the list, initPopupContent
 * wires the close button and builds the vertical list, and the adapter's item clicks come back to
 * onItemClick.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.PhoneListAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 电话客服弹窗
 */
public class BottomPhoneServicePopupView extends BottomPopupView implements View.OnClickListener, OnItemClickListener {

    private static String TAG = "BottomPhoneServicePopupView";
    private Context mContext;
    private RecyclerView mMeasureRecycleView;
    private PhoneListAdapter adapter;
    /**
     * Held by reference and handed straight to the adapter, so it must be set before the popup
     * content is built. Each entry is used as a dial string exactly as given.
     */
    private List<String> dataList;
    private TextView tv_ok;

    public BottomPhoneServicePopupView(Context context, List<String> strings) {
        super(context);
        mContext = context;
        dataList = strings;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_phone_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        // Only tv_ok is registered with this listener, so any other view is ignored.
        if (view == tv_ok) {
            dismiss();
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        mMeasureRecycleView = findViewById(R.id.recycle_view);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        adapter = new PhoneListAdapter(dataList);
        mMeasureRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's own data, so the tapped row's number is used. For example,
        // "4001234567" becomes the URI "tel:4001234567".
        String phone = (String) adapter.getData().get(position);
        String data = "tel:" + phone;
        // ACTION_DIAL only fills in the dialer; the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(data));
        // getContext() may not be an Activity, and starting an activity from a non-Activity
        // context requires the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }
}
