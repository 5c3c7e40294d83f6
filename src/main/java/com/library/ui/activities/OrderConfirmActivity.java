/*
 * Runs the order confirmation screen. It loads the buyer's address, asks the presenter to settle
 * the chosen SKU lines into per-seller orders, and shows the result as a mixed list of address,
 * shop title, SKU, order summary, separator and totals rows. Settlement and submission each run
 * either in one call or as an access-token polling loop, chosen by the buyer configuration;
 * polling steps are queued on a main-looper handler one second apart and bounded by a millisecond
 * budget. Coupon, logistics and price-raise changes edit shared request state (coupon apply list,
 * logistics list, params list) and then settle again. A successful submit opens the payment screen
 * and finishes this one, while bonded orders first go to a customs-information screen.
 */
package com.library.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.R;
import com.library.ui.adapter.OrderAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.CommonBottomBean;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponMultBean;
import com.library.ui.bean.SpecificLogisticsCompanyBean;
import com.library.ui.bean.confirmorder.BuyerOrderAsync;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmCouponBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmMangerBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.confirmorder.OrderConfirmSkuListBean;
import com.library.ui.bean.confirmorder.OrderConfirmStatisticsBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.confirmorder.submitorder.OrderListBean;
import com.library.ui.bean.confirmorder.submitorder.SubmitOrderSuccessBean;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemSplitTipBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.databinding.ActivityOrderConfirmBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.mvvm_presenter.OrderConfirmPresenter;
import com.library.ui.mvvm_view.OrderConfirmUiView;
import com.library.ui.popupwindow.CommonBottomPopupView;
import com.library.ui.utils.ReportDataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends BaseActivity<OrderConfirmUiView, OrderConfirmPresenter, ActivityOrderConfirmBinding> implements View.OnClickListener, OrderConfirmUiView, OnItemChildClickListener {
    /**
     * Holds the rows that refreshSkuListUi rebuilds after each settlement; item child clicks on
     * them come back to onItemChildClick.
     */
    private OrderAdapter mOrderAdapter;
    /**
     * Backing list handed to the adapter, so adapter edits and this list are the same data.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Address from the last address query. onClick treats a missing name or phone as no address,
     * and requestConfirmData copies its fields into receiverInfoReqVo.
     */
    private OrderConfirmAddressBean mOrderConfirmAddressBean;
    /**
     * Per-seller coupon choices from the last settlement that returned any; a later settlement
     * with none leaves it unchanged. requestConfirmData edits the tapped seller's entry in place,
     * and both submit paths send every entry back.
     */
    private List<SellerCouponApply> mCouponApplyList;
    /**
     * Summary row whose coupon area was tapped last; onCouponMultSuccess reads its applied coupon
     * to decide whether to pre-check one.
     */
    private OrderConfirmListBean mListBean;
    /**
     * Seller of the tapped summary row, stored as a string built with "" + id, so a null id
     * becomes "null"; requestConfirmData uses it to pick the coupon entry to rewrite.
     */
    private String mSellerId;
    /**
     * Code of the coupon already applied to the tapped row, used to pre-check it in the dialog; it
     * is only overwritten when the tapped row has a non-empty code.
     */
    private String mCouponCode;
    /**
     * Address id, set by a successful address query that has a name or phone, or by the result of
     * an address screen. It is sent with the address query and settlement, and decides between the
     * address list and add screens.
     */
    private String mAddressId;
    /**
     * Product description from the launch extras, used only in the page-view report.
     */
    private String products;
    /**
     * Remark from the mapData launch extra; refreshSkuListUi copies it onto every summary row when
     * it is non-empty.
     */
    private String buyerRemark;
    /**
     * SKU lines sent as orderSettleItemSkuList. They come from the launch extras first and are
     * rebuilt from each settlement; raise and logistics changes edit entries in place before
     * settling again.
     */
    private ArrayList<OrderConfirmParamsBean> paramsList;
    /**
     * One map per settled order, pairing virtualOrderNo with a logistics company code.
     * refreshSkuListUi rebuilds it, the logistics picker edits it, and settlement sends it once it
     * exists.
     */
    private List<Map<String, String>> logisticsCompanyReqList;
    /**
     * Extra map from launch, passed through as orderSettlementExtend on settlement and as
     * orderExtendMap on submit.
     */
    private HashMap orderSettlementExtend;
    /**
     * Holds the launch extras at first; submitOrder later replaces it with the bundle for the
     * customs screen.
     */
    private Bundle bundle = new Bundle();
    /**
     * Sent as "from" in every settlement and submit body; the value PDP also selects goodsDetails
     * as the page-view referrer.
     */
    private String mFromSource = "";//下单来源
    /**
     * Created once at the end of initView and reused for every coupon tap.
     */
    private XYCouponDialog mCouponDialog;
    /**
     * Recomputed through getIsBondedOrder on each settlement; when true, submitOrder goes through
     * the customs screen and the totals row gets tax and income figures.
     */
    private boolean isBondedOrder = false;
    /**
     * True when the tapped row's coupon count view was GONE; if the coupon list request then
     * fails, settlement is run again.
     */
    private boolean focusCouponVShow;
    /**
     * Limits the coupon match toast to the first settlement response shown.
     */
    private boolean isFirstCoupon = true;
    /**
     * Last settlement result. Null means no settlement yet, or one dropped after certain error
     * codes; in that case the submit button settles again instead of submitting.
     */
    private OrderConfirmMangerBean mOrderConfirmMangerBean;

    @Override
    public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // On recreation only the source string is read from the saved state; the launch extras are
        // not read again, so paramsList stays null until a settlement rebuilds it.
        if (null != savedInstanceState) {
            mFromSource = savedInstanceState.getString("PARAM_SOURCE");
        } else {
            // First launch can carry parameters two ways: plain extras, and a mapData map read
            // afterwards.
            if (null != getIntent() && null != getIntent().getExtras()) {
                bundle = getIntent().getExtras();
                paramsList = bundle.getParcelableArrayList("PARAM_LIST");
                mFromSource = bundle.getString("PARAM_SOURCE", "");
                products = bundle.getString("products");
                orderSettlementExtend = (HashMap) bundle.getSerializable("orderSettlementExtend");
            }

            Intent intent = getIntent();
            // mapData, when present, overrides source and SKU list from the plain extras. It
            // expects the request map nested under the key params; the extend map and remark are
            // taken only when their keys exist.
            Map mapData = (Map) intent.getSerializableExtra("mapData");
            if (null != mapData) {
                Map requestBodyMap = (Map) mapData.get("params");
                mFromSource = (String) requestBodyMap.get("from");
                paramsList = (ArrayList<OrderConfirmParamsBean>) requestBodyMap.get("orderSettleItemSkuList");
                if (requestBodyMap.containsKey("orderSettlementExtend")) {
                    orderSettlementExtend = (HashMap) requestBodyMap.get("orderSettlementExtend");
                }
                if (requestBodyMap.containsKey("buyerRemark")) {
                    buyerRemark = (String) requestBodyMap.get("buyerRemark");
                }
            }
        }
        // The handler is created before any request whose callbacks queue polls, and the adapter
        // before the address callback writes row 0.
        initHandler();
        initToolBar();
        initWidget();
        initAdapter();

        // Chooses async mode once from the global buyer config; with no config the synchronous
        // paths stay in use.
        BuyerConfigRes buyerConfigRes = BaseAppLoader.getInstance().buyerConfigRes;
        if (buyerConfigRes != null) {
            asyncOrder = buyerConfigRes.isAsyncOrder();
        }

        // Starts the load chain: address query, then onBuyerOrderAddressSuccess, then
        // requestConfirmData(null), then a settlement callback, then refreshSkuListUi.
        requestUserAddressData();
        BaseAppLoader.getInstance().setReferUrl("orderConfirm");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "确认订单");
        // products is added only when non-empty. The referrer is goodsDetails for source PDP and
        // purchaseCart for any other source, including an empty one.
        if (!TextUtils.isEmpty(products)) {
            jsonObject.addProperty("products", products);
        }
        //确认订单
        ReportDataUtil.reportPageView("orderConfirm", "8..",
                "PDP".equals(mFromSource) ? "goodsDetails" : "purchaseCart", jsonObject);
        initCouponDialog();
    }

    private void initHandler() {
        // Bound to the main looper so queued steps run on the UI thread. Both polling loops and
        // the debounced re-settle share it, and each scheduler first removes all pending messages,
        // so at most one queued step exists at a time.
        mDGHandler = new MyHandler(getMainLooper());
    }

    private void initCouponDialog() {
        // The dialog's own item clicks are routed here instead of to the list adapter.
        mCouponDialog = new XYCouponDialog(this, true);
        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View view, CouponBean couponBean, int position) {
                // Only the check icon applies a choice. The dialog closes and settlement runs with
                // that coupon; its checked state decides whether the current seller's entry is
                // applied or released.
                if (view.getId() == R.id.cou_check_iv) {
                    mCouponDialog.dismiss();
                    requestConfirmData(couponBean);
                }
            }
        });
    }

    //初始化ToolBar
    private void initToolBar() {
        // Centers the title on the toolbar and clears its background colour.
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.order_confirm_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        // Submit taps go to onClick.
        getViewDataBinding().submitOrder.setOnClickListener(this);
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerViewLayout.recyclerView);
        // The adapter shares dataList and is told it renders the confirm-order screen.
        mOrderAdapter = new OrderAdapter(dataList, 1);
        mOrderAdapter.setActivityType("ADDRESS_TYPE_CONFIRM_ORDER");
        getViewDataBinding().recyclerViewLayout.recyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 按钮设置背景
     */
    private void setBtnStyle(boolean isChoose) {
        // Puts the submit button into its enabled state: blue rounded background, white text,
        // clickable.
        getViewDataBinding().submitOrder.setBackgroundResource(R.drawable.common_bg_radius_6_blue);
        getViewDataBinding().submitOrder.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        getViewDataBinding().submitOrder.setClickable(true);
        getViewDataBinding().submitOrder.setEnabled(true);
    }

    private void startJumpAddress(String type) {
        // Reports an add-address click for every call, including a jump to the address list.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "添加收货地址");
        //添加收货地址
        ReportDataUtil.reportClick("orderConfirm", "8.a.1", jsonObject);

        Bundle bundle = new Bundle();
        // Both routes start for request code 200, so onActivityResult reloads the address from the
        // returned PARAM_ID. An empty or unknown type only sends the report.
        if (!StringUtils.isEmpty(type)) {
            switch (type) {
                case "ADDRESS_TYPE_LIST":
                    bundle.putString("PARAM_TYPE", type);
                    ARouterUtils.build(mActivity, "/AddressManage/activities/AddressManageActivity", bundle, 200);
                    break;
                case "ADDRESS_TYPE_ADD":
                    // The edit screen gets a confirm-order type instead of the add type passed in.
                    bundle.putString("PARAM_TYPE", "ADDRESS_TYPE_CONFIRM_ORDER");
                    ARouterUtils.build(mActivity, "/AddressEdit/activities/AddressEditActivity", bundle, 200);
                    break;
            }
        }
    }


    /**
     * 提交订单
     */
    private void requestSubmitOrderData() {
        // Builds the submit body from remarks, settled orders, order token, coupon choices,
        // platform and extend map, then sends it through the async or sync presenter call.
        showLoading();//显示loading
        TreeMap<String, Object> requestBodyMap = new TreeMap<>();
        List<String> remark = new ArrayList<>();
        //获取用户输入的..备注内容
        for (int i = 0; i < mOrderAdapter.getData().size() - 1; i++) {
            // Remarks come from rows of view type 5, the summary rows. The live EditText text
            // wins; when no bound view is found, the row bean's stored remark is used. The loop
            // stops one short because the last row is always the totals row.
            if (mOrderAdapter.getItemViewType(i) == 5) {
                View viewByPosition = mOrderAdapter.getViewByPosition(i, R.id.edit_remark);
                if (viewByPosition instanceof EditText) {
                    remark.add(((EditText) viewByPosition).getText().toString() + "");
                } else if (mOrderAdapter.getData().get(i) instanceof OrderConfirmListBean) {
                    remark.add(((OrderConfirmListBean) mOrderAdapter.getData().get(i)).buyerRemark);
                }
            }
        }

        requestBodyMap.put("from", mFromSource);
        //当前支付的商品信息
        if (null != mOrderConfirmMangerBean && null != mOrderConfirmMangerBean.getOrderList()) {
            // Remarks match orders by position: refreshSkuListUi adds one summary row per order
            // with SKUs, in order, so the i-th remark belongs to the i-th order.
            for (int i = 0; i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                OrderConfirmListBean orderConfirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);
                // An order without a matching remark keeps the remark it already had.
                if (remark.size() - 1 >= i) {
                    orderConfirmListBean.buyerRemark = remark.get(i);
                }
                // The settled beans are edited in place: SKU lines are copied into
                // orderSettleItemSkuList and the receiver info into receiverInfoReqVo, the field
                // names the submit body carries.
                List<OrderConfirmSkuListBean> orderSettleItemSkuList = new ArrayList<>();
                if (orderConfirmListBean != null && orderConfirmListBean.getOrderSkuList() != null) {
                    orderSettleItemSkuList.addAll(orderConfirmListBean.getOrderSkuList());
                }
                orderConfirmListBean.orderSettleItemSkuList = orderSettleItemSkuList;
                orderConfirmListBean.receiverInfoReqVo = orderConfirmListBean.receiverInfoVo;
            }
            requestBodyMap.put("orderList", mOrderConfirmMangerBean.getOrderList());
        }
        // The token is sent only when non-empty.
        if (null != mOrderConfirmMangerBean && !StringUtils.isEmpty(mOrderConfirmMangerBean.getOrderToken())) {
            requestBodyMap.put("orderToken", mOrderConfirmMangerBean.getOrderToken());
        }
        ArrayList<TreeMap<String, Object>> infoArrayList = new ArrayList<>();
        if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
            for (int i = 0; i < mCouponApplyList.size(); i++) {
                SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                TreeMap<String, Object> infoMap = new TreeMap<>();
                // applyType 1 is sent as 2 and any other value unchanged, so entries 1, 2, 3 go
                // out as 2, 2, 3.
                infoMap.put("applyType", sellerCouponApply.getApplyType() == 1 ? 2 : sellerCouponApply.getApplyType());
                infoMap.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                infoMap.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                infoMap.put("scopeId", sellerCouponApply.getScopeId());
                infoArrayList.add(infoMap);
            }
        }
        // couponApplyInfo is always sent, with an empty sellerCouponApply list when there are no
        // coupon entries.
        TreeMap<String, Object> infoMap = new TreeMap<>();
        infoMap.put("sellerCouponApply", infoArrayList);
        requestBodyMap.put("couponApplyInfo", infoMap);
        requestBodyMap.put("platformSource", "Android");
        if (orderSettlementExtend != null) {
            requestBodyMap.put("orderExtendMap", orderSettlementExtend);
        }

        // Async mode gets a token through submitOrderAsync and polls; sync mode answers through
        // onSubmitOrderSuccess or onSubmitOrderError.
        if (asyncOrder) {
            //异步提交、轮询等待
            getMVVMPresenter().requestSubmitOrderAsync(requestBodyMap);
        } else {
            getMVVMPresenter().requestSubmitOrder(requestBodyMap);
        }
        // Disabled after dispatch. onSubmitOrderError and the fatal-code branch of
        // onSubmitOrderAsyncError turn it back on; success finishes the screen.
        getViewDataBinding().submitOrder.setEnabled(false);
    }

    private TreeMap<String, Object> getRequestSubmitOrderMap() {
        // Builds the same submit body for the customs screen, plus orderAmount. submitOrder only
        // reaches here with a settlement result, because onClick settles first when it is null.
        TreeMap<String, Object> requestBodyMap = new TreeMap<>();
        List<String> remark = new ArrayList();
        //获取自定义View的内容
        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
            // Summary rows are found here by item type over every row, instead of by view type as
            // in requestSubmitOrderData.
            if (mOrderAdapter.getData().get(i).getItemType() == OrderAdapter.ITEM_TYPE_GOODS_INFO_ITEM) {
                View viewByPosition = mOrderAdapter.getViewByPosition(i, R.id.edit_remark);
                if (viewByPosition instanceof EditText) {
                    remark.add(((EditText) viewByPosition).getText().toString() + "");
                } else if (mOrderAdapter.getData().get(i) instanceof OrderConfirmListBean) {
                    remark.add(((OrderConfirmListBean) mOrderAdapter.getData().get(i)).buyerRemark);
                }
            }
        }
        requestBodyMap.put("from", mFromSource);
        //当前支付的商品信息
        if (null != mOrderConfirmMangerBean.getOrderList()) {
            for (int i = 0; i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                OrderConfirmListBean orderConfirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);
                if (remark.size() - 1 >= i) {
                    orderConfirmListBean.buyerRemark = remark.get(i);
                }
                List<OrderConfirmSkuListBean> orderSettleItemSkuList = new ArrayList<>();
                if (orderConfirmListBean != null && orderConfirmListBean.getOrderSkuList() != null) {
                    orderSettleItemSkuList.addAll(orderConfirmListBean.getOrderSkuList());
                }
                orderConfirmListBean.orderSettleItemSkuList = orderSettleItemSkuList;
                orderConfirmListBean.receiverInfoReqVo = orderConfirmListBean.receiverInfoVo;
            }
            requestBodyMap.put("orderList", mOrderConfirmMangerBean.getOrderList());
        }

        if (!StringUtils.isEmpty(mOrderConfirmMangerBean.getOrderToken())) {
            requestBodyMap.put("orderToken", mOrderConfirmMangerBean.getOrderToken());
        }
        ArrayList<TreeMap<String, Object>> infoArrayList = new ArrayList<>();
        if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
            for (int i = 0; i < mCouponApplyList.size(); i++) {
                SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                TreeMap<String, Object> infoMap = new TreeMap<>();
                infoMap.put("applyType", sellerCouponApply.getApplyType() == 1 ? 2 : sellerCouponApply.getApplyType());
                infoMap.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                infoMap.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                infoMap.put("scopeId", sellerCouponApply.getScopeId());
                infoArrayList.add(infoMap);
            }
        }
        // orderAmount is the settled payable amount, passed on as the server's string.
        String payableAmount = mOrderConfirmMangerBean.payableAmount;
        TreeMap<String, Object> infoMap = new TreeMap<>();
        infoMap.put("sellerCouponApply", infoArrayList);
        requestBodyMap.put("couponApplyInfo", infoMap);
        requestBodyMap.put("platformSource", "Android");
        requestBodyMap.put("orderAmount", payableAmount);
        if (orderSettlementExtend != null) {
            requestBodyMap.put("orderExtendMap", orderSettlementExtend);
        }

        // The map travels to the customs screen as a Serializable in its bundle.
        return requestBodyMap;
    }

    private void requestConfirmData(CouponBean couponBean) {
        // Builds and sends one settlement request from the current SKU lines, logistics choices,
        // address and, when given, a coupon choice.
        showLoading(DialogType.NORMAL_LOADING);//显示loading
        TreeMap<String, Object> requestBodyMap = new TreeMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        requestBodyMap.put("from", mFromSource);
        // paramsList carries the latest raise amounts and the indexes refreshSkuListUi assigned.
        requestBodyMap.put("orderSettleItemSkuList", paramsList);
        if (orderSettlementExtend != null) {
            requestBodyMap.put("orderSettlementExtend", orderSettlementExtend);
        }
        // The logistics list only exists after the first settlement, so the first request carries
        // no logistics choice.
        if (null != logisticsCompanyReqList) {
            requestBodyMap.put("logisticsCompanyReqList", logisticsCompanyReqList);
        }
        //当前支付的地址信息
        if (mOrderConfirmAddressBean != null) {
            // Address fields go out only after an address query has stored a bean; otherwise
            // receiverInfoReqVo is an empty map.
            paramsMap.put("addressId", mAddressId);
            paramsMap.put("area", mOrderConfirmAddressBean.getArea());
            paramsMap.put("areaId", mOrderConfirmAddressBean.getAreaId());
            paramsMap.put("city", mOrderConfirmAddressBean.getCity());
            paramsMap.put("cityId", mOrderConfirmAddressBean.getCityId());
            paramsMap.put("detailAddress", mOrderConfirmAddressBean.getDetailAddress());
            paramsMap.put("province", mOrderConfirmAddressBean.getProvince());
            paramsMap.put("provinceId", mOrderConfirmAddressBean.getProvinceId());
            paramsMap.put("receiverMobile", mOrderConfirmAddressBean.getPhone());
            paramsMap.put("receiverName", mOrderConfirmAddressBean.getConsignee());
        }
        requestBodyMap.put("receiverInfoReqVo", paramsMap);
        // A null coupon, as sent after address, logistics, raise and retry triggers, leaves
        // couponApplyInfo out of the request.
        if (couponBean != null) {
            //优惠券配置
            ArrayList<TreeMap<String, Object>> infoArrayList = new ArrayList<>();
            if (mCouponApplyList != null && mCouponApplyList.size() > 0) {
                for (int i = 0; i < mCouponApplyList.size(); i++) {
                    SellerCouponApply sellerCouponApply = mCouponApplyList.get(i);
                    // Only the entry whose scopeId equals the tapped seller is rewritten: checked
                    // gives applyType 2, unchecked gives 3, plus the coupon's scope type and code.
                    // Other sellers pass through unchanged. Ids are compared as strings so numeric
                    // and text ids still match, and the edit stays in mCouponApplyList for a later
                    // submit.
                    if (!TextUtils.isEmpty(mSellerId) && ("" + mSellerId).equals("" + sellerCouponApply.getScopeId())) {
                        sellerCouponApply.setApplyType(couponBean.isChecked() ? 2 : 3);
                        sellerCouponApply.setCouponScopeType(couponBean.getCouponScopeType());
                        sellerCouponApply.setReceivedCouponCode(couponBean.getReceivedCouponCode());

                    }
                    TreeMap<String, Object> applyMap = new TreeMap<>();
                    applyMap.put("applyType", sellerCouponApply.getApplyType());
                    applyMap.put("couponScopeType", sellerCouponApply.getCouponScopeType());
                    applyMap.put("receivedCouponCode", sellerCouponApply.getReceivedCouponCode());
                    applyMap.put("scopeId", sellerCouponApply.getScopeId());
                    infoArrayList.add(applyMap);
                }
            }
            TreeMap<String, Object> infoMap = new TreeMap<>();
            infoMap.put("sellerCouponApply", infoArrayList);
            requestBodyMap.put("couponApplyInfo", infoMap);
        }
        if (asyncOrder) {
            // Resetting the budget to 0 lets buyerOrderAsync set a fresh polling budget from this
            // request's expTime.
            querySettleTotalExpTime = 0;
            //异步提交、轮询等待
            getMVVMPresenter().buyerOrderAsync(requestBodyMap);
        } else {
            //默认同步提交
            getMVVMPresenter().requestConfirmOrder(requestBodyMap);
        }
    }

    private void requestUserAddressData() {
        TreeMap<String, Object> requestBodyMap = new TreeMap<>();
        // addressId is included only when known; otherwise the address query goes out with an
        // empty body.
        if (!StringUtils.isEmpty(mAddressId)) {
            requestBodyMap.put("addressId", StringUtils.formatString(mAddressId, ""));
        }
        getMVVMPresenter().requestBuyerOrderAddress(requestBodyMap);
    }

    //没有收货地址时，添加地址提示
    private void initAddress() {
        // Prompt shown when there is no usable address. Confirm opens the add-address screen with
        // request code 200; cancel only closes.
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(mActivity, R.layout.popup_center_confirm);
        confirmPopupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff999999));
        confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, R.color.color_656EFE));
        confirmPopupView.setTitleContent("", "您还没有收货地址，请点击添加。", "");
        confirmPopupView.setCancelText("关闭");
        confirmPopupView.setConfirmText("添加");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startJumpAddress("ADDRESS_TYPE_ADD");
            }
        }, null);
        // Destroyed on dismiss, so each call builds a new popup.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(confirmPopupView).show();
    }

    /**
     * 输出确认订单列表
     */
    private void refreshSkuListUi(OrderConfirmMangerBean orderConfirmMangerBean) {
        // Rows are rebuilt in this order: split tip (optional), address, then for each order a
        // shop title (optional), its SKU rows, one summary row and a separator, and finally the
        // totals row.
        if (null != mOrderAdapter && mOrderAdapter.getData().size() > 0) {
            mOrderAdapter.getData().clear();
        }
        mOrderConfirmMangerBean = orderConfirmMangerBean;
        // The distribution flag is copied onto every SKU row below.
        Boolean getSupportSkuDistribute = orderConfirmMangerBean.getSupportSkuDistribute();
        String splitOrderBatchTips = orderConfirmMangerBean.getSplitOrderBatchTips();
        if (!TextUtils.isEmpty(splitOrderBatchTips)) {
            // Boolean.parseBoolean gives true only for "true" in any letter case, so "1" or "yes"
            // shows no split tip.
            boolean flag = Boolean.parseBoolean(splitOrderBatchTips);
            if (flag) {
                CommonOrderItemSplitTipBean splitTipBean = new CommonOrderItemSplitTipBean();
                splitTipBean.setItemType(OrderAdapter.ITEM_TYPE_SPLIT_TIP);
                mOrderAdapter.addData(splitTipBean);
            }
        }
        //收货地址
        if (mOrderConfirmAddressBean == null) {
            OrderConfirmAddressBean advanceOrderAddressBean = new OrderConfirmAddressBean();
            advanceOrderAddressBean.setItemType(OrderAdapter.ITEM_TYPE_ADDRESS);
            mOrderAdapter.addData(advanceOrderAddressBean);
        } else {
            mOrderConfirmAddressBean.setItemType(OrderAdapter.ITEM_TYPE_ADDRESS);
            mOrderAdapter.addData(mOrderConfirmAddressBean);
        }
        List<OrderConfirmListBean> orderList = orderConfirmMangerBean.getOrderList();
        // paramsList is rebuilt from the server's sku lines on every settlement, so the next
        // requestConfirmData sends exactly what was shown, with fresh index values. When it is
        // null, as after recreation, it is created here.
        if (null == paramsList) {
            paramsList = new ArrayList<>();
        }
        paramsList.clear();
        if (null != orderList && orderList.size() > 0) {
            // Rebuilt on each settlement from the company codes the server returned, one entry per
            // order.
            logisticsCompanyReqList = new ArrayList<>();
            int itemPosition = 0;
            for (int i = 0; i < orderList.size(); i++) {
                OrderConfirmListBean orderConfirmListBean = orderList.get(i);
                Map<String, String> logistMap = new HashMap<>();
                logistMap.put("logisticsCompanyCode", orderConfirmListBean.getLogisticsCompanyCode());
                logistMap.put("virtualOrderNo", orderConfirmListBean.getVirtualOrderNo());
                logisticsCompanyReqList.add(logistMap);

                //商品订单对象
                if (!StringUtils.isEmpty(orderConfirmListBean.getShopName()) || !StringUtils.isEmpty(orderConfirmListBean.getCompanyName())) {
                    CommonOrderItemTitleBean orderTitle = new CommonOrderItemTitleBean();
                    orderTitle.setItemType(OrderAdapter.ITEM_TYPE_SHOP_NAME);
                    if (!StringUtils.isEmpty(orderConfirmListBean.getShopName())) {
                        orderTitle.setShopName(orderConfirmListBean.getShopName());
                    } else {
                        orderTitle.setShopName(orderConfirmListBean.getCompanyName());
                    }
                    orderTitle.sellerId = orderConfirmListBean.sellerId;
                    orderTitle.setOrderStatus("订单 " + ++itemPosition);
                    mOrderAdapter.addData(orderTitle);
                }
                List<OrderConfirmSkuListBean> orderSkuList = orderConfirmListBean.getOrderSkuList();
                for (OrderConfirmSkuListBean bean : orderSkuList) {
                    // Current time in ms plus a random 0 to 999, e.g. T + 412. The same value goes
                    // on the SKU row and its params entry, so CONFIRM_ORDER_UPDATE can tell
                    // repeated SKU lines apart.
                    long index = System.currentTimeMillis() + new Random().nextInt(1000);
                    bean.setIndex(index);
                    bean.setSupportSkuDistribute(getSupportSkuDistribute);//是否支持按需分销
                    String cusRaisePayAmount = bean.getCusRaisePayAmount();

                    // Each params entry mirrors the SKU fields the next settlement needs,
                    // including the raised customer price and batch number.
                    OrderConfirmParamsBean paramsBean = new OrderConfirmParamsBean();
                    paramsBean.setItemId(bean.getItemId());
                    paramsBean.setCusRaisePayAmount(cusRaisePayAmount);
                    paramsBean.setQuantity(bean.getQuantity());
                    paramsBean.setSkuId(bean.getSkuId());
                    paramsBean.setIndex(index);
                    paramsBean.setVirtualOrderNo(bean.getVirtualOrderNo());
                    paramsBean.setId(bean.getId());
                    paramsBean.setSkuBatchNo(bean.getSkuBatchNo());
                    paramsList.add(paramsBean);
                }
                mOrderAdapter.addData(orderSkuList);

                int size = orderConfirmListBean.getOrderSkuList().size();
                // Only the last index does any work, so each order with SKUs gets exactly one
                // summary row and one separator, while an order with no SKUs gets neither. The
                // order type is taken from the last SKU.
                for (int index = 0; index < size; index++) {
                    //处理运费 、佣金、优惠折扣、保税备注信息
                    if (index == size - 1) {
                        // The summary row is a new bean copied from the order, not the order bean
                        // itself, so remarks typed into it reach submit only through the row scan
                        // in the submit builders.
                        OrderConfirmListBean bean = new OrderConfirmListBean();
                        bean.setItemType(OrderAdapter.ITEM_TYPE_GOODS_INFO_ITEM);
                        bean.setVirtualOrderNo(orderConfirmListBean.getVirtualOrderNo());
                        bean.setShopName(orderConfirmListBean.getShopName());
                        bean.setCompanyName(orderConfirmListBean.getCompanyName());
                        bean.setTaxFee(orderConfirmListBean.getTaxFee());
                        bean.setPayableAmount(orderConfirmListBean.getPayableAmount());
                        bean.setShippingFee(orderConfirmListBean.getShippingFee());
                        bean.setOrderAmount(orderConfirmListBean.getOrderAmount());
                        bean.setOrderSkuList(orderConfirmListBean.getOrderSkuList());
                        //优惠券
                        bean.orderCoupon = orderConfirmListBean.orderCoupon;
                        //商家 ID
                        bean.sellerId = orderConfirmListBean.sellerId;
                        //物流公司名称
                        bean.setLogisticsCompanyName(orderConfirmListBean.getLogisticsCompanyName());
                        bean.setLogisticsCompanyCode(orderConfirmListBean.getLogisticsCompanyCode());
                        bean.setSpecificLogisticsCompanyList(orderConfirmListBean.getSpecificLogisticsCompanyList());
                        //订单类型
                        bean.setOrderType(orderConfirmListBean.getOrderSkuList().get(index).getOrderType());
                        // The launch remark overrides any remark the server returned for every
                        // order.
                        if (!TextUtils.isEmpty(buyerRemark)) {
                            bean.setBuyerRemark(buyerRemark);
                        }
                        mOrderAdapter.addData(bean);
                        BaseLineBean baseLineBean = new BaseLineBean();
                        // The separator keeps the seller id of its order.
                        baseLineBean.sellerId = orderConfirmListBean.sellerId;
                        baseLineBean.setItemType(OrderAdapter.ITEM_TYPE_LINE_ITEM);
                        mOrderAdapter.addData(baseLineBean);
                    }
                }
            }
        }

        // An empty payable amount is shown as 0.
        String payableAmount = !TextUtils.isEmpty(orderConfirmMangerBean.payableAmount) ? orderConfirmMangerBean.payableAmount : "0";
        getViewDataBinding().goodsTotalPayPrice.setAmount(Float.parseFloat(payableAmount));

        //总支付
        OrderConfirmStatisticsBean orderConfirmStatisticsBean = new OrderConfirmStatisticsBean();
        orderConfirmStatisticsBean.setItemType(OrderAdapter.ITEM_TYPE_CENSUS);
        String afterTaxGoodsAmount = orderConfirmMangerBean.getAfterTaxGoodsAmount();
        String goodsAmount = orderConfirmMangerBean.getGoodsAmount();
        orderConfirmStatisticsBean.setAfterTaxGoodsAmount(afterTaxGoodsAmount);
        orderConfirmStatisticsBean.setGoodsAmount(goodsAmount);
        // The count is wrapped for display, e.g. 3 becomes " (共3件)".
        orderConfirmStatisticsBean.setGoodsTotalCount(" (共" + orderConfirmMangerBean.getGoodsTotalCount() + "件)");
        orderConfirmStatisticsBean.setShippingFee(orderConfirmMangerBean.getShippingFee());

        OrderConfirmCouponBean couponApplyInfo = orderConfirmMangerBean.couponApplyInfo;
        if (couponApplyInfo != null && couponApplyInfo.getSellerCouponApply() != null &&
                couponApplyInfo.getSellerCouponApply().size() > 0) {
            // Sums amounts of entries whose applyType is not 3: entries (2, 10.0), (3, 5.0), (2,
            // 2.5) give 12.5. The coupon amount is set only when the list is non-empty.
            double couponPrice = 0;
            for (int i = 0; i < orderConfirmMangerBean.couponApplyInfo.getSellerCouponApply().size(); i++) {
                SellerCouponApply couponApply = orderConfirmMangerBean.couponApplyInfo.getSellerCouponApply().get(i);
                if (null != couponApply && !(couponApply.getApplyType() == 3)) {
                    couponPrice += couponApply.getCouponAmount();
                }
            }
            orderConfirmStatisticsBean.setCouponAmount(couponPrice);
        }
        //保税订单处理
        isBondedOrder = getIsBondedOrder();
        if (isBondedOrder) {
            String taxFee = orderConfirmMangerBean.getTaxFee();
            String incomeAmount = orderConfirmMangerBean.incomeAmount;
            orderConfirmStatisticsBean.setTaxFee(taxFee);
            orderConfirmStatisticsBean.setIncomeAmount(incomeAmount);
        }
        // The totals row is added last; requestSubmitOrderData's remark loop depends on that to
        // skip it.
        mOrderAdapter.addData(orderConfirmStatisticsBean);
    }

    private boolean getIsBondedOrder() {
        // Scans SKU rows and stops at the first with orderType "1" or "2", which marks the order
        // as bonded; the result is kept in isBondedOrder and returned.
        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
            if (mOrderAdapter.getData().get(i).getItemType() == OrderAdapter.ITEM_TYPE_GOODS_ITEM) {
                if (mOrderAdapter.getData().get(i) instanceof OrderConfirmSkuListBean) {
                    String orderType = ((OrderConfirmSkuListBean) mOrderAdapter.getData().get(i)).getOrderType();
                    if ("2".equals(orderType) || "1".equals(orderType)) {
                        isBondedOrder = true;
                        break;
                    }
                }
            }
        }
        return isBondedOrder;
    }

    @Override
    public void onClick(View v) {
        // An address with an empty name or phone brings up the add-address prompt. With no
        // settlement result, a tap only settles again. Otherwise it submits and then reports the
        // click, even when submitOrder returns early.
        if (v.getId() == R.id.submit_order) {
            if (null != mOrderConfirmAddressBean) {
                String consignee = mOrderConfirmAddressBean.getConsignee();
                String phone = mOrderConfirmAddressBean.getPhone();
                if (StringUtils.isEmpty(consignee) || StringUtils.isEmpty(phone)) {
                    initAddress();
                    return;
                }
                if (mOrderConfirmMangerBean == null) {
                    requestConfirmData(null);
                    return;
                }
                //直接提交↓
                submitOrder();
                //数据上报
                reportOrderConfirmClick();
            } else {
                initAddress();
            }
        }
    }

    private void submitOrder() {
        // Proceeds only when isDelayClick() returns true.
        if (isDelayClick()) {
            //保税订单需先填写清关信息
            if (isBondedOrder) {
                // Any bonded SKU with a raised customer price above 5000 blocks submission with a
                // toast: "5000" passes, "5000.01" blocks. An empty price is not checked.
                if (mOrderConfirmMangerBean.getOrderList() != null && mOrderConfirmMangerBean.getOrderList().size() > 0) {
                    for (int i = 0; i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                        OrderConfirmListBean orderConfirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);
                        for (int j = 0; j < orderConfirmListBean.getOrderSkuList().size(); j++) {
                            OrderConfirmSkuListBean orderSkuListBean = orderConfirmListBean.getOrderSkuList().get(j);
                            if (orderSkuListBean != null && ("2".equals(orderSkuListBean.getOrderType())
                                    || "1".equals(orderSkuListBean.getOrderType()))) {
                                String amount = orderSkuListBean.getCusRaisePayAmount();
                                if (!TextUtils.isEmpty(amount) && (Float.parseFloat(amount) > 5000f)) {
                                    showToast("客户支付价应低于5000元");
                                    return;
                                }
                            }
                        }
                    }
                }
                // Bonded orders are not submitted here; the body, the consignee name and PAGE_FROM
                // go to the customs screen.
                TreeMap<String, Object> requestBodyMap = getRequestSubmitOrderMap();
                String consignee = mOrderConfirmAddressBean.getConsignee();
                bundle = new Bundle();
                bundle.putString("PARAM_STRING", consignee);//用户名
                bundle.putSerializable("PARAM_ID", requestBodyMap);
                bundle.putString("PAGE_FROM", "orderConfirm");
                startActivity(CustomsInformationActivity.class, bundle);
            } else {
                requestSubmitOrderData();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on view type: 2 tax tip, 7 address row, 5 order summary row.
        int viewId = view.getId();
        switch (adapter.getItemViewType(position)) {
            case 2:  //税费说明
                if (viewId == R.id.tv_tax_tip) {
                    // Single-button dialog, since the last argument hides the cancel button.
                    new XPopup.Builder(this).isDestroyOnDismiss(true)
                            .isViewMode(true)
                            .asConfirm(getResources().getString(R.string.verify_title_tips),
                                    getString(R.string.tax_tip),
                                    null,
                                    getResources().getString(R.string.text_know)
                                    , null, null, true)
                            .show();
                }
                break;
            case 7:    //跳转地址管理界面
                if (viewId == R.id.rl_address_layout) {
                    // With a known address id the list screen opens; otherwise the add screen
                    // opens.
                    if (!StringUtils.isEmpty(mAddressId)) {
                        startJumpAddress("ADDRESS_TYPE_LIST");
                    } else {
                        startJumpAddress("ADDRESS_TYPE_ADD");
                    }
                }
                break;
            case 5:
                if (adapter.getData().get(position) instanceof OrderConfirmListBean) {
                    OrderConfirmListBean orderConfirmBean = (OrderConfirmListBean) adapter.getData().get(position);
                    // The goods list opens the child screen with source "1"; the logistics view
                    // falls back to it with source "2".
                    if (viewId == R.id.rl_tax_item) { //跳转商品清单
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("PARAM_BEAN", orderConfirmBean);
                        bundle.putString("PARAM_SOURCE", "1");
                        startActivity(OrderConfirmChildActivity.class, bundle);
                    } else if (viewId == R.id.rl_delivery_layout) {
                        //物流公司选择功能
                        String logisticsCompanyCode = orderConfirmBean.getLogisticsCompanyCode();
                        String virtualOrderNo = orderConfirmBean.getVirtualOrderNo();
                        List<SpecificLogisticsCompanyBean> specificLogisticsCompanyList = orderConfirmBean.getSpecificLogisticsCompanyList();
                        // With no current code or no candidate list, the child screen handles the
                        // choice; otherwise the picker opens here with the current code checked.
                        if (TextUtils.isEmpty(logisticsCompanyCode) || specificLogisticsCompanyList == null || specificLogisticsCompanyList.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("PARAM_BEAN", orderConfirmBean);
                            bundle.putString("PARAM_SOURCE", "2");
                            startActivity(OrderConfirmChildActivity.class, bundle);
                            return;
                        }
                        showLogisticsPop(specificLogisticsCompanyList, logisticsCompanyCode, virtualOrderNo);
                    } else if (viewId == R.id.ll_coupon_layout) {
                        // Collects every SKU of the tapped seller across all settled orders;
                        // skuCode is always sent as 0.
                        TreeMap<String, Object> requestBodyMap = new TreeMap<>();
                        ArrayList<Object> skuList = new ArrayList<>();
                        if (mOrderConfirmMangerBean != null && mOrderConfirmMangerBean.getOrderList() != null
                                && mOrderConfirmMangerBean.getOrderList().size() > 0) {
                            for (int i = 0; i < mOrderConfirmMangerBean.getOrderList().size(); i++) {
                                OrderConfirmListBean confirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);
                                if (confirmListBean != null && confirmListBean.getOrderSkuList() != null && confirmListBean.getOrderSkuList().size() > 0) {
                                    for (OrderConfirmSkuListBean skuListBean : confirmListBean.getOrderSkuList()) {
                                        // Seller ids are compared as strings, so numeric and text
                                        // ids still match.
                                        if (("" + skuListBean.getSellerId()).equals("" + orderConfirmBean.sellerId)) {
                                            JsonObject skuMap = new JsonObject();
                                            skuMap.addProperty("itemId", skuListBean.getItemId());
                                            skuMap.addProperty("sellerId", skuListBean.getSellerId());
                                            skuMap.addProperty("skuCode", 0);
                                            skuMap.addProperty("skuId", skuListBean.getSkuId());
                                            skuMap.addProperty("buyNum", skuListBean.getQuantity());
                                            skuList.add(skuMap);
                                        }
                                    }
                                }
                            }
                        }
                        // Keeps the previous code when this row has no applied coupon.
                        if (orderConfirmBean.orderCoupon != null && !TextUtils.isEmpty(orderConfirmBean.orderCoupon.getReceivedCouponCode())) {
                            mCouponCode = orderConfirmBean.orderCoupon.getReceivedCouponCode();
                        }
                        mSellerId = "" + orderConfirmBean.sellerId;
                        mListBean = orderConfirmBean;
                        requestBodyMap.put("skuList", skuList);
                        // Looks up the count view inside the tapped view and records whether it
                        // was GONE, for onCouponMultFailed.
                        View couVThreeView = view.findViewById(R.id.coupon_count_tv);
                        focusCouponVShow = couVThreeView.getVisibility() == View.GONE;
                        requestMultCouponList(requestBodyMap);
                    }
                }
                break;
        }
    }

    @Override
    public void onBuyerOrderAddressSuccess(OrderConfirmAddressBean orderConfirmAddressBean) {
        // Stores the new address. mAddressId changes only when the name or phone is present; the
        // button is styled the same in every branch.
        mOrderConfirmAddressBean = orderConfirmAddressBean;
        //地址判空
        if (mOrderConfirmAddressBean != null) {
            String consignee = orderConfirmAddressBean.getConsignee();
            String phone = orderConfirmAddressBean.getPhone();
            //用户名和电话 同时为空
            if (StringUtils.isEmpty(consignee) && StringUtils.isEmpty(phone)) {
                setBtnStyle(false);
            } else {
                mAddressId = orderConfirmAddressBean.getAddressId();
                setBtnStyle(true);
            }
        } else {
            setBtnStyle(false);
        }
        // From here on the field is never null, so onClick relies on the name and phone check to
        // detect a missing address.
        if (mOrderConfirmAddressBean == null) {
            mOrderConfirmAddressBean = new OrderConfirmAddressBean();
        }
        mOrderConfirmAddressBean.setItemType(OrderAdapter.ITEM_TYPE_ADDRESS);
        List<MultiItemEntity> data = mOrderAdapter.getData();
        if (data == null || data.isEmpty()) {
            mOrderAdapter.addData(mOrderConfirmAddressBean);
        } else {
            // A non-empty list gets its first row replaced; an empty list gets the address as its
            // first row.
            mOrderAdapter.setData(0, mOrderConfirmAddressBean);
        }
        // Every successful address load settles again without a coupon choice.
        requestConfirmData(null);
    }


    @Override
    public void onBuyerOrderAddressError(Object code, String desc) {
        // An address error only shows a toast; no settlement follows.
        ToastHelper.showMsglong(mActivity, desc);
    }

    //确定 订单确认接口
    @Override
    public void onConfirmOrderSuccess(OrderConfirmMangerBean orderConfirmMangerBean) {
        // Sync settlement result; the async result arrives in orderOrderConfirmAsyncSuccess and
        // goes through the same update.
        hideLoading();
        updateOrderConfirmManagerUi(orderConfirmMangerBean);
    }

    @Override
    public void onConfirmOrderError(Object code, String desc) {
        // For these two codes the cached result is dropped, so the next submit tap settles again
        // before submitting.
        if ("301017".equals(code) || "SYS50002".equals(code)) {
            mOrderConfirmMangerBean = null;
        }
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }


    //异步确认订单参数
    private boolean asyncOrder = false;
    //确认订单用的时间
    private long querySettleTotalExpTime = 0; //轮询结算结果总时

    @Override
    public void buyerOrderAsync(BuyerOrderAsync tempBean) {
        // First reply of async settlement, carrying a token and expTime. The budget is set only
        // while 0 and capped at 30000 ms: 45000 gives 30000, 12000 stays 12000. The first result
        // query goes out at once.
        String accessToken = tempBean.getAccessToken();
        long expTime = tempBean.getExpTime();
        if (querySettleTotalExpTime == 0) {
            querySettleTotalExpTime = expTime;
            if (expTime > 30 * 1000) {
                querySettleTotalExpTime = 30 * 1000;
            }
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", accessToken);
        getMVVMPresenter().requestOrderOrderConfirmAsync(map, accessToken, expTime);
    }

    @Override
    public void buyerOrderAsyncError(Object code, String desc) {
        // A failed async start is final: loading hides and a toast shows, with no retry.
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void orderOrderConfirmAsyncSuccess(OrderConfirmMangerBean orderMangerBean) {
        // A completed settlement poll goes through the same update as the sync path.
        hideLoading();
        updateOrderConfirmManagerUi(orderMangerBean);
    }

    private void updateOrderConfirmManagerUi(OrderConfirmMangerBean orderMangerBean) {
        // The stored coupon list is replaced only when the server returns a non-empty one.
        OrderConfirmCouponBean couponBean = orderMangerBean.couponApplyInfo;
        String couponMatchMsg = null;
        if (couponBean != null) {
            List<SellerCouponApply> sellerCouponApply = couponBean.getSellerCouponApply();
            if (sellerCouponApply != null && !sellerCouponApply.isEmpty()) {
                mCouponApplyList = sellerCouponApply;
            }
            couponMatchMsg = couponBean.getCouponMatchMsg();
        }
        // The server's coupon match message shows once, on the first result only.
        if (isFirstCoupon && !TextUtils.isEmpty(couponMatchMsg)) {
            showToast(couponMatchMsg);
        }
        // The list is rebuilt before the flag is cleared, so refreshSkuListUi still sees the
        // first-result state.
        refreshSkuListUi(orderMangerBean);
        isFirstCoupon = false;

    }

    @Override
    public void orderOrderConfirmAsyncError(Object code, String desc, String accessToken, long expTime) {
        // These codes end polling at once and drop the cached result; SYS50002 also posts event
        // code 1118549.
        if ("301017".equals(code) || "SYS50002".equals(code)) {
            mOrderConfirmMangerBean = null;
            hideLoading();
            ToastHelper.showMsglong(mActivity, desc);
            if ("SYS50002".equals(code)) {
                BaseEvent<String> orderEvent = new BaseEvent();
                orderEvent.setCode(1118549);
                EventBusUtils.sendEvent(orderEvent);
            }
            return;
        }
        // An error with no token, or with the budget spent, is final.
        if (!TextUtils.isEmpty(accessToken) && querySettleTotalExpTime > 0) {
            requestOrderOrderConfirmAsync(accessToken, expTime);
        } else {
            hideLoading();
            ToastHelper.showMsglong(mActivity, desc);
            // The screen closes 1500 ms after the toast.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }

    private void requestOrderOrderConfirmAsync(String accessToken, long expTime) {
        // No poll is queued once the screen is finishing or destroyed.
        if (isDestroyed() || isFinishing()) return;
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", accessToken);
        // Clears every pending message, including a queued re-settle or submit poll, so only this
        // newest step remains.
        mDGHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        // what 1 routes to the settlement poll in MyHandler; the token, body and expTime ride
        // along in the message bundle.
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellMap", map);
        bundle.putString("accessToken", accessToken);
        bundle.putLong("expTime", expTime);
        message.setData(bundle);
        mDGHandler.sendMessageDelayed(message, 1000);
        // Each rescheduled poll spends 1000 ms of the budget, and orderOrderConfirmAsyncError
        // keeps polling only while the budget is above 0. A 30000 ms budget therefore allows at most
        // 30 retries, one second apart.
        querySettleTotalExpTime = querySettleTotalExpTime - 1000L;
    }

    /**
     * Runs queued steps on the main looper: 1 polls settlement, 2 polls submit, 0 settles again.
     */
    private class MyHandler extends Handler {
        public MyHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Skips a step delivered while the screen is closing.
            if (OrderConfirmActivity.this.isDestroyed() || OrderConfirmActivity.this.isFinishing()) return;
            switch (msg.what) {
                case 1: //订单确认轮询
                    Bundle bundle = msg.getData();
                    TreeMap<String, Object> requestBodyMap = (TreeMap<String, Object>) bundle.getSerializable("sellMap");
                    String accessToken = bundle.getString("accessToken");
                    long expTime = bundle.getLong("expTime");

                    getMVVMPresenter().requestOrderOrderConfirmAsync(requestBodyMap, accessToken, expTime);
                    break;
                case 2: //提交订单轮询
                    Bundle b = msg.getData();
                    TreeMap<String, Object> reqMap = (TreeMap<String, Object>) b.getSerializable("sellMap");
                    String accTok = b.getString("accessToken");
                    long expT = b.getLong("expTime");

                    getMVVMPresenter().queryResultBySubmitAsync(reqMap, accTok, expT);
                    break;
                case 0: //重新请求确认订单数据
                    requestConfirmData(null);
                    break;
            }
        }
    }

    /**
     * Nulled in onDestroy after its queue is cleared.
     */
    private Handler mDGHandler;

    @Override
    public void submitOrderAsync(BuyerOrderAsync tempBean) {
        // First reply of async submit. The budget is set only while 0 and capped at 30000 ms; only
        // the fatal-code branch of onSubmitOrderAsyncError resets it, so a later resubmit starts a
        // fresh budget.
        String accessToken = tempBean.getAccessToken();
        long expTime = tempBean.getExpTime();
        if (submitTotalExpTime == 0) {
            submitTotalExpTime = expTime;
            if (expTime > 30 * 1000) {
                submitTotalExpTime = 30 * 1000;
            }
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", accessToken);
        // The first result query goes out at once; later ones are queued through
        // queryResultBySubmitAsync.
        getMVVMPresenter().queryResultBySubmitAsync(map, accessToken, expTime);
    }

    /**
     * Millisecond budget left for submit polling; each queued poll takes 1000.
     */
    private long submitTotalExpTime = 0;//提交订单异步用的时间

    @Override
    public void onSubmitOrderAsyncSuccess(SubmitOrderSuccessBean submitOrderSuccessBean) {
        // Payment parameters come from the first returned order, with type "0".
        hideLoading();
        if (submitOrderSuccessBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        PayParamsBean paramsBean = new PayParamsBean();
        paramsBean.setType("0");
        if (null != submitOrderSuccessBean.getOrderList() && submitOrderSuccessBean.getOrderList().size() > 0) {
            paramsBean.setOrderNo(submitOrderSuccessBean.getOrderList().get(0).getOrderNo());//订单号
            paramsBean.paymentNo = submitOrderSuccessBean.getOrderList().get(0).getPaymentNo(); //支付单号  用于返回 弹框对比
            paramsBean.setOrderId(submitOrderSuccessBean.getOrderList().get(0).getOrderId());
        }

        List<OrderListBean> orderList = submitOrderSuccessBean.getOrderList();
        int finalNum = 0;   //是否有跨境订单
        // Sets the QR flag when any SKU with orderType "1" or "2" appears in the first
        // min(returned, settled) orders. For example, with 2 returned and 3 settled, only the
        // first 2 settled orders are checked.
        if (orderList == null || mOrderConfirmMangerBean.getOrderList() == null || mOrderConfirmMangerBean.getOrderList().size() <= 0) {

        } else {
            outerLoop:
            for (int i = 0; i < orderList.size() && i < mOrderConfirmMangerBean.getOrderList().size(); i++) {

                OrderConfirmListBean orderConfirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);

                if (orderConfirmListBean != null && orderConfirmListBean.getOrderSkuList() != null && orderConfirmListBean.getOrderSkuList().size() > 0) {

                    for (int j = 0; j < orderConfirmListBean.getOrderSkuList().size(); j++) {
                        OrderConfirmSkuListBean skuList = orderConfirmListBean.getOrderSkuList().get(j);
                        if (skuList != null && ("2".equals(skuList.getOrderType()) || "1".equals(skuList.getOrderType()))) {
                            finalNum += 1; //符合条件
                            break outerLoop; // 找到后结束全部循环
                        }
                    }
                }
            }
        }

        paramsBean.setBatchPlaceId(submitOrderSuccessBean.getBatchPlaceId());
        bundle.putParcelable("PARAM_BEAN", paramsBean);
        bundle.putBoolean("PARAM_TO_H5_QR", finalNum > 0 ? true : false);
        // Unlike the sync path, this path also tells the payment screen it came from order
        // confirmation.
        bundle.putString("PAGE_FROM", "orderConfirm");
        startActivity(PayOrderActivity.class, bundle);

        // Broadcasts submit success, then closes this screen.
        BaseEvent<String> orderEvent = new BaseEvent();
        orderEvent.setCode(EventCode.SUBMIT_ORDER_SUCCESS);
        EventBusUtils.sendEvent(orderEvent);


        finish();
    }

    @Override
    public void onSubmitOrderAsyncError(Object code, String desc, String accessToken, long expTime) {
        // These codes stop polling: the budget resets, the submit button turns back on and the
        // screen stays open for another try.
        if ("301017".equals(code) || "SYS50002".equals(code) || "X0421".equals(code)) {
            submitTotalExpTime = 0;
            getViewDataBinding().submitOrder.setEnabled(true);
            hideLoading();
            ToastHelper.showMsgShort(mActivity, desc);
            return;
        }
        // Otherwise polling goes on while a token and budget remain; when they run out, the screen
        // closes 2000 ms after the toast.
        if (!TextUtils.isEmpty(accessToken) && submitTotalExpTime > 0) {
            queryResultBySubmitAsync(accessToken, expTime);
        } else {
            hideLoading();
            ToastHelper.showMsgShort(mActivity, desc);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    private void queryResultBySubmitAsync(String accessToken, long expTime) {
        if (isDestroyed() || isFinishing()) return;
        // Unlike the settlement poll, the expTime passed along is capped at 30000 ms.
        long exp = expTime;
        if (expTime > 30 * 1000) {
            exp = 30 * 1000;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("accessToken", accessToken);
        mDGHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellMap", map);
        bundle.putString("accessToken", accessToken);
        bundle.putLong("expTime", exp);
        message.setData(bundle);
        mDGHandler.sendMessageDelayed(message, 1000);
        // Each queued poll takes 1000 ms of the submit budget; a 30000 ms budget allows at most 30
        // retries, one second apart.
        submitTotalExpTime = submitTotalExpTime - 1000L;
    }

    @Override
    public void onSubmitOrderSuccess(SubmitOrderSuccessBean submitOrderSuccessBean) {
        hideLoading();
        if (submitOrderSuccessBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        PayParamsBean paramsBean = new PayParamsBean();
        paramsBean.setType("0");

        List<OrderListBean> orderList = submitOrderSuccessBean.getOrderList();
        int finalNum = 0;   //是否有跨境订单
        // Order number, payment number and order id come only from the first returned order.
        if (orderList != null && submitOrderSuccessBean.getOrderList().size() > 0) {
            paramsBean.setOrderNo(submitOrderSuccessBean.getOrderList().get(0).getOrderNo());//订单号
            paramsBean.paymentNo = submitOrderSuccessBean.getOrderList().get(0).getPaymentNo(); //支付单号  用于返回 弹框对比
            paramsBean.setOrderId(submitOrderSuccessBean.getOrderList().get(0).getOrderId());
        }

        if (orderList == null || mOrderConfirmMangerBean.getOrderList() == null || mOrderConfirmMangerBean.getOrderList().size() <= 0) {

        } else {
            outerLoop:
            for (int i = 0; i < orderList.size() && i < mOrderConfirmMangerBean.getOrderList().size(); i++) {

                OrderConfirmListBean orderConfirmListBean = mOrderConfirmMangerBean.getOrderList().get(i);

                if (orderConfirmListBean != null && orderConfirmListBean.getOrderSkuList() != null && orderConfirmListBean.getOrderSkuList().size() > 0) {
                    for (int j = 0; j < orderConfirmListBean.getOrderSkuList().size(); j++) {
                        OrderConfirmSkuListBean skuList = orderConfirmListBean.getOrderSkuList().get(j);
                        if (skuList != null && ("2".equals(skuList.getOrderType()) || "1".equals(skuList.getOrderType()))) {
                            finalNum += 1; //符合条件
                            break outerLoop; // 找到后结束全部循环
                        }
                    }
                }
            }
        }

        paramsBean.setBatchPlaceId(submitOrderSuccessBean.getBatchPlaceId());
        bundle.putParcelable("PARAM_BEAN", paramsBean);
        bundle.putBoolean("PARAM_TO_H5_QR", finalNum > 0 ? true : false);
        startActivity(PayOrderActivity.class, bundle);

        BaseEvent<String> orderEvent = new BaseEvent();
        orderEvent.setCode(EventCode.SUBMIT_ORDER_SUCCESS);
        EventBusUtils.sendEvent(orderEvent);

        finish();
    }

    @Override
    public void onSubmitOrderError(Object code, String desc) {
        // A sync submit error re-enables the button so the user can try again.
        hideLoading();
        ToastHelper.showMsgShort(mActivity, desc);
        getViewDataBinding().submitOrder.setEnabled(true);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        switch (event.getCode()) {
            case EventCode.FINISH_ACTIVITY:
                finish();
                break;
            case EventCode.CONFIRM_ORDER_UPDATE:
                JsonObject data = (JsonObject) event.getData();
                String skuId = data.get("skuId").getAsString();
                String cusRaisePayAmount = data.get("raise").getAsString();
                long index = data.get("index").getAsLong();
                for (int i = 0; i < paramsList.size(); i++) {
                    OrderConfirmParamsBean bean = paramsList.get(i);
                    LogUtil.INSTANCE.w("skuId-->" + bean.getSkuId() + " ---->" + skuId);
                    if (bean != null && bean.getSkuId().equals(skuId) && bean.getIndex() == index) {
                        bean.cusRaisePayAmount = cusRaisePayAmount;
                        break;
                    }
                }
                LogUtil.INSTANCE.w("加价分销--" + skuId + "--" + cusRaisePayAmount);
                // Clearing the queue first collapses a burst of raise updates into one settlement
                // 1000 ms after the last one.
                mDGHandler.removeCallbacksAndMessages(null);
                mDGHandler.sendEmptyMessageDelayed(0, 1000);
                break;
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on event delivery so onReceiveEventMain receives broadcasts.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both address screens return under request code 200. PARAM_ID becomes the address id, and
        // reloading the address settles again; a result with no data changes nothing.
        if (requestCode == 200 && null != data) {
            mAddressId = data.getStringExtra("PARAM_ID");//用户地址ID
            requestUserAddressData();
        }
    }

    //请求优惠券数据
    private void requestMultCouponList(TreeMap<String, Object> requestParams) {
        // The loading indicator hides after 1000 ms whatever the response.
        showLoading();
        getViewDataBinding().recyclerViewLayout.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1000);
        getMVVMPresenter().requestCouponMultList(requestParams);
    }

    //请求优惠券数据成功
    @Override
    public void onCouponMultSuccess(CouponMultBean couponMultBean) {
        // Only when the tapped row has an applied coupon, i.e. applyType not 3, the usable coupon
        // whose code equals mCouponCode is pre-checked, and only the first match.
        if (mListBean != null && mListBean.orderCoupon != null
                && mListBean.orderCoupon.getApplyType() != 3
                && couponMultBean != null && couponMultBean.usableList != null && couponMultBean.usableList.size() > 0) {
            for (CouponBean couponBean : couponMultBean.getUsableList()) {
                if (couponBean == null) continue;
                if (couponBean.getReceivedCouponCode().equals(mCouponCode)) {
                    couponBean.setIsChecked(true);
                    break;
                }
            }
        }
        // The dialog always opens, usable coupons on the left and unusable on the right.
        mCouponDialog.setLeftList(couponMultBean.usableList).setRightList(couponMultBean.unusableList).show();
    }

    //请求优惠券数据失败
    @Override
    public void onCouponMultFailed(String failed) {
        // On failure the screen settles again if the count view was hidden, and the dialog opens
        // with both lists empty.
        if (focusCouponVShow) {
            requestConfirmData(null);
        }
        mCouponDialog.setLeftList(null).setRightList(null).show();
    }

    private void reportOrderConfirmClick() {
        JsonObject jsonObject = new JsonObject();
        // Reports the submit click with its title.
        jsonObject.addProperty("title", "确认订单提交付款");
        //确认订单提交付款
        ReportDataUtil.reportClick("orderConfirm", "8.b.1", jsonObject);
    }

    @Override
    public void querySpecificLogisticsCompanySuccess(Response<List<SpecificLogisticsCompanyBean>> response, String logisticsCompanyCode, String virtualOrderNo) {
        // The picker opens only for a non-empty company list.
        hideLoading();

        List<SpecificLogisticsCompanyBean> data = response.getData();
        if (data != null && !data.isEmpty()) {
            showLogisticsPop(data, logisticsCompanyCode, virtualOrderNo);
        }
    }

    @Override
    public void querySpecificLogisticsCompanyError(Object code, String msg) {
        hideLoading();
        showToast(msg);
    }

    private void showLogisticsPop(List<SpecificLogisticsCompanyBean> companyBeanList, String logisticsCompanyCode, final String virtualOrderNo) {
        // Each company becomes a row titled with its name and tagged with its code, so the chosen
        // tag is the code to send.
        List<CommonBottomBean> specificLogisticsData = new ArrayList<>();
        for (SpecificLogisticsCompanyBean specificLogistics : companyBeanList) {
            CommonBottomBean bottomBean = new CommonBottomBean();
            bottomBean.setTitle(specificLogistics.getLogisticsCompanyName());
            bottomBean.setTag(specificLogistics.getLogisticsCompanyCode());
            specificLogisticsData.add(bottomBean);
        }

        CommonBottomPopupView popupView = new CommonBottomPopupView(mActivity);
        popupView.setTitle(getResources().getString(R.string.title_logistics));
        popupView.addData(specificLogisticsData);
        popupView.setCheckedTag(logisticsCompanyCode);
        popupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View popupWindow, Object data, String type) {
                // A pick writes the new code into this order's logistics entry, clears the raised
                // prices of its SKU lines, then settles again without a coupon choice.
                if (data instanceof CommonBottomBean) {
                    //请求订单确认，传入选中的物流公司code
                    String logisticsCompanyCode = ((CommonBottomBean) data).getTag();

                    for (int i = 0; i < OrderConfirmActivity.this.logisticsCompanyReqList.size(); i++) {
                        Map<String, String> logisticsCompanyReqMap = OrderConfirmActivity.this.logisticsCompanyReqList.get(i);
                        if (TextUtils.equals(logisticsCompanyReqMap.get("virtualOrderNo"), virtualOrderNo)) {
                            logisticsCompanyReqMap.put("logisticsCompanyCode", logisticsCompanyCode);
                        }
                    }

                    //更换物流公司时，需要将加价分销的加价金额清空
                    for (int i = 0; i < OrderConfirmActivity.this.paramsList.size(); i++) {
                        OrderConfirmParamsBean orderParamsBean = OrderConfirmActivity.this.paramsList.get(i);
                        if (TextUtils.equals(orderParamsBean.getVirtualOrderNo(), virtualOrderNo)) {
                            orderParamsBean.setCusRaisePayAmount(null);
                        }
                    }

                    requestConfirmData(null);
                }
            }
        });

        // Bottom popup, destroyed on dismiss, with drag turned off.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popupView).show();
    }

    @Override
    protected void onDestroy() {
        // Pending steps are dropped and the handler released; both poll schedulers check
        // isDestroyed before touching it.
        super.onDestroy();
        if (null != mDGHandler) {
            mDGHandler.removeCallbacksAndMessages(null);
            mDGHandler = null;
        }
    }
}
