/*
 * Shows a paged list of billing records grouped by month, with a summary header above each month.
 * initView reads the flow type from saved state or arguments, attaches the adapter and the
 * refresh-and-load-more listener, and requests the first page. The presenter answers through
 * onSuccess or onError. Pull-to-refresh resets the shared page counter to 1 and load-more
 * increments it. refreshUi rebuilds the whole grouped list from every record gathered so far, and
 * clears that collection only when page 1 arrives. Tapping a record opens a detail screen, and a
 * login event requests the current page again.
 */
package module.bbmalls.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseFragment;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.activities.LoginActivity;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.BillingRealDetailActivity;
import module.bbmalls.me.activities.SettingActivity;
import module.bbmalls.me.adapter.BillingDetailsAdapter;
import module.bbmalls.me.bean.BillingDetailsBean;
import module.bbmalls.me.bean.BillingDetailsManagerBean;
import module.bbmalls.me.bean.BillingDetailsStatisticsBean;
import module.bbmalls.me.databinding.FragmentBillingDetailsDataBinding;
import module.bbmalls.me.mvvm_presenter.BillingDetailsPresenter;
import module.bbmalls.me.mvvm_view.BillingDetailsUiView;

public class BillingDetailsFragment extends BaseFragment<BillingDetailsUiView, BillingDetailsPresenter, FragmentBillingDetailsDataBinding>
        implements View.OnClickListener, OnItemClickListener, BillingDetailsUiView, OnRefreshLoadMoreListener {

    /**
     * Sent to the server as a filter only when greater than zero. If neither saved state nor
     * arguments carry PARAM_ID, it stays 0 and no flowType parameter is sent.
     */
    private int flowType;

    private BillingDetailsAdapter  mBillingDetailsAdapter =null;
    /**
     * Every record received since the last page 1, in arrival order. refreshUi regroups this whole
     * list on each response, not just the new page.
     */
    private List<BillingDetailsBean> recordsList = new ArrayList<>();

    @Override
    public BillingDetailsPresenter createPresenter() {
        return new BillingDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing_details;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Saved state takes precedence over the fragment arguments.
        if (savedInstanceState != null) {
            flowType = savedInstanceState.getInt("PARAM_ID");
        } else {
            if (getArguments() != null) {
                flowType = getArguments().getInt("PARAM_ID");
            }
        }
        // Any exception during setup is printed and swallowed, so a failure in one step skips the
        // later steps, including the first request.
        try {
            initToolBar();
            initWidget();
            initAdapter();
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initToolBar() {

    }

    private void initWidget() {

    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding()
                .refreshLayout.recyclerView);

        mBillingDetailsAdapter = new BillingDetailsAdapter();
        mBillingDetailsAdapter.setOnItemClickListener(this);
        getViewDataBinding().refreshLayout.recyclerView.setAdapter(mBillingDetailsAdapter);
        getViewDataBinding().refreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void requestData() {

        TreeMap<String, Object> map = new TreeMap<>();
        // mCurrentPage is inherited and is the same counter that onRefresh and onLoadMore change.
        // Each request asks for 16 records.
        map.put("current", mCurrentPage);
        map.put("size", 16);
        map.put("openPage", "true");
        if (flowType > 0){
            map.put("flowType", flowType);
        }
        getMVVMPresenter().requestBillingDetails(map);
    }

    private void refreshUi(BillingDetailsManagerBean tempBean) {
        // A null response only stops the refresh and load-more spinners, leaving the list and the
        // page counter unchanged.
        if (tempBean==null) {
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
            return;
        }
        String time =  "";
        String tradeTime =  "";
        //刷新
        if(mCurrentPage ==1) {
            // On page 1 both the collected records and the adapter's data are emptied, so a
            // pull-to-refresh replaces the list rather than appending to it.
            if(recordsList!=null && !recordsList.isEmpty()){
                recordsList.clear();
            }

            if(mBillingDetailsAdapter.getData()!=null && !mBillingDetailsAdapter.getData().isEmpty()){
                mBillingDetailsAdapter.getData().clear();
            }
        }

        List<MultiItemEntity> mList = new ArrayList<>();
        List<BillingDetailsBean> records = tempBean.getRecords();
        if (records != null){
            for (BillingDetailsBean bean : records){
                String tradeDate = bean.getTradeDate();
                // Each record gets a display time and a year.month key, which is used to group
                // records of the same month.
                tradeTime = DateTimeUtils.formatTimeStamp(tradeDate,"yyyy-MM-dd HH:mm");
                time = DateTimeUtils.formatTimeStamp(tradeDate,"yyyy.MM");
                bean.setTradeTime(tradeTime);
                bean.setTime(time);
                recordsList.add(bean);
            }

            // LinkedHashMap keeps months in the order their first record appears in recordsList.
            // Records of one month that arrive on two different pages still merge into a single
            // group.
            Map<String, List<BillingDetailsBean>> tempRecordsMap = new LinkedHashMap<>();
            for(BillingDetailsBean bean : recordsList) {
                if(tempRecordsMap.containsKey(bean.getTime())) {
                    tempRecordsMap.get(bean.getTime()).add(bean);
                } else {
                    List<BillingDetailsBean> tempChildrenList = new ArrayList<>();
                    tempChildrenList.add(bean);
                    tempRecordsMap.put(bean.getTime(), tempChildrenList);
                }
            }

            for(Map.Entry<String, List<BillingDetailsBean>> awardAllianceHistoryStatisticsBeanEntry : tempRecordsMap.entrySet()) {
                String itemTime = awardAllianceHistoryStatisticsBeanEntry.getKey();
                List<BillingDetailsBean> itemData = awardAllianceHistoryStatisticsBeanEntry.getValue();
                BillingDetailsStatisticsBean statisticsBean = new BillingDetailsStatisticsBean();
                statisticsBean.setTime(itemTime);
                statisticsBean.setItemType(BillingDetailsAdapter.ITEM_TYPE_TITLE);
                // Totals start as the string 0 and are summed through CompuUtils. Flow type 1
                // counts as income and every other value counts as expense.
                String totalBalanceIn = "0";
                String totalBalanceOut = "0";
                for (BillingDetailsBean bdb : itemData){
                    int flowType = bdb.getFlowType();
                    String tradeAmount = bdb.getTradeAmount();
                    if (flowType == 1){//收入
                        totalBalanceIn = CompuUtils.add(totalBalanceIn, tradeAmount).toString();
                    }else {
                        totalBalanceOut = CompuUtils.add(tradeAmount, totalBalanceOut).toString();
                    }
                }
                // Sums are divided by 100 once, after all additions. For example, income entries
                // of 1250 and 350 sum to 1600, which the division turns into 16.
                totalBalanceIn = CompuUtils.divide(totalBalanceIn, "100").toString();
                totalBalanceOut = CompuUtils.divide(totalBalanceOut, "100").toString();

                statisticsBean.setTotalBalanceIn(totalBalanceIn);
                statisticsBean.setTotalBalanceOut(totalBalanceOut);

                // The header is added before its records, so each month appears as a title row
                // followed by its item rows.
                mList.add(statisticsBean);

                for(int j = 0; j < itemData.size(); j++) {
                    BillingDetailsBean record = itemData.get(j);
                    record.setItemType(BillingDetailsAdapter.ITEM_TYPE_ITEM);
                    // Only the final record of each month gets the last flag.
                    if(j == itemData.size() - 1){
                        record.setLast(true);
                    }
                    mList.add(record);
                }
            }

            // setList replaces the adapter's data with the list regrouped from all pages received
            // so far.
            mBillingDetailsAdapter.setList(mList);

            // When the server reports no next page, both directions are put in the no-more-data
            // state before the ordinary finish calls.
            if (!tempBean.isHasNext()) {
                getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        } else {
            // A response with no records list is treated as the end of the data.
            getViewDataBinding().refreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            getViewDataBinding().refreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty placeholder is set only when no rows at all remain after this response.
        if (mBillingDetailsAdapter.getData().size() == 0) {
            mBillingDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.avatar) {
            startActivity(LoginActivity.class, new Bundle());

        } else if (v.getId() == R.id.img_setting) {
            startActivity(SettingActivity.class, new Bundle());

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), BillingRealDetailActivity.class);
        // The position indexes the mixed list of month headers and records. Only record rows open
        // the detail screen; tapping a header does nothing.
        MultiItemEntity data = (MultiItemEntity) mBillingDetailsAdapter.getData().get(position);
        if (data instanceof BillingDetailsBean){
            BillingDetailsBean dataBean = (BillingDetailsBean) data;
            String tradeAmount = dataBean.getTradeAmount();
            String balance = dataBean.getBalance();
            // Amount and balance are divided by 100, as the monthly totals are. The amount is
            // prefixed with + for flow type 1 and with - otherwise, so an income record of 500 is
            // passed on as +5.
            tradeAmount = CompuUtils.divide(tradeAmount, "100").toString();
            balance = CompuUtils.divide(balance, "100").toString();
            int flowType = dataBean.getFlowType();
            intent.putExtra("trade_no", dataBean.getTradeNo());
            intent.putExtra("trade_type", dataBean.getTradeTypeDesc());
            intent.putExtra("trade_change", flowType == 1 ?"+"+tradeAmount:"-"+tradeAmount);
            intent.putExtra("trade_date", dataBean.getTradeTime());
            intent.putExtra("trade_over", balance);
            startActivity(intent);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1, so refreshUi clears the collected records when the answer arrives.
        mCurrentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, and the next response is added to the
        // collected records before the whole list is regrouped.
        mCurrentPage ++;
        requestData();
    }


    @Override
    protected boolean isUseEventBus() {
        // Enables delivery of events to onReceiveEventMain.
        return true;
    }

    @Override
    public void onSuccess(BillingDetailsManagerBean tempBean) {
        refreshUi(tempBean);
    }

    @Override
    public void onError(Object code, String desc) {
        // Both spinners are stopped and the empty placeholder is set for every error. The message
        // toast is skipped only for the code BBMALL10002.
        getViewDataBinding().refreshLayout.refreshLayout.finishRefresh();
        getViewDataBinding().refreshLayout.refreshLayout.finishLoadMore();
        mBillingDetailsAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        // Calling equals on the string literal keeps a null code from throwing.
        if ("BBMALL10002".equals(code)){
            return;
        }
        ToastHelper.showMsgShort(mActivity, desc);
    }

    /**
     * EventBus事件响应
     */
    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // After a login the list is requested again with the current page counter and flow type.
        if (event.getCode() == EventCode.LOGIN_SUCCESS) {
            requestData();
        }
    }

}
