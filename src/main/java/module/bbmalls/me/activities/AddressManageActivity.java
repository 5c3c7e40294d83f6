/*
 * Shows the user's addresses in a paged, pull-to-refresh list where the user can add or edit an
 * address, batch-delete selected ones or, when opened for picking, return the tapped address to
 * the caller. initView reads the launch parameters, sets up the toolbar, buttons and adapter, then
 * asks the presenter for page one. Results come back through the contract callbacks
 * onGetAddressSucceed, onError, onCheckUserVerifyStatusSuccess and batchDeleteAddressSuccess.
 * dataList is the same list the adapter shows, so callbacks change it and then call
 * notifyDataSetChanged. isEdit switches batch-delete mode, checkedList mirrors the rows whose
 * select flag is set, and mCurrentPage with isLoadingMore tracks paging so a failed load-more can
 * undo its page step.
 */
package module.bbmalls.me.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.AddressManagerAdapter;
import module.bbmalls.me.bean.AddressManageRecordsBean;
import module.bbmalls.me.bean.AddressManagerBean;
import module.bbmalls.me.databinding.ActivityAddressManagerDataBinding;
import module.bbmalls.me.mvvm_contract.AddressManageContract;
import module.bbmalls.me.mvvm_presenter.AddressManagePresenter;

public class AddressManageActivity extends BaseActivity<AddressManageContract.View, AddressManagePresenter, ActivityAddressManagerDataBinding>
        implements OnItemClickListener, OnItemChildClickListener, AddressManageContract.View, OnRefreshLoadMoreListener, View.OnClickListener {
    /**
     * The adapter is built on this same instance, so adding to or clearing it changes the rows
     * shown once the adapter is notified.
     */
    private ArrayList<AddressManageRecordsBean> dataList = new ArrayList<>();
    private AddressManagerAdapter mAddressManagerAdapter;
    /**
     * Row last tapped or whose child view was tapped; startJumpAddressEditActivity reads its id
     * and sendResultToOrderConfirm returns it.
     */
    private AddressManageRecordsBean mAddressManageRecordsBean;
    /**
     * Launch mode; only "ADDRESS_TYPE_LIST" makes a row tap return the address to the caller.
     */
    private String mType;
    private String mFrom;
    /**
     * Map read from the "mapData" extra; when present, the picked address is put into it under
     * "addressInfo" and the whole map is sent back.
     */
    private HashMap mRnMap;
    private boolean isEdit = false;
    /**
     * Set after a verify check succeeds, so later add taps open the editor without checking again.
     */
    private boolean isVerify = false;
    /**
     * Rows whose select flag is set, rebuilt from those flags each time; delete is enabled only
     * while it is non-empty.
     */
    private List<AddressManageRecordsBean> checkedList = new ArrayList<>();
    /**
     * True while a load-more request is pending, so onError knows to undo the page increment.
     */
    private boolean isLoadingMore = false;

    @Override
    public AddressManagePresenter createPresenter() {
        return new AddressManagePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initView(View view, @Nullable Bundle bundle) {
        // When a bundle is passed in, only PARAM_TYPE is read from it; from and mapData are read
        // only from the intent extras in the other branch.
        if (null != bundle) {
            mType = bundle.getString("PARAM_TYPE");
        } else {
            Bundle extras = getIntent().getExtras();
            if (null != extras) {
                mType = extras.getString("PARAM_TYPE");
                mFrom = extras.getString("from");
                mRnMap = (HashMap) extras.getSerializable("mapData");
            }
        }
        initToolBar();
        initWidget();
        initAdapter();
        requestAddressList(DialogType.FORBID_LOADING);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(
                this, ((ActivityAddressManagerDataBinding) getViewDataBinding()).toolbarLayout.toolbar,
                this.getResources().getString(R.string.address_manager_title),
                getResources().getString(R.string.batch_delete)
        );
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).toolbarLayout.rightTitle.setOnClickListener(this::onClick);
    }

    private void initWidget() {
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).btnAddAddress.setText(R.string.address_manager_btn_add_text);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).btnAddAddress.setOnClickListener(this);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).cbCartAll.setOnClickListener(this);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).tvDeleteAddress.setOnClickListener(this);
    }

    private void initAdapter() {
        // Vertical list whose adapter wraps dataList; this activity handles row taps, child-view
        // taps, and pull-to-refresh and load-more.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(this, ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.recyclerView);
        mAddressManagerAdapter = new AddressManagerAdapter(dataList);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.recyclerView.setAdapter(mAddressManagerAdapter);
        mAddressManagerAdapter.setOnItemClickListener(this);
        mAddressManagerAdapter.setOnItemChildClickListener(this);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 地址列表
     */
    private void requestAddressList(DialogType dialogType) {
        showLoading(dialogType);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", String.valueOf(mCurrentPage));
        treeMap.put("size", "10");
        treeMap.put("openPage", "true");
        getMVVMPresenter().requestAddressList(treeMap);
    }


    /**
     * Uses request code 200 so onActivityResult reloads the list when the editor returns. PARAM_ID
     * is added whenever a row has been recorded in mAddressManageRecordsBean.
     */
    private void startJumpAddressEditActivity(String addressTypeEdit) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", addressTypeEdit);
        if (null != mAddressManageRecordsBean) {
            bundle.putString("PARAM_ID", mAddressManageRecordsBean.getAddressId());
        }
        startActivityForResult(AddressEditActivity.class, bundle, 200);
    }

    /**
     * 将选中的地址返回订单确认页面
     */
    private void sendResultToOrderConfirm() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("PARAM_ID", mAddressManageRecordsBean.getAddressId());
        if (null != mRnMap) {
            HashMap<String, Object> mapData = new HashMap<>();
            mapData.put("address", "这是测试地址----------------");
            mRnMap.put("addressInfo", mAddressManageRecordsBean);
            resultIntent.putExtra("mData", mRnMap);
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            setResult(200, resultIntent);
        }
        finish();
    }

    /**
     * 没有获取到地址信息，添加一个自定义View
     */
    private View getNotDataView() {
        // Inflated with no parent; tapping it runs onRefresh, which reloads from page one.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_not_data, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout);
            }
        });
        return view;
    }

    /**
     * 没有获取到地址信息，添加一个自定义View(未实名认证)
     */
    private View getNotVerifyView() {
        // Same as getNotDataView, but inflated against the recycler view without attaching, so its
        // layout params come from that parent.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_not_data, ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.recyclerView, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_add_address == v.getId()) {
            // Adding needs a verified user; if that is not yet known, the presenter checks, and
            // onCheckUserVerifyStatusSuccess opens the editor.
            if (isVerify) {
                startJumpAddressEditActivity("ADDRESS_TYPE_ADD");
            } else {
                getMVVMPresenter().requestVerifyStatus();
            }
        } else if (R.id.right_title == v.getId()) {
            // Each tap flips batch mode: the add button hides, the select-all bar shows, and the
            // right title switches between the finish and batch-delete texts.
            isEdit = !isEdit;
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).btnAddAddress.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).rlCheckAll.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).toolbarLayout.rightTitle.setText(isEdit ? getResources().getString(R.string.title_finish) :
                    getResources().getString(R.string.batch_delete));
            // The adapter is told the mode and redrawn so rows show or hide their edit-state
            // views.
            mAddressManagerAdapter.setEdit(isEdit);
            mAddressManagerAdapter.notifyDataSetChanged();
        } else if (R.id.cb_cart_all == v.getId()) {
            // The box's state after the click decides whether every row is selected or cleared.
            getAllCheckGoods(((CheckBox) v).isChecked());
            mAddressManagerAdapter.notifyDataSetChanged();
        } else if (R.id.tv_delete_address == v.getId()) {
            showDeleteConfirmPopupView();
        }
    }

    /**
     * 全选或取消全选地址
     */
    private void getAllCheckGoods(boolean isGoACTION_CART) {
        // Sets each row's select flag to the given value and rebuilds checkedList: all rows when
        // true, empty when false. It then updates the delete button.
        if (null != checkedList) {
            checkedList.clear();
        }

        for (int i = 0; i < mAddressManagerAdapter.getData().size(); i++) {
            AddressManageRecordsBean tempBean = mAddressManagerAdapter.getData().get(i);
            tempBean.setSelect(isGoACTION_CART);
            if (isGoACTION_CART) {
                checkedList.add(tempBean);
            }
        }

        updateDeleteState();
    }

    /**
     * 单个地址选中
     * 如果所有的地址都被选中，请记得要将全选按钮设置为选中
     */
    private void updateCheckedList() {
        if (null != checkedList) {
            checkedList.clear();
        }

        // Select-all ends up checked only when every row is selected. With 3 rows and 2 selected,
        // 3 != 2 leaves it unchecked; with 3 selected it is checked. With no rows, 0 == 0 also
        // checks it.
        int goodsSize = mAddressManagerAdapter.getData().size();
        for (int i = 0; i < goodsSize; i++) {
            AddressManageRecordsBean tempBean = mAddressManagerAdapter.getData().get(i);
            if (tempBean.isSelect()) {
                checkedList.add(tempBean);
            }
        }
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).cbCartAll.setChecked(goodsSize == checkedList.size());
        updateDeleteState();
    }

    /**
     * 更新删除按钮状态
     */
    private void updateDeleteState() {
        // Delete is clickable with the blue background while anything is selected; otherwise it is
        // not clickable and gets the disabled background.
        if (null != checkedList && !checkedList.isEmpty()) {
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).tvDeleteAddress.setClickable(true);
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).tvDeleteAddress.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_blue));
        } else {
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).tvDeleteAddress.setClickable(false);
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).tvDeleteAddress.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_enable));
        }
    }

    /**
     * 删除所选地址的确认弹窗
     */
    private void showDeleteConfirmPopupView() {
        // With no selection, no dialog is shown.
        if (null == checkedList || checkedList.isEmpty()) {
            return;
        }
        BusinessUtils.showConfirmPopupView(mActivity, "", "确定要删除所选地址吗？", new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View popupWindow, Object tag, String type) {
                // Only the "confirm" result deletes; other result types do nothing.
                switch (type) {
                    case "confirm":
                        // Ids are collected in checkedList order and sent in the request map under
                        // addressIdList, and the same list is also passed to the presenter as its
                        // own argument.
                        List<String> deleteAddressList = new ArrayList<>();
                        for (AddressManageRecordsBean tempBean : checkedList) {
                            deleteAddressList.add(tempBean.getAddressId());
                        }
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("addressIdList", deleteAddressList);
                        getMVVMPresenter().batchDeleteAddress(map, deleteAddressList);
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opening from "rn" forces picking mode whatever PARAM_TYPE was; in any other mode a row
        // tap does nothing.
        if (!TextUtils.isEmpty(mFrom) && "rn".equals(mFrom)) {//如果是从RN过来的地址管理
            mType = "ADDRESS_TYPE_LIST";
        }
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_LIST":
                    // The position indexes dataList directly, which matches the adapter because
                    // the adapter was built on dataList.
                    mAddressManageRecordsBean = dataList.get(position);
                    if (null != mAddressManageRecordsBean) {
                        sendResultToOrderConfirm();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each child click records the row first, so an edit launched next sends that row's id.
        mAddressManageRecordsBean = dataList.get(position);
        int id = view.getId();
        if (id == R.id.iv_edit) {
            startJumpAddressEditActivity("ADDRESS_TYPE_EDIT");
        }
        if (id == R.id.check_box) {
            CheckBox checkBoxRadio = (CheckBox) view;
            // The bean comes from the check box's tag rather than from the position; its flag
            // follows the box, and checkedList and select-all are rebuilt from it.
            AddressManageRecordsBean tempBean = (AddressManageRecordsBean) view.getTag();
            tempBean.setSelect(checkBoxRadio.isChecked());
            updateCheckedList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 200, whatever its result code, reloads from page one so added or
        // edited addresses appear.
        if (requestCode == 200) {
            mCurrentPage = 1;
            requestAddressList(DialogType.FORBID_LOADING);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets to page one and clears isLoadingMore, so a failure here does not
        // step the page back.
        isLoadingMore = false;
        mCurrentPage = 1;
        requestAddressList(DialogType.UN_LOADING);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before the request; if it fails, onError steps it back, e.g. 2
        // becomes 3, then returns to 2.
        mCurrentPage++;
        isLoadingMore = true;
        requestAddressList(DialogType.UN_LOADING);
    }

    @Override
    public void onGetAddressSucceed(AddressManagerBean tempBean) {
        hideLoading();
        isLoadingMore = false;
        if (null != tempBean && null != tempBean.getRecords()) {
            // Page one replaces the list and later pages append to it; a missing record list
            // leaves dataList unchanged and marks that there is no more data.
            if (null != dataList && dataList.size() > 0 && mCurrentPage == 1) {
                dataList.clear();
            }
            if (null != dataList && !tempBean.getRecords().isEmpty()) {
                dataList.addAll(tempBean.getRecords());
            }
            // A response whose size is zero also marks both refresh and load-more as having no
            // more data.
            if (tempBean.getSize() == 0) {
                ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishRefreshWithNoMoreData();
                ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishRefresh();
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishLoadMore();
        } else {
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishRefreshWithNoMoreData();
            ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // An empty list after the update sets the placeholder view.
        if (dataList != null && dataList.size() == 0) {
            mAddressManagerAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
        // Reapplies the current select-all state to all rows, including ones just loaded. If
        // select-all is checked when page 2 arrives, the new rows become selected too.
        getAllCheckGoods(((ActivityAddressManagerDataBinding) getViewDataBinding()).cbCartAll.isChecked());
        mAddressManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object code, String message) {
        hideLoading();
        // Only a failed load-more steps the page back; a failed refresh keeps page one.
        if (isLoadingMore) {
            isLoadingMore = false;
            mCurrentPage--;
        }
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishRefresh();
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).rootRefreshLayout.refreshLayout.finishLoadMore();
        mAddressManagerAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        // An error whose code equals "BBMALL10002" skips the toast; any other code shows the
        // message.
        if ("BBMALL10002".equals(code)) {
            return;
        }
        showToast(message);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        hideLoading();
        // Boolean.parseBoolean counts only "true", in any letter case, so a null bean, a null
        // value or any other text shows the not-verified popup instead.
        if (null != tempBean && Boolean.parseBoolean(tempBean.getIsVerify())) {
            isVerify = true;
            startJumpAddressEditActivity("ADDRESS_TYPE_ADD");
        } else {
            BusinessUtils.showNotVerifiedPop(mActivity);
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object requestCode, String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void batchDeleteAddressSuccess(List<String> deleteAddressList) {
        // Removes the selected beans from the adapter data, which is dataList itself. It then
        // unchecks select-all, clears every flag and checkedList, and disables delete.
        mAddressManagerAdapter.getData().removeAll(checkedList);
        ((ActivityAddressManagerDataBinding) getViewDataBinding()).cbCartAll.setChecked(false);
        getAllCheckGoods(false);
        mAddressManagerAdapter.notifyDataSetChanged();
    }
}
