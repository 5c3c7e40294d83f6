/*
 * Screen for entering return shipping details of an order: it shows the returned item, lets the
 * user pick a courier from a bottom popup and type a tracking number, then submits both with the
 * reverse order id. The item bean and order id come from the intent or from saved state. The
 * courier list is requested on start and fed into the popup as ReturnGoodsReasonBean entries. The
 * chosen courier's code travels in the choose view's tag, which the confirm handler reads. When
 * the returnFlowTag extra equals btn_status_look_logistic, the screen is read-only and the confirm
 * button is hidden.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.bean.ReturnGoodsReasonBean;
import com.library.ui.bean.returnflow.ReturnFlowGoodsBean;
import com.library.ui.bean.returnflow.ShoppingCompanyListBean;
import com.library.ui.databinding.ActivityReturnFlowBinding;
import com.library.ui.mvvm_presenter.ReturnFlowPresenter;
import com.library.ui.mvvm_view.ReturnFlowUiView;
import com.library.ui.popupwindow.ReturnGoodsReasonBottomPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 退货流
 */
public class ReturnFlowActivity extends BaseActivity<ReturnFlowUiView, ReturnFlowPresenter, ActivityReturnFlowBinding> implements ReturnFlowUiView, View.OnClickListener {

    /**
     * Returned item shown on screen; saved and restored with mReverseOrderId when the activity is
     * recreated.
     */
    private ReturnFlowGoodsBean mReturnFlowGoodsBean;
    /**
     * Created once in initView and built with isDestroyOnDismiss(false), so the same instance is
     * shown again on every courier pick.
     */
    private ReturnGoodsReasonBottomPopupView mReturnGoodsReasonBottomPopupView;
    /**
     * Sent as reverseOrderId on submit; empty string when the intent extra is absent.
     */
    private String mReverseOrderId;

    @Override
    public ReturnFlowPresenter createPresenter() {
        return new ReturnFlowPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_flow;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here so initView reads them back from savedInstanceState instead of the intent.
        outState.putSerializable("PARAM_BEAN", mReturnFlowGoodsBean);
        outState.putString("PARAM_ID", mReverseOrderId);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mReturnFlowGoodsBean = (ReturnFlowGoodsBean) savedInstanceState.getSerializable("PARAM_BEAN");
            mReverseOrderId = savedInstanceState.getString("PARAM_ID");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mReturnFlowGoodsBean = (ReturnFlowGoodsBean) bundle.getSerializable("PARAM_BEAN");
                mReverseOrderId = bundle.getString("PARAM_ID", "");
            }
        }

        initToolBar();

        initWidget();

        // Fills the form after the listeners are set. A prefilled company name sets only the text,
        // not the tag, so confirm still asks for a pick.
        refreshUi(mReturnFlowGoodsBean);

        // The popup must exist before the courier list arrives, because the success callback adds
        // the entries to it.
        initBottomPopupView();

        requestShippingCompanyData();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.return_flow_title));
    }

    private void initWidget() {
        getViewDataBinding().choose.setOnClickListener(this);
        getViewDataBinding().btnConfirm.setOnClickListener(this);
    }

    private void requestShippingCompanyData(){
        getMVVMPresenter().requestShoppingCompanyList();
    }

    private void initBottomPopupView() {
        mReturnGoodsReasonBottomPopupView = new ReturnGoodsReasonBottomPopupView(mActivity);
        mReturnGoodsReasonBottomPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String title) {
                // Only ReturnGoodsReasonBean results are used. The title becomes the visible text
                // and the code goes into the tag, which is the value confirm submits.
                if (data instanceof ReturnGoodsReasonBean) {
                    ReturnGoodsReasonBean returnGoodsReasonBean = (ReturnGoodsReasonBean) data;
                    getViewDataBinding().choose.setText(returnGoodsReasonBean.getTitle());
                    getViewDataBinding().choose.setTag(returnGoodsReasonBean.getCode());
                }
            }
        });
    }

    /**
     * A null bean changes nothing, so the layout keeps its defaults.
     */
    private void refreshUi(ReturnFlowGoodsBean temp) {
        if (temp != null) {
            String url = StringUtils.formatString(temp.getSkuImage(), "");
            ImageUtil.loadImg(mActivity, url, getViewDataBinding().goodsLogo);
            getViewDataBinding().goodsName.setText(StringUtils.formatString(temp.getSkuTitle(), ""));
            if (temp.getSkuPrice() != null) {
                // The origin string is parsed as a float, e.g. "12.50" gives 12.5.
                getViewDataBinding().goodsSkuPrice.setAmount(Float.parseFloat(temp.getSkuPrice().getOrigin()));
            }
            // Quantity gets an x prefix, e.g. 3 shows as "x3".
            getViewDataBinding().goodsSkuNum.setText(StringUtils.formatString("x" + temp.getTotalQuantity(), ""));
            getViewDataBinding().goodsAttr.setText(StringUtils.formatString(temp.getAttribute(), ""));
            getViewDataBinding().typeTotalQuantity.setText(StringUtils.formatString(temp.getTotalQuantity(), ""));

            if (temp.getRefundAmount() != null) {
                getViewDataBinding().totalReturnMoney.setAmount(Float.parseFloat(temp.getRefundAmount().getOrigin()));
            }

            // Stored logistics name and number are shown only when present.
            if(!TextUtils.isEmpty(temp.getLogisticsName())){
                getViewDataBinding().choose.setText(temp.getLogisticsName());
            }

            if(!TextUtils.isEmpty(temp.getLogisticsNo())){
                getViewDataBinding().editLogisticNo.setText(temp.getLogisticsNo());
            }

            Bundle bundle = getIntent().getExtras();
            String mReturnFlowTag = bundle.getString("returnFlowTag");
            // View mode: the title changes and both inputs are locked.
            if(!TextUtils.isEmpty(mReturnFlowTag) && "btn_status_look_logistic".equals(mReturnFlowTag)){
                ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getString(R.string.return_flow_look_title));

                // The logistics row is hidden only when both name and number are empty; either
                // value keeps it visible.
                if(TextUtils.isEmpty(temp.getLogisticsName()) && TextUtils.isEmpty(temp.getLogisticsNo())){
                    getViewDataBinding().flowCodeLl.setVisibility(View.GONE);
                }

                getViewDataBinding().choose.setEnabled(false);
                getViewDataBinding().choose.setClickable(false);

                getViewDataBinding().editLogisticNo.setEnabled(false);
                getViewDataBinding().editLogisticNo.setClickable(false);

                getViewDataBinding().btnConfirm.setVisibility(View.GONE);
            }else {
                // Any other tag, including none, leaves the form editable.
                getViewDataBinding().choose.setEnabled(true);
                getViewDataBinding().choose.setClickable(true);

                getViewDataBinding().editLogisticNo.setEnabled(true);
                getViewDataBinding().editLogisticNo.setClickable(true);

                getViewDataBinding().btnConfirm.setEnabled(true);
                getViewDataBinding().btnConfirm.setClickable(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the reused courier popup at the bottom with dragging turned off.
        if (id == R.id.choose) {
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(false)
                    .isViewMode(false)
                    .enableDrag(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mReturnGoodsReasonBottomPopupView)
                    .show();
        } else if (id == R.id.btn_confirm) {

            String logisticsNo = getViewDataBinding().editLogisticNo.getText().toString();
            // The code comes from the tag set by the popup, or is empty if nothing has been picked
            // yet.
            String logisticsCode = getViewDataBinding().choose.getTag() != null ? getViewDataBinding().choose.getTag().toString() : "";

            // Checks run in order, courier then tracking number; the first missing value shows a
            // message and stops the submit.
            if (StringUtils.isEmpty(logisticsCode)) {
                ToastHelper.showMsgShort(mActivity, "请选择物流公司!");
                return;
            }


            if (StringUtils.isEmpty(logisticsNo)) {
                ToastHelper.showMsgShort(mActivity , "请选择输入物流单号!");
                return;
            }

            TreeMap<String, Object> paramsMap = new TreeMap<>();
            paramsMap.put("logisticsCode" , logisticsCode);
            paramsMap.put("logisticsNo" , logisticsNo);
            paramsMap.put("reverseOrderId", mReverseOrderId);

            getMVVMPresenter().requestAddExpressBill(paramsMap);
        }
    }

    @Override
    public void onShoppingCompanyListSucceed(List<ShoppingCompanyListBean> tempReturnGoodsReasonList) {
        // Maps each courier to a ReturnGoodsReasonBean so the popup can list it: full name as
        // title, short name as id and company code as code.
        List<ReturnGoodsReasonBean> returnGoodsReasonList = new ArrayList<>();
        for (int i = 0; i < tempReturnGoodsReasonList.size(); i++) {
            ShoppingCompanyListBean shoppingCompanyListBean = tempReturnGoodsReasonList.get(i);

            ReturnGoodsReasonBean returnGoodsReasonBean = new ReturnGoodsReasonBean();
            returnGoodsReasonBean.setTitle(shoppingCompanyListBean.getFcompanyName());
            returnGoodsReasonBean.setId(shoppingCompanyListBean.getFcompanyShortName());
            returnGoodsReasonBean.setCode(shoppingCompanyListBean.getFcompanyCode());

            returnGoodsReasonList.add(returnGoodsReasonBean);
        }

        mReturnGoodsReasonBottomPopupView.addData(returnGoodsReasonList);
    }

    /**
     * A failed load adds no entries to the popup.
     */
    @Override
    public void onShoppingCompanyListError(Object code, String msg) {

    }

    @Override
    public void onAddExpressBillSucceed(Response tempResult) {
        ToastHelper.showMsgShort(mActivity, "填写成功!");

        // REFRESH_AFTER_SALE_DETAILS is posted before the screen closes.
        EventBusUtils.sendEvent(new BaseEvent<>(EventCode.REFRESH_AFTER_SALE_DETAILS));

        finish();
    }

    @Override
    public void onAddExpressBillError(Object code, String msg) {
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null.
        ToastUtil.showToast(this, "" + msg);
    }
}
