/*
 * Shows the My Orders part of the user centre: an all-orders row plus a grid of order-status
 * entries, each of which opens the matching list screen and reports a click event. Every
 * constructor and initView run init, which wires the row click, reloads the entries from
 * DataFactoryUtils and attaches a UserMenuAdapter on a five-column grid. Host code then pushes
 * counts through addOrderStatusNum or setClearOrdersCount, may drop the last entry with
 * setReverseSwitch, and reads isClickItem to learn whether a tap started navigation.
 */
package module.bbmalls.me.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.activities.AfterSaleListActivity;
import com.library.ui.activities.OrderListActivity;
import com.library.ui.base.BaseLinearLayout;
import com.library.ui.bean.OrderStatusNumBean;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.UserMenuAdapter;
import module.bbmalls.me.bean.UserMenuBean;
import module.bbmalls.me.databinding.FragmentMyOrderDataBinding;
import module.bbmalls.me.utils.DataFactoryUtils;

public class UserCenterMyOrdersLayout extends BaseLinearLayout<FragmentMyOrderDataBinding>
        implements View.OnClickListener, OnItemClickListener {

    private static final String TAG = "UserCenterMyOrdersLayout";

    /**
     * Backing list handed to the adapter; onItemClick and addOrderStatusNum index it by position,
     * so it keeps the order of order_title_array.
     */
    private ArrayList<UserMenuBean> dataList=new ArrayList<>();
    private UserMenuAdapter mMyOrderAdapter = null;

    /**
     * Set to true when a tap opens an order or after-sale screen and to false for an unknown tag;
     * the host reads and resets it through isClickItem and setClickItem.
     */
    private boolean isClickItem = false;
    private Context context=getContext();

    public UserCenterMyOrdersLayout(Context context) {
        super(context);
        init();
    }

    public UserCenterMyOrdersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserCenterMyOrdersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_my_orders_layout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initWidget();
        initMyOrderAdapter();
    }


    private void initWidget() {
        getViewDataBinding().rlAllOrder.setOnClickListener(this);
    }

    /**
     * Clearing first stops repeated init calls from piling up entries: with five titles, a second
     * call would otherwise leave ten items.
     */
    private void initMyOrderAdapter() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        if (dataList != null) {
            dataList.addAll(DataFactoryUtils.loadOrdersData(getContext()));
        }
        // Five columns put all five order entries on one row; setReverseSwitch changes this to
        // four after removing one entry.
        RecyclerViewLayoutManagerUtils.initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().myOrderRecycleView, 5);
        mMyOrderAdapter = new UserMenuAdapter(dataList);
        getViewDataBinding().myOrderRecycleView.setAdapter(mMyOrderAdapter);
        mMyOrderAdapter.setOnItemClickListener(this);
    }

    /**
     * Sets every badge to "0" in place and redraws all rows; does nothing before the adapter
     * exists or when it holds no items.
     */
    public void setClearOrdersCount() {
        if (mMyOrderAdapter != null && mMyOrderAdapter.getData().size() > 0) {
            for (int i = 0; i < mMyOrderAdapter.getData().size(); i++) {
                mMyOrderAdapter.getData().get(i).setNumber("0");
            }
            mMyOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts are written by position, not by tag: entries 0, 1 and 2 receive the wait-pay,
     * wait-post and wait-received counts, and only those three rows are refreshed. Any exception,
     * such as a list shorter than three, is caught and printed instead of propagating.
     */
    public void addOrderStatusNum(OrderStatusNumBean orderStatusNumBean) {
        if(orderStatusNumBean==null){
            return;
        }
        try {
            dataList.get(0).setNumber(orderStatusNumBean.getWaitPayCount());
            dataList.get(1).setNumber(orderStatusNumBean.getWaitPostCount());
            dataList.get(2).setNumber(orderStatusNumBean.getWaitReceivedCount());
            mMyOrderAdapter.notifyItemRangeChanged(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only false has an effect: the loop reaches the last index, switches the grid to four
     * columns, removes that entry and refreshes the rest. With five entries, index 4 is removed
     * and rows 0 to 3 are redrawn.
     */
    public void setReverseSwitch(boolean isSwitch) {
        if (!isSwitch) {   //开关关闭：移除最后一项并改为4列
            if (mMyOrderAdapter != null && mMyOrderAdapter.getData().size() > 0) {
                for (int i = 0; i < mMyOrderAdapter.getData().size(); i++) {
                    if (mMyOrderAdapter.getData().size() - 1 == i) {
                        RecyclerViewLayoutManagerUtils
                                .initGridLayoutManagerLayoutVertical(getContext(), getViewDataBinding().myOrderRecycleView, 4);
                        mMyOrderAdapter.removeAt(i);
                        mMyOrderAdapter.notifyItemRangeChanged(0, mMyOrderAdapter.getData().size());
                        break;
                    }
                }
            }
        }
    }

    public boolean isClickItem() {
        return isClickItem;
    }

    public void setClickItem(boolean clickItem) {
        isClickItem = clickItem;
    }

    @Override
    public void onClick(View v) {
        // The all-orders row opens OrderListActivity at PARAM_POSITION 0 with PARAM_TYPE "0"; the
        // wait-payment entry sends the same type but position 1.
        if (v.getId() == R.id.rl_all_order) { //跳转到全部订单界面
            isClickItem = true;
            Bundle bundle1 = new Bundle();
            bundle1.putInt("PARAM_POSITION", 0);
            bundle1.putString("PARAM_TYPE", "0");
            bundle1.putString("PAGE_FROM", "mine");
            startActivity(OrderListActivity.class, bundle1);

            //我的页面--点击全部订单
            ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u5168\u90e8\u8ba2\u5355", "85.a.1");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof UserMenuAdapter) {
            // The bean comes from dataList, not from the adapter, so both must hold the same items
            // in the same order.
            UserMenuBean item = dataList.get(position);
            Intent intent = new Intent();
            // Each known tag opens OrderListActivity with its own PARAM_POSITION (1 to 4) and
            // PARAM_TYPE ("0" to "3"), sets the flag, and then reports the click; the after-sale
            // tag opens AfterSaleListActivity with an empty Bundle instead.
            switch (item.getTag()){
                case "ORDER_WAIT_PAYMENT": //待付款
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("PARAM_POSITION", 1);
                    bundle2.putString("PARAM_TYPE", "0");
                    bundle2.putString("PAGE_FROM", "mine");
                    startActivity(OrderListActivity.class, bundle2);
                    isClickItem = true;

                    //我的页面-点击待付款
                    ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u5f85\u4ed8\u6b3e", "85.a.2");
                    break;
                case "ORDER_WAIT_DELIVER": //待发货
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("PARAM_POSITION", 2);
                    bundle3.putString("PARAM_TYPE", "1");
                    bundle3.putString("PAGE_FROM", "mine");
                    startActivity(OrderListActivity.class, bundle3);
                    isClickItem = true;

                    //我的页面-点击待发货
                    ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u5f85\u53d1\u8d27", "85.a.3");
                    break;
                case "ORDER_WAIT_RECEIVING": //待收货
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("PARAM_POSITION", 3);
                    bundle4.putString("PARAM_TYPE", "2");
                    bundle4.putString("PAGE_FROM", "mine");
                    startActivity(OrderListActivity.class, bundle4);
                    isClickItem = true;

                    //我的页面-点击待收货
                    ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u5f85\u6536\u8d27", "85.a.4");
                    break;
                case "ORDER_RECEIVED": //已收货
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("PARAM_POSITION", 4);
                    bundle5.putString("PARAM_TYPE", "3");
                    bundle5.putString("PAGE_FROM", "mine");
                    startActivity(OrderListActivity.class, bundle5);
                    isClickItem = true;

                    //我的页面-点击已收货
                    ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u5df2\u6536\u8d27", "85.a.5");
                    break;
                case "ORDER_SALE_SERVER": //售后
                    startActivity(AfterSaleListActivity.class, new Bundle());
                    isClickItem = true;

                    //我的页面-点击售后
                    ReportDataUtil.reportCommonClick("mine", "\u70b9\u51fb\u552e\u540e", "85.a.6");
                    break;
                // An unknown tag launches nothing and clears the flag, so the host does not treat
                // the tap as navigation.
                default:
                    isClickItem = false;
                    break;
            }
        }
    }
}
