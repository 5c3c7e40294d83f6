package com.library.ui.activities;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.library.common.base.BaseActivity;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.DateTimeUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.adapter.PlatformAssureAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.DemandInventoryApplyDTO;
import com.library.ui.bean.GoodsDetailSpecCheck;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.bean.MessageCenterBean;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsImages;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsQueryItemCategoryDTOBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.KeyBean;
import com.library.ui.bean.goodsdetails.PlatformAssure;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;
import com.library.ui.bean.goodsdetails.ValueBean;
import com.library.ui.bean.goodsdetails.addcart.AddShoppingCartBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.CspuSimpleInfoMapBean;
import com.library.ui.bean.goodsdetails.sku.DisplayPriceDTO;
import com.library.ui.bean.goodsdetails.sku.FeeItemListBean;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOBean;
import com.library.ui.bean.goodsdetails.sku.InfoDTOListBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsSpuIdVo;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsWholePrice;
import com.library.ui.bean.goodsdetails.sku.PriceDisplayDTO;
import com.library.ui.bean.goodsdetails.sku.ShortLinkResRpcDTO;
import com.library.ui.bean.goodsdetails.sku.SkuExtendInfoDTO;
import com.library.ui.bean.goodsdetails.sku.SkuFlagTypeInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceDisplay;
import com.library.ui.bean.goodsdetails.sku.SkuPropertyInfosBean;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.bean.goodsdetails.sku.YunLuLoginUserBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.oderdetails.ShoppingCartItemCountBean;
import com.library.ui.databinding.ActivityGoodsDetailsDataBinding;
import com.library.ui.databinding.CouponItemTextBinding;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.https.HttpApi;
import com.library.ui.mvvm_presenter.GoodsDetailsInfoPresenter;
import com.library.ui.mvvm_view.GoodsDetailsInfoUiView;
import com.library.ui.popupwindow.ApplyForBatchPurchasePopupView;
import com.library.ui.popupwindow.BottomCombinedMiningPop;
import com.library.ui.popupwindow.BottomGoodsServicePop;
import com.library.ui.popupwindow.BottomGroundGoodsListPricePop;
import com.library.ui.popupwindow.BottomGroundGoodsPop;
import com.library.ui.popupwindow.BottomWxSharePop;
import com.library.ui.popupwindow.ShoppingCartSpecificationPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.CouponUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.Utils;
import com.library.ui.widget.TabCreateUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.sobot.chat.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import pub.devrel.easypermissions.AfterPermissionGranted;

import xy.rn.configs.RequestModuleEnv;

/**
 * 商详
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsInfoUiView, GoodsDetailsInfoPresenter, ActivityGoodsDetailsDataBinding> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, GoodsDetailsInfoUiView {
    /**
     * Built once in initWidget with isDestroyOnDismiss(false), so the same popup and the selection
     * it holds survive between showings. showSpecificationPopupView sets the popup's mode type
     * before showing it; the inventory link calls show() directly and so reopens it in whatever
     * mode was set last.
     */
    private BasePopupView mBaseSpecificationPopupView;
    /**
     * Content view of that popup. It receives base info, SKU data, group-purchase settings and
     * freight refreshes from this activity, and it reports user choices back through the listener
     * installed in initWidget.
     */
    private ShoppingCartSpecificationPopupView mShoppingCartSpecificationPopupView;
    /**
     * Created fresh on every applyForBatchPurchase call; the demandInventoryApply and
     * checkExpectPrice callbacks only touch it while it is still showing.
     */
    private ApplyForBatchPurchasePopupView forBatchPurchasePopupView;
    /**
     * Filled only from the serialized mapData extra. The buy-now path passes it to the order
     * confirm screen as PARAM_SOURCE, falling back to "PDP" when it is empty or null.
     */
    private String from;

    //拼采id
    private String combinedMiningId;
    //套餐id
    private String skuId;

    /**
     * mSpuId and mCSpuId identify the product and the currently selected variant. mCSpuId is not
     * fixed: updateCheckSpec replaces it when the user picks another spec, and every later SKU,
     * banner, freight, report and share request uses the new value.
     */
    private String mSpuId;
    //混淆的spuId
    private String mCSpuId;

    /**
     * Promotion countdown started by updatePromotionDetails. refreshGoodsDetailsUi and onDestroy
     * cancel it and set it to null, so at most one timer ticks at a time and none keeps running
     * after the screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Base info from onGoodsDetailsInfoSuccess. It stays null until that callback delivers a
     * non-null bean, and the freight, chat and spec-popup code returns early while it is null.
     */
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;
    /**
     * SKU payload from requestGoodsDetailsSkuInfoSuccess. It is replaced on every reload (first
     * load, spec change, order success, login, end of a countdown), and its item list is what the
     * coupon and freight requests are built from.
     */
    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;
    /**
     * Sale attribute dimensions taken from base info. Each attribute carries the list of cspu ids
     * it belongs to, and the isChecked flags set on those attributes are the selection state that
     * updateCheckSpec reads and the spec popup displays.
     */
    private List<GoodsDetailsSalAttrKeysBean> mSalAttrKeys;
    /**
     * The SKU currently shown. refreshGoodsDetailsUi picks it from the SKU list, an event from the
     * popup replaces it, and updateCheckSpec clears it to null before reloading so the next load
     * picks again from the new list.
     */
    private ItemShowInfoListBean mItemShowInfoBean;
    private XYCouponDialog mCouponDialog;

    /**
     * Product title from base info; every report below appends the selected spec text from
     * chooseContent to it.
     */
    private String title; //商品标题

    /**
     * Shipping province and city ids, cached after the first address lookup so later freight
     * queries skip that request. getFeeMap sends nothing while either one is empty.
     */
    private String provinceId, cityId; //默认收货地址的省、市Id

    /**
     * Read from the GOODS_DETAIL_FROM extra and passed as the source in page-view reports; the ""
     * + mFrom form used there turns a null value into the text "null".
     */
    public String mFrom;//来源

    /**
     * Read from URI query parameters and, when non-empty, copied into the global BaseAppLoader, so
     * they are available outside this screen as well.
     */
    private String channel;//渠道
    private String unionId;//渠道undionId


    /**
     * One-shot instruction from mapData. "orderNow" opens the buy-now popup and the other
     * recognised value starts the shelf flow; both are handled only in the group-purchase branch
     * of refreshGoodsDetailsUi, which then sets this field to null so a reload does not repeat the
     * action.
     */
    private String action;//行为

    //拼采订单号
    private String combinedMiningOrderNo;

    //拼采，平台订单ID
    private String presalePlatformOrderId;
    //拼采，供应商-采购单ID
    private String platformBillId;

    /*** 存储权限请求码 ***/
    private static final int REQUEST_PERMISSION_CODE = 105;

    @Override
    public GoodsDetailsInfoPresenter createPresenter() {
        return new GoodsDetailsInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details;
    }

    /**
     * Resolves the ids, then builds the UI and fires every initial request. Restored state
     * supplies only the two ids. Otherwise the extras are read first, mapData then overwrites
     * whatever it contains, and non-empty URI query parameters overwrite the ids once more, so the
     * URI wins when several sources are present. The widgets and popup are created before the
     * requests because the callbacks write into them.
     */
    @Override
    public void initView(View mView, Bundle savedInstanceState) {
        // 数据恢复
        if (savedInstanceState != null) {
            // Only the two ids come back from saved state; combinedMiningId, skuId and the other
            // launch values stay null, so a restored screen reloads in its regular,
            // non-group-purchase form.
            mSpuId = savedInstanceState.getString("PARAM_SPU_ID");
            mCSpuId = savedInstanceState.getString("PARAM_C_SPU_ID");
        } else {
            // 获取页面传递参数
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mSpuId = extras.getString("PARAM_SPU_ID", "");
                mCSpuId = extras.getString("PARAM_C_SPU_ID", "");
                mFrom = extras.getString("GOODS_DETAIL_FROM", "");

                combinedMiningId = extras.getString("PARAM_COMBINED_ID","");
                skuId = extras.getString("PARAM_SKU_ID","");
                combinedMiningOrderNo = extras.getString("PARAM_COMBINED_ORDER_ID","");
            }
            //map传参
            Map mapData = (Map) getIntent().getSerializableExtra("mapData");
            // Map-style launch. Numeric ids may arrive as Double; any other value is turned into
            // text with toString().
            if (mapData != null) {
                Object spuId = mapData.get("spuId");
                // A Double id is printed through BigDecimal so that no exponent appears:
                // 1234567890.0 would print as 1.23456789E9 through Double's own toString, while
                // new BigDecimal(1234567890.0) prints 1234567890.
                if(spuId instanceof Double){
                    double res = (double) spuId;
                    mSpuId = "" + new BigDecimal(res);
                }else{
                    mSpuId = spuId.toString();
                }
                Object cspuId = mapData.get("minPriceCspuId");
                if(cspuId instanceof Double){
                    double res = (double) cspuId;
                    mCSpuId = "" + new BigDecimal(res);
                }else{
                    mCSpuId = cspuId.toString();
                }
                combinedMiningId = (String) mapData.get("combinedMiningId");
                skuId = (String) mapData.get("skuId");
                presalePlatformOrderId = (String) mapData.get("presalePlatformOrderId");
                platformBillId = (String) mapData.get("platformBillId");
                from = (String) mapData.get("from");
                // These two keys are read only when present, so an order number taken from the
                // extras is kept when the map has none.
                if(mapData.containsKey("combinedMiningOrderNo")){
                    combinedMiningOrderNo = (String) mapData.get("combinedMiningOrderNo");
                }
                if(mapData.containsKey("action")){
                    action = (String) mapData.get("action");
                }
            }
            //uri传参
            Uri uri = mActivity.getIntent().getData();
            // Deep-link launch: each id is replaced only by a non-empty query value, so a link
            // that carries only spuId keeps the cspu id from the other sources.
            if (uri != null) {
                String spuIdUri = uri.getQueryParameter("spuId");
                String cSpuIdUri = uri.getQueryParameter("cSpuId");
                channel =  uri.getQueryParameter("channel");
                unionId = uri.getQueryParameter("unionId");
                if(!TextUtils.isEmpty(spuIdUri)){
                    mSpuId = spuIdUri;
                }
                if(!TextUtils.isEmpty(cSpuIdUri)){
                    mCSpuId = cSpuIdUri;
                }
                if(!TextUtils.isEmpty(channel)){
                    BaseAppLoader.getInstance().CHANNEL = channel;
                }
                if(!TextUtils.isEmpty(unionId)){
                    BaseAppLoader.getInstance().UNION_ID = unionId;
                }
            }
        }
        // Marks this page as the referrer; onResume repeats this each time the screen returns to
        // the foreground.
        BaseAppLoader.getInstance().setReferUrl("goodsDetails");
        initToolBar();
        initWidget();
        initBanner();
        // Base info and SKU data are requested one after the other without waiting.
        // onGoodsDetailsInfoSuccess and refreshGoodsDetailsUi each check whether the other's data
        // is already there, and getFeeMap only sends a freight query once both are present.
        requestGoodsDetailsInfo();
        // requestType 1 marks a first load: the SKU callback hands the data to the popup with
        // setData rather than updateView and sends the page-view report.
        requestGoodsSkuData(1);

        // Verification is cached in shared preferences; once the flag is stored as true, this
        // status request is skipped on later visits.
        if (!SpUtils.getInstance(mActivity).getBoolean("isVerified", false)) {
            requestUserVerifyStatusData();
        }
        requestShoppingCartCountData();

        //优惠券dialog；
        initCouponDialog();
        //平台保障
        requestGoodsGuarantee();
        //消息中心小红点
        getMVVMPresenter().requestMessageCenterList();
    }

    /**
     * Creates the coupon dialog once. Its list is filled by onCouponListSuccess, and the coupon
     * row's click shows it.
     */
    private void initCouponDialog() {
        mCouponDialog = new XYCouponDialog(this,false);
        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {

            @Override
            public void onItemClick(View view, CouponBean bean, int position) {
                // A receive request goes out for a tap on the receive text, or for a tap on the
                // receive icon unless the coupon's receive status is 4; other taps in the row do
                // nothing. The result arrives in onReceiveCouponSuccess, which reloads the list.
                if (view.getId() == R.id.cou_receive_tv || (view.getId() == R.id.cou_receive_iv && bean.getReceiveStatus() != 4)) {
                    //领取
                    TreeMap<String, Object> couponParams = new TreeMap<>();
                    couponParams.put("couponId",bean.getCouponId());
                    getMVVMPresenter().receiveCoupon(couponParams);

                    //领取优惠券
                    JsonObject receiveJson = new JsonObject();
                    receiveJson.addProperty("title", "商详页领取优惠券");
                    receiveJson.addProperty("couponId", bean.getCouponId() + "");
                    receiveJson.addProperty("couponName", bean.getCouponName() + "");
                    // The click is reported as soon as the request is sent, whether or not the
                    // receive later succeeds.
                    ReportDataUtil.reportClick("goodsDetails", "4.b.2", receiveJson);
                }
            }
        });
    }

    /**
     * The toolbar starts fully transparent; onOffsetChanged fades a white background in as the app
     * bar collapses.
     */
    private void initToolBar() {
        getViewDataBinding().toolbar.setBackgroundColor(Color.TRANSPARENT);
        getViewDataBinding().toolbar.setTitle("");
        setSupportActionBar(getViewDataBinding().toolbar);
    }

    /**
     * Wires every click target to onClick, creates the spec popup and its result listener, and
     * sets up the two-tab indicator that follows the scroll position.
     */
    private void initWidget() {
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().rlServerLayout.setOnClickListener(this);
        getViewDataBinding().rlChooseLayout.setOnClickListener(this);
        getViewDataBinding().appbarLayout.addOnOffsetChangedListener(this);
        getViewDataBinding().btnBuyNow.setOnClickListener(this);

        getViewDataBinding().btnAddShoppingCart.setOnClickListener(this);
        getViewDataBinding().customServer.setOnClickListener(this);
        getViewDataBinding().goodsDetailsBtnAddCollection.setOnClickListener(this);
        getViewDataBinding().flMsgLayout.setOnClickListener(this);
        getViewDataBinding().rlPlatformAssure.setOnClickListener(this);
        getViewDataBinding().tvVerify.setOnClickListener(this);
        getViewDataBinding().tvGoodsInventory.setOnClickListener(this);
        getViewDataBinding().customShare.setOnClickListener(this);

        getViewDataBinding().ivLowestTip.setOnClickListener(this);
        getViewDataBinding().goodsName.setOnClickListener(this);
        getViewDataBinding().ivShare.setOnClickListener(this);

        getViewDataBinding().tvCombinedIntro.setOnClickListener(this);
        getViewDataBinding().rlCombiningGoods.setOnClickListener(this);

        getViewDataBinding().itemCouponLl.setOnClickListener(this);
        getViewDataBinding().itemCouponMoreIv.setOnClickListener(this);

        getViewDataBinding().goodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the title from getGoodsName, which prefers the plain title kept in the
                // view's tag. Returning false leaves the long press unconsumed.
                ClipboardUtils.copyText(getGoodsName());
                showToast("复制成功");
                return false;
            }
        });

        //初始化弹窗
        mShoppingCartSpecificationPopupView = new ShoppingCartSpecificationPopupView(mActivity);
        // The popup is anchored at the binding's view and kept after dismiss
        // (isDestroyOnDismiss(false)), so one instance serves every mode and keeps its state.
        mBaseSpecificationPopupView = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(false)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(mShoppingCartSpecificationPopupView);

        // The popup reports every user action here as a type string plus a view and a payload. obj
        // is the chosen quantity for the cart, buy and number-change actions, and where a seller
        // is involved the view's tag carries that seller's ItemShowInfoListBean.
        mShoppingCartSpecificationPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object obj, String type) {
                switch (type) {
                    case "GOODS_SPEC_TYPE_CONTACT_SERVER": {
                        checkStorage();
                        break;
                    }
                    case "GOODS_SPEC_TYPE_ADD_CART": {
                        // Without a tag there is no chosen seller, so nothing is added. The
                        // request carries a single item with the quantity from obj;
                        // onAddShoppingCarSuccess later updates the badge.
                        if(view.getTag() != null){
                            ItemShowInfoListBean bean = (ItemShowInfoListBean) view.getTag();
                            Map itemMap = new HashMap();
                            itemMap.put("itemId",bean.getItemId());
                            itemMap.put("quantity",obj.toString());
                            itemMap.put("sellerShopId",bean.getShopId());
                            itemMap.put("skuId",bean.getSkuId());
                            List cartList = new ArrayList();
                            cartList.add(itemMap);
                            TreeMap<String, Object> cartParams = new TreeMap<>();
                            cartParams.put("addCartGoodsList",cartList);
                            getMVVMPresenter().requestAddShoppingCart(cartParams);

                            String skuTitle = bean.getSkuTitle();
                            String skuId = bean.getSkuId();
                            String skuCode = bean.getSkuCode();
                            String inventory = bean.getInventory();
                            String activityId = bean.getPromotionId();

                            //商详页上加入购物车
                            JsonObject cartJson = new JsonObject();
                            cartJson.addProperty("title", "商品详情页加入购物车");
                            cartJson.addProperty("spu_id", mSpuId); //spuId
                            cartJson.addProperty("spu_name", skuTitle);  //商品name
                            cartJson.addProperty("sku_id", skuId);  //商品skuId
                            cartJson.addProperty("cspu_id", mCSpuId);  //商品cSpuId
                            cartJson.addProperty("sku_code", skuCode); //商品sku_code
                            cartJson.addProperty("inventory", inventory); //商品库存
                            if (!TextUtils.isEmpty(activityId)) {
                                cartJson.addProperty("activity_id", activityId);  //活动id
                            }
                            //点击-加入购物车
                            ReportDataUtil.reportClick("goodsDetails", "4.a.3", cartJson);
                        }
                        break;
                    }
                    case "GOODS_SPEC_TYPE_BUY_NOW": {
                        if (mItemShowInfoBean == null) {
                            return;
                        }
                        //拼采 直接下单申请
                        Object tag = getViewDataBinding().btnBuyNow.getTag();
                        // Group-purchase deposit path, taken only when combinedMiningId is set and
                        // the buy button was tagged 1 by refreshGoodsDetailsUi. The order goes to
                        // a native confirm screen as a one-element JSON list of sku id, item id
                        // and quantity, and this screen finishes.
                        if(!TextUtils.isEmpty(combinedMiningId) && tag != null && Integer.parseInt(tag.toString()) == 1){

                            String mSkuId = mItemShowInfoBean.getSkuId();
                            String mItemId = mItemShowInfoBean.getItemId();
                            String skuTitle = mItemShowInfoBean.getSkuTitle();

                            Map map = new HashMap();
                            map.put("skuId", mSkuId);
                            map.put("itemId", mItemId);
                            map.put("quantity", obj.toString());
                            List<Map> list = new ArrayList<>();
                            list.add(map);
                            String s = GsonUtils.toJson(list);
                            NativeRnUtils.INSTANCE.native2CombinePurchaseOrderConfirm(combinedMiningId,s);
                            //商品拼采-立即付定金
                            JsonObject json = new JsonObject();
                            json.addProperty("title", "拼采商品立即付定金");
                            json.addProperty("spu_id", mSpuId); //spuId
                            json.addProperty("spu_name", skuTitle);  //商品name
                            json.addProperty("sku_id", mSkuId);  //商品skuId
                            json.addProperty("cspu_id", mCSpuId);  //商品cSpuId
                            ReportDataUtil.reportClick("goodsDetails", "4.a.6", json);
                            finish();
                            return;
                        }

                        // Regular order path: builds a one-item order for the order confirm
                        // screen, plus a products JSON list for reporting, and attaches the group
                        // purchase's bill and order ids when combinedMiningId is set.
                        if (mItemShowInfoBean != null) {
                            String skuTitle = mItemShowInfoBean.getSkuTitle();
                            String mSkuId = mItemShowInfoBean.getSkuId();
                            String skuCode = mItemShowInfoBean.getSkuCode();
                            String internationalCode = mItemShowInfoBean.getInternationalCode();
                            String inventory = mItemShowInfoBean.getInventory();
                            String activityId = mItemShowInfoBean.getPromotionId();
                            //埋点上报
                            List<Map<String, Object>> products = new ArrayList<>();
                            Map<String, Object> params = new HashMap<>();
                            params.put("cspu_Id", mCSpuId);
                            params.put("intl_code", internationalCode); //国际码
                            params.put("sku_id", mSkuId);
                            params.put("title", skuTitle);
                            params.put("spu_id", mSpuId);
                            params.put("sku_code", skuCode); //规格码
                            products.add(params);

                            ArrayList<OrderConfirmParamsBean> beans = new ArrayList<>();
                            OrderConfirmParamsBean bean = new OrderConfirmParamsBean();
                            bean.setItemId(mItemShowInfoBean.getItemId());
                            bean.setQuantity(obj.toString());
                            bean.setSkuId(mItemShowInfoBean.getSkuId());
                            beans.add(bean);

                            Bundle bundle = new Bundle();
                            // The source falls back to "PDP" when mapData did not supply one.
                            bundle.putString("PARAM_SOURCE", TextUtils.isEmpty(from) ? "PDP" : from);
                            bundle.putParcelableArrayList("PARAM_LIST", beans);
                            bundle.putString("products", GsonUtils.toJson(products));

                            //拼采
                            if(!TextUtils.isEmpty(combinedMiningId)){
                                HashMap map = new HashMap();
                                map.put("platformBillId",platformBillId);
                                map.put("presalePlatformOrderId",presalePlatformOrderId);
                                bundle.putSerializable("orderSettlementExtend", map);
                            }

                            // The order screen receives the SKU chosen as mItemShowInfoBean, not
                            // the seller tag of the popup view.
                            startActivity(OrderConfirmActivity.class, bundle);

                            //商品详情页立即下单
                            JsonObject json = new JsonObject();
                            json.addProperty("title", "商品详情页立即下单");
                            json.addProperty("spu_id", mSpuId); //spuId
                            json.addProperty("spu_name", skuTitle);  //商品name
                            json.addProperty("sku_id", mSkuId);  //商品skuId
                            json.addProperty("cspu_id", mCSpuId);  //商品cSpuId
                            json.addProperty("sku_code", skuCode); //商品sku_code
                            json.addProperty("intl_code", internationalCode); //商品intl_code

                            json.addProperty("inventory", inventory); //商品库存
                            if (!TextUtils.isEmpty(activityId)) {
                                json.addProperty("activity_id", activityId);
                            }
                            ReportDataUtil.reportClick("goodsDetails", "4.a.2", json);
                            // In group-purchase mode the detail screen closes once the order
                            // screen has been started; a regular visit stays open behind it.
                            if(!TextUtils.isEmpty(combinedMiningId)){
                                finish();
                            }
                        }
                        break;
                    }
                    // Seller switch inside the popup: it is only reported as a cspu view; no state
                    // of this screen changes here.
                    case "GOODS_SPEC_TYPE_SELECT_SELLER": { //cspu浏览埋点
                        if (view.getTag() != null) {
                            ItemShowInfoListBean bean = (ItemShowInfoListBean) view.getTag();
                            String mSkuId = bean.getSkuId();//商品skuId
                            String mSkuCode = bean.getSkuCode();//商品skuCode
                            String internationalCode = bean.getInternationalCode(); //国际码
                            String inventory = bean.getInventory();
                            String activityId = bean.getPromotionId();
                            //cspu浏览埋点
                            JsonObject json = new JsonObject();
                            json.addProperty("title", "商品详情页cspu浏览");
                            json.addProperty("spu_id", mSpuId); //spuId
                            json.addProperty("spu_name", title);  //商品name
                            json.addProperty("cspu_id", mCSpuId);  //商品cspuid
                            json.addProperty("sku_id", mSkuId);  //商品skuid
                            json.addProperty("sku_code", mSkuCode); //商品sku_code
                            json.addProperty("intl_code", internationalCode); //商品intl_code
                            json.addProperty("inventory", inventory); //商品库存

                            if(!TextUtils.isEmpty(activityId)){
                                json.addProperty("activity_id", activityId);  //活动id
                            }
                            ReportDataUtil.reportPageView("goodsDetails", "4.d.1", "" + mFrom, json);
                        }
                        break;
                    }
                    // Quantity changed in the popup: freight is queried again with type 3 for that
                    // quantity. Without a cached province and city the address is fetched first,
                    // and requestBuyerOrderAddressSuccess then calls getFeeMap with the same type
                    // and quantity.
                    case "GOODS_NUMBER_CHANGE": {
                        String selectNum = obj.toString();
                        if (TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) {
                            //获取收货地址的省市Id
                            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap<>(), 3, selectNum);
                            return;
                        }
                        //查询运费
                        getFeeMap(selectNum, 3);
                        break;
                    }
                    // Replenish request: fetches the SKU list for the current cspu, and
                    // queryGoodsSkuListByCspuIdListSuccess opens the batch purchase popup with
                    // that list.
                    case "GOODS_APPLY_FOR_REPLENISH": //申请补货
                    {
                        if (mItemShowInfoBean == null) {
                            showToast("商品信息不全,无法提交");
                            return;
                        }
                        //交易类型1集团直采 2保税发货为保税,其他为普货
                        String dealType = mItemShowInfoBean.getDealType();
                        // Deal types "1" and "2" map to trade type 2, anything else (including
                        // null) to 1; applyForBatchPurchase uses the same mapping.
                        int tradeType = "1".equals(dealType) || "2".equals(dealType) ? 2 : 1;

                        showLoading();
                        // The loading dialog shown here is closed by either query callback.
                        TreeMap<String, Object> cspuMap = new TreeMap<>();
                        List<String> caspuList = new ArrayList<>();
                        caspuList.add(mCSpuId);
                        cspuMap.put("cspuIdList", caspuList);
                        cspuMap.put("orderType", tradeType);
                        getMVVMPresenter().queryGoodsSkuListByCspuIdList(cspuMap);
                        break;
                    }
                }


            }
        });

        //添加TabLayout
        String[] strings = {"详情介绍", "购买说明"};
        // Tab 0 scrolls to the top; tab 1 scrolls so the purchase-notes image sits just below the
        // divider line.
        TabCreateUtils.setTabWithoutViewPager(mActivity, getViewDataBinding().magicIndicator, strings,
                new TabCreateUtils.onTitleClickListener() {
                    @Override
                    public void onTitleClick(int i) {
                        if (i == 0) {
                            getViewDataBinding().scrollView.scrollTo(0, 0);
                        } else {
                            //相对坐标
                            int[] location1 = new int[2];
                            getViewDataBinding().line.getLocationInWindow(location1);
                            int lineY = location1[1];

                            //View显示的坐标
                            int[] location2 = new int[2];
                            getViewDataBinding().ivIntroduction.getLocationInWindow(location2);
                            int viewBottomY = location2[1];
                            // Both positions are window coordinates, so their difference is how
                            // far the image lies below the line: with the line at y=200 and the
                            // image at y=1400 the scroll target is 1200 − 30 = 1170.
                            int viewMoveY = viewBottomY - lineY;
                            getViewDataBinding().scrollView.scrollTo(0, viewMoveY - 30);

                        }
                    }
                }, 0, ContextCompat.getColor(mActivity, R.color.color_ff666666),
                ContextCompat.getColor(mActivity, R.color.color_ff333333),
                DensityUtils.dp2px(mActivity, 28),
                getResources().getDrawable(R.drawable.bg_indicator));

        //添加滚动效果
        getViewDataBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // While any part of the web description is on screen the first tab is highlighted;
                // once it has scrolled fully out of view the second one is.
                if (scrollY >= 0) {
                    //scrollY：垂直方向的滚动位置。 offsetY：触发悬浮位置距离父布局的距离
                    boolean localVisibleRect = getLocalVisibleRect(getViewDataBinding().webView, scrollY);
                    if (localVisibleRect) {
                        getViewDataBinding().magicIndicator.onPageSelected(0);
                    } else {
                        getViewDataBinding().magicIndicator.onPageSelected(1);
                    }
                }
            }
        });
    }

    /**
     * Reports whether any part of the view is visible, using View.getLocalVisibleRect, which
     * returns false once the view is entirely clipped. As a side effect getLocationInWindow fills
     * location and the view's window Y position is stored as its tag.
     */
    public boolean getLocalVisibleRect(View view, int offsetY) {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        location[1] += DensityUtils.dp2px(mActivity, offsetY);
        view.getLocationInWindow(location);
        view.setTag(location[1]);
        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }

    //请求商详基本信息
    private void requestGoodsDetailsInfo() {
        // cspuId is sent only for a group purchase; a regular visit asks for base info by spu id
        // alone.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("spuId", mSpuId);
        if(!TextUtils.isEmpty(combinedMiningId)){
            params.put("cspuId", mCSpuId);
        }
        getMVVMPresenter().requestGoodsDetailsInfo(params);
    }

    //请求商详规格信息
    private void requestGoodsSkuData(int requestType) {
        // Shows the loading dialog that the SKU success or error callback hides. Group purchases
        // call the activity-detail request with the group id, sku id and, when known, the order
        // number. requestType travels with the request so the result can be handled as a first
        // load (1) or a spec change (2).
        showLoading();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cspuId", mCSpuId);
        if(TextUtils.isEmpty(combinedMiningId)){
            getMVVMPresenter().requestGoodsDetailsSkuInfo(params, requestType);
        }else{
            params.put("combinedMiningId",combinedMiningId);
            params.put("skuId",skuId);
            if(!TextUtils.isEmpty(combinedMiningOrderNo)){
                params.put("combinedMiningOrderNo",combinedMiningOrderNo);
            }
            //拼采活动详情
            getMVVMPresenter().combinedMiningActivityDetail(params, requestType);
        }
    }

    //请求用户认证
    private void requestUserVerifyStatusData() {
        getMVVMPresenter().requestVerifyStatus();
    }

    //请求购物车数量
    private void requestShoppingCartCountData() {
        TreeMap<String, Object> params = new TreeMap<>();
        // The cart count request needs no parameters; the answer arrives in onShoppingCartCount.
        getMVVMPresenter().requestShoppingCartCount(params);
    }

    //平台保障
    private void requestGoodsGuarantee() {
        getMVVMPresenter().requestGoodsGuarantee();
    }

    private void initBanner() {
        getViewDataBinding().bgaBanner.setAdapter(new BGABanner.Adapter<View, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                // Each page shows the url of one GoodsDetailsImages; a model of any other type
                // leaves the page's image untouched.
                ImageView imageView = itemView.findViewById(R.id.sdv_item_fresco_content);
                if (model instanceof GoodsDetailsImages) {
                    GoodsDetailsImages itemBean = (GoodsDetailsImages) model;
                    String mediumImgUrl = itemBean.getImageUrl();
                    ImageUtil.loadImg(mActivity, mediumImgUrl, imageView);
                }
            }
        });
    }

    /**
     * Applies a SKU payload to the whole screen. requestType 1 is a first load and 2 a spec
     * change; it decides which analytics events are sent at the end. A missing or empty SKU list
     * returns before anything changes.
     */
    private void refreshGoodsDetailsUi(int requestType) {
        List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        if (itemShowInfoList == null || itemShowInfoList.isEmpty()) return;
        /**
         * 获取库存不为0的商品
         */
        for (int i = 0; i < itemShowInfoList.size(); i++) {
            ItemShowInfoListBean itemShowInfoListBean = itemShowInfoList.get(i);
            // Picks the first SKU whose stock is above zero; inventory text must parse as an
            // integer. If none has stock, the previous selection is kept when one exists, and
            // updateCheckSpec clears it beforehand so a spec change falls back to the first SKU of
            // the new list.
            int inventory = Integer.parseInt(itemShowInfoListBean.getInventory());
            if (inventory > 0) {
                mItemShowInfoBean = itemShowInfoListBean;
                break;
            }
        }

        /**
         * 如果没有库存不为0的商品，默认取第一个
         */
        if (mItemShowInfoBean == null) {
            // No SKU has stock and nothing was selected: the first SKU is shown, and each
            // attribute containing the current cspu is marked checked and out of stock, while
            // every other attribute has its out-of-stock mark cleared.
            mItemShowInfoBean = itemShowInfoList.get(0);
            //查询额外库存不为0的
            if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
                StringBuilder selectContent = new StringBuilder();
                for (int i = 0; i < mSalAttrKeys.size(); i++) {
                    GoodsDetailsSalAttrKeysBean saleInfoList = mSalAttrKeys.get(i);
                    List<GoodsDetailsItemAttrListBean> itemAttrList = saleInfoList.getItemAttrList();
                    for (int j = 0; j < itemAttrList.size(); j++) {
                        GoodsDetailsItemAttrListBean attrListBean = itemAttrList.get(j);
                        List<String> cspuIdList = attrListBean.getCspuIdList();
                        //默认修改一个属性可选
                        attrListBean.noInventory = false;
                        for (int k = 0; k < cspuIdList.size(); k++) {
                            String cId = cspuIdList.get(k);
                            if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(cId)) {
                                selectContent.append(attrListBean.getAttrName()).append(",");
                                attrListBean.isChecked = true;
                                attrListBean.noInventory = true;
                            }
                        }
                    }
                }
            }
        }


        // Attribute lists are pushed into the popup only when base info has already arrived.
        if (mGoodsDetailsBaseInfoBean != null) {
            mGoodsDetailsBaseInfoBean.setSalAttrKeys(mSalAttrKeys);
            mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
            mShoppingCartSpecificationPopupView.addGoodsSpecListData(mGoodsDetailsBaseInfoBean, mSalAttrKeys);
        }
        /**
         * 请求运费
         */
        getDefaultFreight();

        //显示服务
        updateGoodsNameAndTag();
        //目前默认就是保税
        String dealType = mItemShowInfoBean.getDealType();
        // Deal types "1" and "2" get the bonded label and every other value the general-goods
        // label. Type "2" alone also shows the purchase-notes tab, divider and image and hides the
        // plain description title.
        if ("1".equals(dealType) || "2".equals(dealType)) {
            //保税
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_bonded);
        } else {
            //普货
            getViewDataBinding().goodsTradeLogo.setImageResource(R.drawable.goods_details_icon_label_not_bonded);
        }

        getViewDataBinding().tvDetailsTabTitle.setVisibility("2".equals(dealType) ? View.GONE : View.VISIBLE);
        getViewDataBinding().line.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivIntroduction.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        //保税隐藏区域
        getViewDataBinding().rlMagicIndicator.setVisibility("2".equals(dealType) ? View.VISIBLE : View.GONE);
        //商品倒计时销毁
        if (countDownTimer != null) {
            // Any countdown from an earlier load is stopped before the promotion section is
            // rebuilt.
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The group-purchase layout is used only when the payload has a group-purchase object and
        // the screen was opened with a group id. It hides the cart, share and service entries and
        // sets the buy button's text and tag from the status.
        CombinedMiningResDTO combinedMiningResDTO = mGoodsDetailsSkuInfoBean.getCombinedMiningResDTO();
        //拼采商品
        if (combinedMiningResDTO != null && !TextUtils.isEmpty(combinedMiningId)) {
            getViewDataBinding().goodsHot.setText("");
            // The illustration image url and agreement id are copied onto the group-purchase
            // object so the intro popup opened from tvCombinedIntro has them through the view's
            // tag.
            combinedMiningResDTO.setInsuranceAmountIllustrateImgUrl(mGoodsDetailsSkuInfoBean.getInsuranceAmountIllustrateImgUrl());
            combinedMiningResDTO.setCombinedMiningAgreementId(mGoodsDetailsSkuInfoBean.getCombinedMiningAgreementId());
            getViewDataBinding().tvCombinedIntro.setTag(combinedMiningResDTO);
            getViewDataBinding().tvCombinedIntro.setVisibility(View.VISIBLE);
            getViewDataBinding().btnAddShoppingCart.setVisibility(View.GONE);
            //价格
            getViewDataBinding().rlCombining.setVisibility(View.VISIBLE);
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            //时间隐藏
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);
            //分享、服务隐藏
            getViewDataBinding().customShare.setVisibility(View.GONE);
            getViewDataBinding().rlServerLayout.setVisibility(View.GONE);
            //分享隐藏
            getViewDataBinding().ivShare.setVisibility(View.GONE);

            // With the share entries gone, the message icon is pinned to the right edge with a 20
            // px end margin.
            RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams) getViewDataBinding().flMsgLayout.getLayoutParams();
            layoutParams.setMargins(0,0,20,0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            getViewDataBinding().flMsgLayout.setLayoutParams(layoutParams);

            //拼采价格
            String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
            String minBuyCount = combinedMiningResDTO.getMinBuyCount();
            int status = combinedMiningResDTO.getStatus(); //10 拼采中  20 待入仓  30 拼采成功 40 拼采到期 预警 50 拼采取消
            //外面使用
            mShoppingCartSpecificationPopupView.setCombinedMiningResDTO(combinedMiningResDTO);
            mShoppingCartSpecificationPopupView.setCombinedMiningId(combinedMiningId);
            //获取 活动截止时间
            final long activityEndTime = combinedMiningResDTO.getActivityEndTime();
            long expireTime = combinedMiningResDTO.getExpireTime(); //预警时间
            String salesPeriod = combinedMiningResDTO.getSalesPeriod(); //销售周期（天）
            //入仓时间
            String inTime = DateTimeUtils.millis2String(combinedMiningResDTO.getWarehouseInTime(), DateTimeUtils.DEFAULT_FORMAT_M_D);
            getViewDataBinding().tvCombiningPrice.setText(excludingTaxPrice);
            getViewDataBinding().tvCombiningStock.setText(minBuyCount + "件起拼");
            // Launch actions run once here and are cleared, so a later reload through
            // requestGoodsSkuData does not repeat them.
            if("orderNow".equals(action)){
                showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
            }
            if("yunluDistribution".equals(action)){
                //自动上架唤起分享(不含sku)
                oneClickOnTheShelf();
            }
            action = null;
            int imgId = R.drawable.content_combined_mining;
            RequestOptions options = new RequestOptions().override(DensityUtils.dp2px(mActivity, 101.5f),DensityUtils.dp2px(mActivity, 16.5f));
            // Status 10: a progress of 100 or more with zero stock means waiting for the supplier,
            // so the button becomes a back action (tag 2) with a wider badge; otherwise the timing
            // rows show and the button pays the deposit (tag 1). onClick and the popup's buy-now
            // handling both read these tags.
            if (status == 10) {
                //拼采中
                int progress = combinedMiningResDTO.getProgress(); //百分比
                //有拼采进度
                getViewDataBinding().rlPercent.setVisibility(View.VISIBLE);
                getViewDataBinding().progressBar.setProgress(progress);
                getViewDataBinding().tvProgress.setText(progress + "%");
                int inventory = Integer.valueOf(mItemShowInfoBean.getInventory());
                //拼采中 提示信息换成 供应商确认后拼采成功
                if(progress >= 100 && inventory == 0){
                    //进度条100且库存为0，为待库存
                    getViewDataBinding().tvSalesPeriod.setText("供应商确认后拼采成功");
                    getViewDataBinding().btnBuyNow.setText("返回列表");
                    getViewDataBinding().btnBuyNow.setTag(2);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                    imgId = R.drawable.content_bg_combined_mining_subscriptions;
                    options = new RequestOptions().override(DensityUtils.dp2px(mActivity, 141.0f),DensityUtils.dp2px(mActivity, 16.5f));
                }else{
                    getViewDataBinding().llCombinedTime.setVisibility(View.VISIBLE);
                    String endDate = DateTimeUtils.millis2String(activityEndTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                    getViewDataBinding().tvSalesPeriod.setText(salesPeriod + "天内购买即可");
                    getViewDataBinding().tvEndTime.setText(endDate + "结束");
                    getViewDataBinding().tvInTime.setText("货品" + inTime + "前入仓");
                    getViewDataBinding().btnBuyNow.setText("立即付保证金");
                    //立即下单 直接支付定金
                    mShoppingCartSpecificationPopupView.setPayDeposit(true);
                    getViewDataBinding().btnBuyNow.setTag(1);
                    getViewDataBinding().rlChooseLayout.setTag(1);
                    imgId = R.drawable.content_combined_mining;
                }
            }
            // Statuses 20, 40 and 50 only allow going back (tag 2). Status 30 keeps the buy path
            // unless stock is below 1; then the button is tagged 3, which onClick ignores, and the
            // choose row is tagged 2 so the popup stays closed.
            if (status == 20) {
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().tvSalesPeriod.setText("预计" + inTime + "前入仓");
                getViewDataBinding().rlChooseLayout.setTag(2);

                imgId = R.drawable.content_to_be_warehoused;
            }
            if (status == 30) {
                String endDate = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + endDate);
                imgId = R.drawable.content_warehousing;
                if(Integer.parseInt(mItemShowInfoBean.getInventory()) < 1){
                    //初始化
                    getViewDataBinding().btnBuyNow.setText("当前商品缺货");
                    getViewDataBinding().btnBuyNow.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_combined_enable));
                    getViewDataBinding().btnBuyNow.setTag(3);
                    getViewDataBinding().rlChooseLayout.setTag(2);
                }else{
                    getViewDataBinding().rlChooseLayout.setTag(1);
                }
            }
            if (status == 40) {
                String endDate = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                getViewDataBinding().tvSalesPeriod.setText("销售到期: " + endDate);
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);
                getViewDataBinding().rlChooseLayout.setTag(2);
                imgId = R.drawable.content_bg_combined_mining_become_due;
            }
            if (status == 50) {
                getViewDataBinding().btnBuyNow.setText("返回列表");
                getViewDataBinding().btnBuyNow.setTag(2);

                getViewDataBinding().rlChooseLayout.setTag(2);
                imgId = R.drawable.content_bg_combined_mining_cancle;
                RelativeLayout.LayoutParams marginLayoutParams1 = (RelativeLayout.LayoutParams) getViewDataBinding().ivCombingStatus.getLayoutParams();
                marginLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                getViewDataBinding().ivCombingStatus.setLayoutParams(marginLayoutParams1);
            }
            // imgId and options end as set by the matching status block; an unknown status keeps
            // the default badge and its 101.5 × 16.5 dp size.
            ImageUtil.loadImg(mActivity, imgId,getViewDataBinding().ivCombingStatus, options);
        } else {
            //规格轮播底部
            String hotScore = StringUtils.removeTrim(mGoodsDetailsSkuInfoBean.getHotScore());
            // Regular layout: popularity text, a visible service row with the delivery
            // description, and every group-purchase row hidden.
            getViewDataBinding().goodsHot.setText("热度 " + hotScore);
            //如果不是特惠，需要显示服务
            getViewDataBinding().rlServerLayout.setVisibility(View.VISIBLE);
            String deliveryWorkdayDesc = mItemShowInfoBean.getDeliveryWorkdayDesc();
            getViewDataBinding().serverContent.setText(deliveryWorkdayDesc);

            getViewDataBinding().rlCombining.setVisibility(View.GONE);
            getViewDataBinding().rlPercent.setVisibility(View.GONE);
            getViewDataBinding().llCombinedTime.setVisibility(View.GONE);
            getViewDataBinding().tvCombinedIntro.setVisibility(View.GONE);
            // An ongoing group purchase (status 10) seen on a regular visit shows an entry row.
            // Its tags carry the group id and sku id that the row's click passes to a new detail
            // screen, and trade type "2" selects the pre-tax wording.
            if (combinedMiningResDTO != null && combinedMiningResDTO.getStatus() == 10) {
                //有拼采进行中
                String mCombinedMiningId = combinedMiningResDTO.getCombinedMiningId();
                String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
                String skuId = combinedMiningResDTO.getSkuId();
                String tradeType = combinedMiningResDTO.getTradeType();

                getViewDataBinding().rlCombiningGoods.setVisibility(View.VISIBLE);
                getViewDataBinding().rlCombiningGoods.setTag(mCombinedMiningId);
                getViewDataBinding().tvCombingGoods.setTag(skuId);
                getViewDataBinding().tvCombingGoods.setText("2".equals(tradeType) ? "该商品有进行中的拼采，税前价¥" + excludingTaxPrice : "该商品有进行中的拼采，完税价¥" + excludingTaxPrice);
            } else {
                //隐藏拼采
                getViewDataBinding().rlCombiningGoods.setVisibility(View.GONE);
            }

            // Stock below 1 hides the cart and buy buttons through showIsNoInventory.
            if (Integer.parseInt(mItemShowInfoBean.getInventory()) < 1) {
                showIsNoInventory();
            }

            //有优惠 没优惠券
            boolean hasPromotion = hasPromotion();
            Boolean useCoupon = mItemShowInfoBean.getCanUseCouponInPromotion();
            // Coupons are requested when there is no promotion, or when there is one and the SKU
            // allows coupons on top of it; a promotion that forbids coupons hides the coupon row.
            // Only the promotion case calls updatePromotionDetails, which may start a countdown.
            if(hasPromotion){
                //有活动
                //更新活动数据
                updatePromotionDetails();
                //又可以用券
                if(useCoupon != null && useCoupon){
                    requestCouponList();
                }else{
                    //不可以则 不显示不展示优惠券信息，
                    setCouponVisibility(false);
                }
            }else {
                //无活动 有优惠券
                requestCouponList();
            }
        }

        //更新商品数据
        updateItemShowInfoBeanUi();
        // The description HTML is rebuilt on every load, including after spec changes.
        updatePicAndTextDetails();

        //cspu浏览埋点
        String skuId = mItemShowInfoBean.getSkuId();
        String activityId = mItemShowInfoBean.getPromotionId();
        String buyerType = mGoodsDetailsSkuInfoBean.getBuyerType();
        // Level-one ordinary buyers never see the custom share entry; for other buyers skuId2SpuId
        // with state 1 decides its visibility from whether a converted spu id exists.
        if(!TextUtils.isEmpty(buyerType) && "ORDINARY_LEVEL1".equals(buyerType)){
            //ORDINARY_LEVEL1 一级普通会员
            getViewDataBinding().customShare.setVisibility(View.GONE);
        }else{
            //请求sku，判断是否有相似的SPU，有，显示自定义分享，没有隐藏
            skuId2SpuId(1,null,null);
        }

        String mSkuCode = mItemShowInfoBean.getSkuCode();
        String internationalCode = mItemShowInfoBean.getInternationalCode();
        String inventory = mItemShowInfoBean.getInventory();
        String skuAttrContent = getViewDataBinding().chooseContent.getText().toString();
        // The spec text is appended to the title in every report below, so an empty field is
        // normalised to "".
        if(TextUtils.isEmpty(skuAttrContent)){
            skuAttrContent = "";
        }
        //首次加载，上报商品详情页浏览
        if(requestType == 1){
            JsonObject json = new JsonObject();
            json.addProperty("title", "商品详情页");
            json.addProperty("spu_id", "" + mSpuId); //spuId
            json.addProperty("spu_name", title + skuAttrContent);  //商品name
            json.addProperty("cspu_id", mCSpuId);  //商品cspuid
            json.addProperty("sku_id", skuId);  //商品skuid
            json.addProperty("sku_code", mSkuCode); //商品sku_code
            json.addProperty("intl_code", internationalCode); //商品intl_code
            json.addProperty("inventory", inventory); //商品库存
            //有活动id
            if (!TextUtils.isEmpty(activityId)) {
                json.addProperty("activity_id", activityId);  //活动id
            }
            ReportDataUtil.reportPageView("goodsDetails", "4..", "" + mFrom, json);
        }

        JsonObject json = new JsonObject();
        json.addProperty("title", "商品详情页cspu浏览");
        json.addProperty("spu_id", mSpuId); //spuId
        json.addProperty("spu_name", title + skuAttrContent);  //商品name
        json.addProperty("cspu_id", mCSpuId);  //商品cspu_id
        json.addProperty("sku_id", skuId);  //商品skuid
        json.addProperty("sku_code", mSkuCode); //商品sku_code
        json.addProperty("intl_code", internationalCode); //商品intl_code
        json.addProperty("inventory", inventory); //商品库存
        //有活动id
        if (!TextUtils.isEmpty(activityId)) {
            json.addProperty("activity_id", activityId);  //活动id
        }
        ReportDataUtil.reportPageView("goodsDetails", "4.d.1", "" + mFrom, json);

        //点击立即购买选择规格
        if (requestType == 2) {
            JsonObject gJson = new JsonObject();
            gJson.addProperty("title", "商品详情页规格点击");
            gJson.addProperty("spu_id", mSpuId); //spu_id
            gJson.addProperty("spu_name", title + skuAttrContent);  //商品name
            gJson.addProperty("cspu_id", mCSpuId); //cspuid
            gJson.addProperty("sku_id", skuId);  //商品skuid
            gJson.addProperty("sku_code", mSkuCode); //商品sku_code
            gJson.addProperty("intl_code", internationalCode); //商品intl_code
            gJson.addProperty("inventory", inventory); //商品库存
            if (!TextUtils.isEmpty(activityId)) {
                gJson.addProperty("activity_id", activityId); //活动ID
            }
            ReportDataUtil.reportClick("goodsDetails", "4.c.2", gJson);
        }
    }

    /**
     * Repaints the price area for mItemShowInfoBean. It runs after every SKU load and when the
     * popup sends a new selection. Group purchases stop after the attributes, name and deal type,
     * because refreshGoodsDetailsUi fills their price rows.
     */
    private void updateItemShowInfoBeanUi() {
        if (mItemShowInfoBean == null) return;
        //更新属性
        initGoodsAttrInfo();
        //更新商品名称标签
        updateGoodsNameAndTag();
        String mDealType = TextUtils.isEmpty(mItemShowInfoBean.getDealTypeDesc()) ? "" : mItemShowInfoBean.getDealTypeDesc();
        getViewDataBinding().goodsService.setText(mDealType);
        //拼采隐藏
        if(!TextUtils.isEmpty(combinedMiningId)){
            return;
        }
        SkuExtendInfoDTO skuExtendInfoDTO = mItemShowInfoBean.getSkuExtendInfoDTO();
        //基础售价
        List<SkuPriceBean> skuPrices = mItemShowInfoBean.getSkuPrice();
        //售价展示 只有是特价活动时才使用
        DisplayPriceDTO displayPriceDTO = mItemShowInfoBean.getDisplayPrice();
        // A non-empty display price list replaces the base price list for everything below.
        if (displayPriceDTO != null) {
            List<SkuPriceBean> skuDisplayPrice = displayPriceDTO.getSkuDisplayPrice();
            if (skuDisplayPrice != null && !skuDisplayPrice.isEmpty()) {
                skuPrices = skuDisplayPrice;
            }
        }

        // Without a promotion there are four outcomes. No price list shows only the min–max range
        // from the extend info; no extend info, or a missing or unnamed first label, shows the
        // tiers without an original price; a PriceDisplayDTO on the payload shows a min–max range
        // and, for logged-in users, a verify prompt; a named first label shows the tiers with the
        // original price struck through.
        if (!hasPromotion()) {
            //无活动
            getViewDataBinding().rlSecKill.setVisibility(View.GONE);
            getViewDataBinding().viewNoKill.setVisibility(View.VISIBLE);
            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.VISIBLE);

            if (skuPrices == null) {
                getViewDataBinding().llLowest.setVisibility(View.GONE);
                //基础信息
                if (skuExtendInfoDTO != null) {
                    SkuPriceDisplay skuPriceDisplay = skuExtendInfoDTO.getSkuPriceDisplay();
                    if (skuPriceDisplay != null) {
                        getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                        String minPrice = skuPriceDisplay.getMinPrice();
                        String maxPrice = skuPriceDisplay.getMaxPrice();
                        getViewDataBinding().tvMin.setText(minPrice);
                        getViewDataBinding().tvMax.setText(maxPrice);
                    }
                }
                return;
            }

            // Flattens the wholesale tiers of every price entry into one list, in order, for the
            // tier and lowest-price calculations.
            List<GoodsNumPriceRangeBean> tempList = new ArrayList<>();
            for (int i = 0; i < skuPrices.size(); i++) {
                SkuPriceBean priceBean = skuPrices.get(i);
                List<WholesalePriceBean> wholesalePrice = priceBean.getWholesalePrice();
                for (int j = 0; j < wholesalePrice.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePrice.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    tempList.add(goodsNumPriceRangeBean);
                }
            }

            if (skuExtendInfoDTO == null) { //没有活动和达人 有多件多价
                getViewDataBinding().llMinMax.setVisibility(View.GONE);
                getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                //显示多件多价
                updateGoodsDetailsStairPriceLayout(tempList, null);
            } else {
                PriceDisplayDTO priceDisplayDTO = mGoodsDetailsSkuInfoBean.getPriceDisplayDTO();
                if (priceDisplayDTO != null) { //达人
                    //多件多价隐藏
                    getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
                    getViewDataBinding().llLowest.setVisibility(View.GONE);

                    getViewDataBinding().llMinMax.setVisibility(View.VISIBLE);
                    String minPrice = priceDisplayDTO.getMinPrice();
                    String maxPrice = priceDisplayDTO.getMaxPrice();
                    getViewDataBinding().tvMin.setText(minPrice);
                    getViewDataBinding().tvMax.setText(maxPrice);

                    //只有登录才显示提示是否认证
                    if(UserInfoUtils.isLogin()){
                        // The prompt quotes the minimum of the range as the price available after
                        // verification; it is not shown to guests.
                        getViewDataBinding().rlNotVerify.setVisibility(View.VISIBLE);
                        String format = "认证后可享受最低价¥" + minPrice + "购买";
                        getViewDataBinding().tvVerifiedPrice.setText(format);
                    }

                } else { //有商品活动 或者(有活动和达人) 多件多价
                    String originalPrice = skuExtendInfoDTO.getOriginalPrice();
                    List<SkuFlagTypeInfoListBean> skuFlagTypeInfoList = skuExtendInfoDTO.getSkuFlagTypeInfoList();
                    if (skuFlagTypeInfoList == null || skuFlagTypeInfoList.isEmpty()) {
                        //没有标签
                        getViewDataBinding().llLabel.setVisibility(View.GONE);
                        getViewDataBinding().llMinMax.setVisibility(View.GONE);
                        getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                        updateGoodsDetailsStairPriceLayout(tempList, null);
                    } else {
                        String flagTypeName = skuFlagTypeInfoList.get(0).getFlagTypeName();//标签名
                        if (StringUtils.isEmpty(flagTypeName)) {
                            getViewDataBinding().llLabel.setVisibility(View.GONE);
                            getViewDataBinding().llMinMax.setVisibility(View.GONE);
                            getViewDataBinding().rlNotVerify.setVisibility(View.GONE);
                            //显示多件多价
                            updateGoodsDetailsStairPriceLayout(tempList, null);
                        } else {
                            //显示多件多价
                            updateGoodsDetailsStairPriceLayout(tempList, originalPrice);
                        }
                    }
                }
            }
        } else {
            //有秒杀
            getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
            // Promotion layout: every tier, range and verify row is hidden and only the promotion
            // price row is filled; an empty price list leaves that row as it was.
            getViewDataBinding().viewNoKill.setVisibility(View.GONE);

            getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
            getViewDataBinding().llLowest.setVisibility(View.GONE);
            getViewDataBinding().llMinMax.setVisibility(View.GONE);
            getViewDataBinding().rlNotVerify.setVisibility(View.GONE);

            if (skuPrices == null || skuPrices.isEmpty()) return;

            List<GoodsNumPriceRangeBean> goodsNumPriceRangeBeans = new ArrayList<>();
            for (int i = 0; i < skuPrices.size(); i++) {
                SkuPriceBean priceBean = skuPrices.get(i);
                List<WholesalePriceBean> wholesalePrice = priceBean.getWholesalePrice();
                for (int j = 0; j < wholesalePrice.size(); j++) {
                    WholesalePriceBean wholesalePriceBean = wholesalePrice.get(j);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    goodsNumPriceRangeBean.setMaxSize(wholesalePriceBean.getMaxSize());
                    goodsNumPriceRangeBean.setMinSize(wholesalePriceBean.getMinSize());
                    goodsNumPriceRangeBean.setPrice(wholesalePriceBean.getPrice());
                    goodsNumPriceRangeBeans.add(goodsNumPriceRangeBean);
                }
            }
            //最低价格信息
            GoodsNumPriceRangeBean lowestPriceBean;
            // One tier: its price is shown with the SKU's original price struck through. Several
            // tiers: the lowest-priced tier is shown with its minimum quantity, so tiers of 10
            // from 5 pieces and 8 from 20 pieces show 8 with "20件起".
            if (goodsNumPriceRangeBeans.size() == 1) {
                //只有一个价格区间，显示划线原价
                String originalPrice = mItemShowInfoBean.getOriginalPrice();
                lowestPriceBean = goodsNumPriceRangeBeans.get(0);
                originalPrice = StringUtils.formatPrice(originalPrice);
                getViewDataBinding().tvLineKillPrice.setText("¥" + originalPrice); //多件多价原价
                getViewDataBinding().tvLineKillPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                getViewDataBinding().tvLineKillPrice.getPaint().setAntiAlias(true);
            } else {
                //多个价格区间，显示最低价的起批数量
                lowestPriceBean = getLowestPrice(goodsNumPriceRangeBeans);
                getViewDataBinding().tvLineKillPrice.setText(lowestPriceBean.getMinSize() + "件起");
            }
            String killPrice = lowestPriceBean.getPrice();
            killPrice = StringUtils.formatPrice(killPrice);
            getViewDataBinding().tvKillPrice.setText(killPrice); //多件多价价格

        }

    }

    /**
     * 有活动
     * @return
     */
    private boolean hasPromotion() {
        // Only the text "true" in any letter case counts; null, empty or any other value means no
        // promotion.
        String hasPromotion = mItemShowInfoBean.getHasPromotion();
        return !TextUtils.isEmpty(hasPromotion) && Boolean.parseBoolean(hasPromotion);
    }

    /**
     * 更新有活动的时间
     */
    private void updatePromotionDetails() {
        //秒杀
        String promotionStartTime = mItemShowInfoBean.getPromotionStartTime();//活动开始时间
        // Starts a countdown only when the server time is strictly after the start, not after the
        // end, and the remaining difference is positive. The remaining stock line is set in every
        // case.
        String promotionEndTime = mItemShowInfoBean.getPromotionEndTime();//活动结束时间
        String serviceCurrentTime = mItemShowInfoBean.getServiceCurrentTime();//服务当前时间
        String inventory = mItemShowInfoBean.getInventory();//库存

        getViewDataBinding().tvKillStock.setText("仅剩" + inventory + "件");

        int startStatus = CompuUtils.compareTo(serviceCurrentTime, promotionStartTime);
        int endStatus = CompuUtils.compareTo(serviceCurrentTime, promotionEndTime);
        if (startStatus > 0 && endStatus <= 0) //服务器当前时间 比秒杀开始时间长 且小于秒杀结束时间长即正在秒杀中
        {
            // CountDownTimer reads the difference as milliseconds: an end of 1,000,000 with a
            // server time of 940,000 leaves 60,000, a one-minute countdown ticking every second.
            String diff = CompuUtils.subtract(promotionEndTime, serviceCurrentTime).toString();
            long differ = Long.valueOf(diff);
            //大于0才表示秒杀活动没有结束
            if (differ > 0) {
                getViewDataBinding().rlSecKill.setVisibility(View.VISIBLE);
                getViewDataBinding().viewNoKill.setVisibility(View.GONE);
                countDownTimer = new CountDownTimer(differ, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Map<String, String> map = DateTimeUtils.getDayHourMinuteSecond(millisUntilFinished);
                        String hour = map.get("hour");
                        String minute = map.get("minute");
                        String second = map.get("second");
                        getViewDataBinding().tvHour.setText(hour);
                        getViewDataBinding().tvMinute.setText(minute);
                        getViewDataBinding().tvSecond.setText(second);
                    }

                    @Override
                    public void onFinish() {
                        // When the promotion ends the SKU data is reloaded with requestType 1, so
                        // the popup gets fresh data, prices are repainted and the page-view report
                        // is sent again.
                        requestGoodsSkuData(1);
                    }
                };
                countDownTimer.start();
            }
        }
    }

    /**
     * 显示库存可满足的最低阶梯价格及起批数量，
     * 有更低价格但库存不足时显示气泡提示
     */
    private void updateGoodsDetailsStairPriceLayout(List<GoodsNumPriceRangeBean> tempList, String originalPrice) {
        // Shows the cheapest tier whose minimum quantity the stock can meet, and a bubble for a
        // cheaper tier the stock cannot reach; with zero stock every tier counts as reachable.
        // With tiers (min 1, price 10), (min 10, 9), (min 50, 8) and stock 20, the first two
        // qualify, so 9 for ≥10 is shown; the overall lowest is 8 at 50, below 9, so the bubble
        // shows ¥8 /50件起 and the tip icon's tag becomes 50.
        getViewDataBinding().goodsDetailsStairPriceLayout.setVisibility(View.GONE);
        getViewDataBinding().llLowest.setVisibility(View.VISIBLE);
        String showMinSize = null;
        String showPrice = null;
        //库存数量
        int inventory = Integer.parseInt(mItemShowInfoBean.getInventory());
        int size = tempList.size();
        GoodsNumPriceRangeBean defaultBean = null;
        GoodsNumPriceRangeBean priceBean;
        for (int i = 0; i < size; i++) {
            priceBean = tempList.get(i);
            if (i == 0) defaultBean = priceBean;
            String minSize = priceBean.getMinSize();
            String price = priceBean.getPrice();
            if(TextUtils.isEmpty(showPrice)) showPrice = price;
            // Later tiers win ties because the comparison is >= 0. Minimum quantities must parse
            // as integers.
            if (inventory == 0 || inventory >= Integer.parseInt(minSize)) {
                if (CompuUtils.compareTo(showPrice, price) >= 0) {
                    showPrice = price;
                    showMinSize = minSize;
                }
            }
        }

        // If no tier was reachable, the first tier is shown, so the list must not be empty here.
        if(TextUtils.isEmpty(showMinSize)){
            showPrice = defaultBean.getPrice();
            showMinSize = defaultBean.getMinSize();
        }

        //最低价格信息
        GoodsNumPriceRangeBean lowestPriceBean = getLowestPrice(tempList);
        String lowestPriceSize = lowestPriceBean.getMinSize();
        String lowestPrice = lowestPriceBean.getPrice();

        // A negative result means some tier is strictly cheaper than the shown one, which can only
        // be a tier the stock cannot reach.
        int lowestVsShown = CompuUtils.compareTo(lowestPrice, showPrice);
        String currentShowPrice = StringUtils.formatPrice(showPrice);

        getViewDataBinding().tvLowestPrice.setText(currentShowPrice);
        getViewDataBinding().tvLowestNum.setText("≥" + showMinSize + "件");

        // No cheaper unreachable tier: with stock and more than one tier the bubble just says
        // lowest unit price; with zero stock or a single tier nothing is shown. In the example
        // above with zero stock, 8 for ≥50 is shown without a bubble.
        if (lowestVsShown < 0) {
            //有气泡
            getViewDataBinding().ivLowestTip.setVisibility(View.VISIBLE);
            getViewDataBinding().ivLowestTip.setTag(lowestPriceSize);
            getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);
            getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
            String mLowestPrice = StringUtils.formatPrice(lowestPrice);
            getViewDataBinding().tvLowestStartPrice.setText("¥" + mLowestPrice);
            getViewDataBinding().tvLowestStartNum.setText("/" + lowestPriceSize + "件起");
            getViewDataBinding().tvLowestPriceTip.setText("");
        } else {
            getViewDataBinding().ivLowestTip.setVisibility(View.GONE);
            if (inventory != 0 && size != 1) {
                //显示最低单价
                getViewDataBinding().llLowestTip.setVisibility(View.VISIBLE);
                getViewDataBinding().ivQiPao.setVisibility(View.VISIBLE);

                getViewDataBinding().tvLowestStartPrice.setText("");
                getViewDataBinding().tvLowestStartNum.setText("");
                getViewDataBinding().tvLowestPriceTip.setText("最低单价");
            } else {
                //不显示任何东西
                getViewDataBinding().ivQiPao.setVisibility(View.GONE);
                getViewDataBinding().llLowestTip.setVisibility(View.GONE);
            }
        }

        // An original price is passed only in the named-label case and is shown struck through;
        // null or empty hides the line.
        if (!TextUtils.isEmpty(originalPrice)) {
            //显示原价
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.VISIBLE);
            String formatPrice = StringUtils.formatPrice(originalPrice);
            getViewDataBinding().tvLabelOriginalPrice.setText("¥" + formatPrice);
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            getViewDataBinding().tvLabelOriginalPrice.getPaint().setAntiAlias(true);
        } else {
            getViewDataBinding().tvLabelOriginalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the tier with the lowest price, the last one on ties (prices 8, 9, 8 pick the
     * third), or null for an empty list. The first price seeds the comparison.
     */
    private GoodsNumPriceRangeBean getLowestPrice(List<GoodsNumPriceRangeBean> tempList) {
        String lowestPrice = null;
        GoodsNumPriceRangeBean priceBean;
        GoodsNumPriceRangeBean lowestPriceBean = null;
        for (int i = 0; i < tempList.size(); i++) {
            priceBean = tempList.get(i);
            String price = priceBean.getPrice();
            if (TextUtils.isEmpty(lowestPrice)) lowestPrice = priceBean.getPrice();
            if (CompuUtils.compareTo(lowestPrice, price) >= 0) {
                lowestPrice = price;
                lowestPriceBean = priceBean;
            }
        }
        return lowestPriceBean;
    }

    /**
     * Prefers the base info description and falls back to the SKU payload's; with neither, the
     * bundled 404 page is loaded.
     */
    private void updatePicAndTextDetails() {
        String itemDesc;
        if (mGoodsDetailsBaseInfoBean != null && !StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getItemDesc())) {
            itemDesc = mGoodsDetailsBaseInfoBean.getItemDesc();
        } else {
            itemDesc = mGoodsDetailsSkuInfoBean.getItemDesc();
        }

        if (!StringUtils.isEmpty(itemDesc)) {
            // The placeholder token is removed from the HTML before parsing.
            String mItemDesc = itemDesc.replace("FILE_SERVER_PLACEHOLDER", "");
            WebSettings mWebSettings = getViewDataBinding().webView.getSettings();
            // 支持viewport
            mWebSettings.setUseWideViewPort(true);
            // 设置加载进来的页面自适应手机屏幕 (固定写法)
            mWebSettings.setLoadWithOverviewMode(true);
            // 设置js可用
            mWebSettings.setJavaScriptEnabled(true);
            // 设置内置缩放控件
            mWebSettings.setBuiltInZoomControls(true);
            // 设置不支持缩放
            mWebSettings.setSupportZoom(false);
            //设置本地缓存 设置本地存储相关的代码
            mWebSettings.setDomStorageEnabled(true);
            /*******************************解决部分页面显示不正常**********************************/
            Document doc = Jsoup.parse(mItemDesc);
            // Every img is forced to full width with automatic height, and paragraphs get a fixed
            // 30px font with no side margins, so the HTML fits the wide-viewport WebView set up
            // above.
            for (Element e : doc.getElementsByTag("img")) {
                e.attr("width", "100%").attr("height", "auto");
            }

            //设置段落样式
            doc.getElementsByTag("head").append("<style>p{font-size:30px !important;margin-right: 0px;margin-left: 0px}</style>");
            // With a null base URL the WebView loads the HTML against about:blank.
            getViewDataBinding().webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "utf-8", null);
        } else {
            getViewDataBinding().webView.loadUrl("file:///android_asset/404.html");
        }
    }

    /**
     * 更新商品名称及是否显示标签
     */
    private void updateGoodsNameAndTag() {
        // A tag chip is added only for SKU goods types "2" and "5" that have a description; the
        // goods_name click shows the matching explanation for the same two types.
        String skuGoodsTypeDesc = mItemShowInfoBean.getSkuGoodsTypeDesc();
        String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
        String mSkuTitle = getGoodsName();

        List<String> tempTagList = new ArrayList<>();
        if(!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))){
            tempTagList.add(skuGoodsTypeDesc);
        }
        getViewDataBinding().goodsName.setContentAndTag(mSkuTitle,tempTagList);
    }

    /**
     * The view tag holds the plain cspu title set by updateBannerDate; the displayed text is used
     * only when no tag is set.
     */
    private String getGoodsName() {
        Object tag = getViewDataBinding().goodsName.getTag();
        String name;
        if(tag != null){
            name = tag.toString();
        }else{
            name = getViewDataBinding().goodsName.getText().toString();
        }
        return name;
    }

    /**
     * Reads prices back from the screen in a fixed order: lowest tier price, promotion price,
     * group-purchase price, the min~max range, else an empty string. Text left in a row hidden by
     * another layout is still returned.
     */
    private String getGoodsPrice() {

        String tvMinMaxPrice = getViewDataBinding().tvLowestPrice.getText().toString();
        if(!TextUtils.isEmpty(tvMinMaxPrice)){
            return tvMinMaxPrice;
        }

        tvMinMaxPrice = getViewDataBinding().tvKillPrice.getText().toString();
        if(!TextUtils.isEmpty(tvMinMaxPrice)){
            return tvMinMaxPrice;
        }

        tvMinMaxPrice = getViewDataBinding().tvCombiningPrice.getText().toString();
        if(!TextUtils.isEmpty(tvMinMaxPrice)){
            return tvMinMaxPrice;
        }

        String min = getViewDataBinding().tvMin.getText().toString();
        String max = getViewDataBinding().tvMax.getText().toString();
        if(!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)){
            return min + "~" + max;
        }

        return "";
    }

    /**
     * 显示或隐藏优惠券
     */
    private void setCouponVisibility(boolean visibility) {
        getViewDataBinding().itemCouponTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponLl.setVisibility(visibility ? View.VISIBLE : View.GONE);
        getViewDataBinding().itemCouponMoreIv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the mode before showing, so the popup's buttons act for that mode.
     */
    private void showSpecificationPopupView(String type) {
        mShoppingCartSpecificationPopupView.setType(type);
        mBaseSpecificationPopupView.show();
    }

    /**
     * Reads the cached verification flag; when it is false, the not-verified popup is shown and
     * false tells the caller to stop.
     */
    private boolean isUserVerify() {
        boolean isVerify = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
        if (!isVerify) {
            //用户没通过认证
            BusinessUtils.showNotVerifiedPop(mActivity);
            return false;
        }
        return true;
    }

    /**
     * 申请批量采购
     */
    private void applyForBatchPurchase(List<Map> skuInfoList) {
        // Builds and shows the batch purchase popup for the given SKU maps. The popup calls back
        // with a String for a price check or a DemandInventoryApplyDTO for submission; both paths
        // reject a price that is not above 0 before any request.
        String dealType = mItemShowInfoBean.getDealType();
        Boolean supportBargaining = mItemShowInfoBean.getSupportBargaining();
        forBatchPurchasePopupView = new ApplyForBatchPurchasePopupView(mActivity, dealType, supportBargaining);
        forBatchPurchasePopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object obj, String type) {
                String dealType = mItemShowInfoBean.getDealType();
                int tradeType = "1".equals(dealType) || "2".equals(dealType) ? 2 : 1;
                if (obj instanceof String) {
                    //检查期望的价格
                    String expectPrice = (String) obj;
                    // Price check: checkExpectPriceSuccess later compares the price with the
                    // platform price and sets the popup's tip.
                    if (CompuUtils.compareTo(expectPrice, "0") <= 0) {
                        showToast("请输入正确的价格");
                        return;
                    }

                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("cspuId", mCSpuId);
                    params.put("tradeType", tradeType);
                    getMVVMPresenter().checkExpectPrice(params, expectPrice);
                } else if (obj instanceof DemandInventoryApplyDTO) {
                    DemandInventoryApplyDTO demandInventoryApplyDTO = (DemandInventoryApplyDTO) obj;
                    int expectInventoryCount = demandInventoryApplyDTO.getExpectInventoryCount();
                    String expectPrice = demandInventoryApplyDTO.getExpectPrice();
                    String lockingExpireDate = demandInventoryApplyDTO.getLockingExpireDate();

                    if (CompuUtils.compareTo(expectPrice, "0") <= 0) {
                        showToast("请输入正确的价格");
                        return;
                    }

                    // Each SKU map gets the expected count and price, and every Double value is
                    // rewritten as plain BigDecimal text, e.g. 1.0E7 becomes 10000000.
                    for (Map map : skuInfoList) {
                        map.put("expectInventoryCount", expectInventoryCount);
                        map.put("expectPrice", expectPrice);
                        for (Object key : map.keySet()) {
                            Object value = map.get(key);
                            if (value instanceof Double) {
                                double val = (double) value;
                                map.put(key.toString(), new BigDecimal(val).toString());
                            }
                        }
                    }

                    String buyerContactName = demandInventoryApplyDTO.getBuyerContactName();
                    String buyerContactPhone = demandInventoryApplyDTO.getBuyerContactPhone();

                    showLoading();
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("buyerContactName", buyerContactName);
                    params.put("buyerContactPhone", buyerContactPhone);
                    params.put("tradeType", tradeType);
                    params.put("skuInfoList", skuInfoList);
                    // The popup's type string is sent as the purchase type.
                    params.put("purchaseType", type);
                    if (!TextUtils.isEmpty(lockingExpireDate)) {
                        // The locking date text is converted to epoch milliseconds and sent as a
                        // string; an empty date is left out.
                        params.put("lockingExpireDate", DateTimeUtils.string2Millis(lockingExpireDate) + "");
                    }
                    getMVVMPresenter().demandInventoryApply(params);
                }
            }
        });

        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .atView(getViewDataBinding().view)
                .asCustom(forBatchPurchasePopupView)
                .show();
    }

    /**
     * Rebuilds the attribute rows, SKU-level properties first and spu-level ones after. Each row
     * shows the key and only the first value, and a long press copies that value.
     */
    private void initGoodsAttrInfo() {
        List<SkuPropertyInfosBean> propertyInfos = new ArrayList<>();
        if (mItemShowInfoBean.getSkuPropertyInfos() != null) {
            propertyInfos.addAll(mItemShowInfoBean.getSkuPropertyInfos());
        }

        List<SkuPropertyInfosBean> propertyInfosBeans = mGoodsDetailsSkuInfoBean.getPropertyInfos();
        if (propertyInfosBeans != null) {
            propertyInfos.addAll(propertyInfosBeans);
        }

        // Old rows are removed first, so repeated loads do not stack duplicates.
        getViewDataBinding().goodsAttrContainer.removeAllViews();

        for (int i = 0; i < propertyInfos.size(); i++) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.activity_details_sku_item, null);
            TextView title = inflate.findViewById(R.id.title);
            TextView content = inflate.findViewById(R.id.content);
            SkuPropertyInfosBean skuPropertyInfosBean = propertyInfos.get(i);
            KeyBean key = skuPropertyInfosBean.getKey();
            List<ValueBean> values = skuPropertyInfosBean.getValues();
            if (key != null) {
                String custom = key.getCustom();
                title.setText(custom);
            }
            if (values != null && values.size() > 0) {
                String customValue = values.get(0).getCustom();
                content.setText(customValue);
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardUtils.copyText(content.getText().toString());
                        showToast("复制成功");
                        return false;
                    }
                });
            }
            getViewDataBinding().goodsAttrContainer.addView(inflate);
        }
    }

    /**
     * The badge is hidden only for the exact text "0"; any other value is shown as it is.
     */
    private void refreshGoodsCount(String itemCount) {
        if (!StringUtils.isEmpty(itemCount) && itemCount.equals("0")) {
            getViewDataBinding().tvGoodsNum.setVisibility(View.GONE);
        } else {
            getViewDataBinding().tvGoodsNum.setVisibility(View.VISIBLE);
            getViewDataBinding().tvGoodsNum.setText(itemCount);
        }
    }

    @Override
    @AfterPermissionGranted(REQUEST_PERMISSION_CODE)
    public void checkStorage() {
        // @AfterPermissionGranted runs this method again once the storage permission is granted
        // under code 105. Nothing is sent until base info is loaded.
        if (getPermissionApply().hasPermissions(REQUEST_PERMISSION_CODE, ManifestPermission.getGroupSTORAGE())) {
            Logs.logPint("权限申请成功++++++++++++++++++++++++++++");
            if (mGoodsDetailsBaseInfoBean == null) return;
            /*******************************************在线客服******************************************/
            mGoodsDetailsBaseInfoBean.setChatSpuId(mSpuId);
            mGoodsDetailsBaseInfoBean.setChatCSpuId(mCSpuId);
            mGoodsDetailsBaseInfoBean.setChatTitle(getGoodsName());
            mGoodsDetailsBaseInfoBean.setChatPrice(getGoodsPrice());
            BusinessUtils.sendGoodsOrOrderGoodsInfo(mActivity, mGoodsDetailsBaseInfoBean, null, null);
        } else {
            Logs.logPint("权限获取失败++++++++++++++++++++++++++++");
        }
    }

    //Toolbar 按钮添加监听
    @Override
    public void onClick(View v) {
        // Actions that buy or add require login first and then verification; a failed check opens
        // login or the not-verified popup and stops.
        int id = v.getId();
        //返回按钮
        if (id == R.id.back) {
            // Back opens the main frame screen and then closes this one.
            BusinessUtils.toMainFrameActivity();
            finish();
        }
        //商品规格选择
        else if (id == R.id.rl_choose_layout) {
            if (!UserInfoUtils.isLogin()) {
                //去登录申请下定
                ARouterUtils.navigation("/login/activities/LoginActivity");
                return;
            }
            if(!isUserVerify()){
                return;
            }
            // Group-purchase layouts tag this row; any tag other than 1 keeps the popup closed,
            // while an untagged row (regular goods) opens it.
            Object tag = getViewDataBinding().rlChooseLayout.getTag();
            if(tag != null && Integer.parseInt(tag.toString()) != 1){
                return;
            }

            showSpecificationPopupView("GOODS_SPEC_TYPE_CHOOSE");
        }
        //立即下单
        else if (id == R.id.btn_buy_now) {
            if (!UserInfoUtils.isLogin()) {
                //去登录申请下定
                ARouterUtils.navigation("/login/activities/LoginActivity");
                return;
            }
            if(!isUserVerify()){
                return;
            }
            // No tag means regular goods and opens buy-now; tag 1 also opens buy-now, tag 2 closes
            // the screen and any other tag (3 when out of stock) does nothing.
            Object tag = getViewDataBinding().btnBuyNow.getTag();
            if(tag == null){
                showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
                return;
            }

            int status = Integer.parseInt(tag.toString());
            if (status == 1) {
                showSpecificationPopupView("GOODS_SPEC_TYPE_BUY_NOW");
            } else if (status == 2) {
                finish();
            }
        }
        //加入购物车
        else if (id == R.id.btn_add_shopping_cart) {
            if (!UserInfoUtils.isLogin()) {
                //去登录申请下定
                ARouterUtils.navigation("/login/activities/LoginActivity");
                return;
            }
            if(!isUserVerify()){
                return;
            }
            //直接上架
            if(TextUtils.isEmpty(combinedMiningId)){
                // Regular goods open the popup in add-to-cart mode; with a group id the button
                // starts the shelf flow and reports it instead.
                showSpecificationPopupView("GOODS_SPEC_TYPE_ADD_CART");
            }else{
                //拼采商品暂时不需要唤起分享选择框,直接上架到第一个渠道
                oneClickOnTheShelf();

                //拼采商品上架云麓
                JsonObject combinedMiningJson = new JsonObject();
                combinedMiningJson.addProperty("title", "拼采商品上架云麓");
                combinedMiningJson.addProperty("spu_id", mSpuId); //spuId
                if(mItemShowInfoBean != null){
                    combinedMiningJson.addProperty("spu_name", mItemShowInfoBean.getSkuTitle());
                }
                combinedMiningJson.addProperty("sku_id", skuId);  //商品skuId
                combinedMiningJson.addProperty("cspu_id", mCSpuId);  //商品cSpuId
                ReportDataUtil.reportClick("goodsDetails", "4.a.7", combinedMiningJson);
            }
        }
        //在线客服
        else if (id == R.id.custom_server) {
            checkStorage();
        }
        //购物车
        else if (id == R.id.goods_details_btn_add_collection) {
            if (!UserInfoUtils.isLogin()) {
                //去登录申请下定
                ARouterUtils.navigation("/login/activities/LoginActivity");
                return;
            }
            //埋点
            JsonObject json = new JsonObject();
            json.addProperty("title", "购物车");
            ReportDataUtil.reportPageView("purchaseCart", "7..", "goodsDetails", json);
            ARouterUtils.build(mActivity, "/ShoppingCart/activities/ShoppingCartActivity");
        }
        //消息中心
        else if (id == R.id.fl_msg_layout) {
            // The message center is told whether system notifications are enabled, as 1 or 0.
            boolean notificationEnabled = BusinessUtils.checkNotification(mActivity);
            int isOpen = 0;
            if (notificationEnabled) {
                isOpen = 1;
            }
            NativeRnUtils.INSTANCE.native2MsgCenter(isOpen);
        } else if (id == R.id.rl_platform_assure) {
            // The guarantee list was stored in the tag by onGoodsGuaranteeSuccess, which is also
            // where the row is made visible.
            List guaranteeResVoList = (List) getViewDataBinding().rlPlatformAssure.getTag();

            BottomGoodsServicePop party = new BottomGoodsServicePop(mActivity).setGuaranteeResVoList(guaranteeResVoList);
            party.setGuaranteeResVoList(guaranteeResVoList);

            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.Bottom)
                    .asCustom(party)
                    .show();


            JsonObject gJson = new JsonObject();
            gJson.addProperty("title", "商详详情保障标签");
            //条目曝光 加载次数，条目点击
            ReportDataUtil.reportClick("goodsDetails", "4.f.1", gJson);
        } else if (id == R.id.tv_verify) {
            Bundle mBundle = new Bundle();
            // The verify page receives the encoded user token as a query parameter.
            String mHToken = HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken();

            mBundle.putString("GET_URL", mHToken);
            mBundle.putString("PARAM_TYPE", "");
            BusinessUtils.toVerifiedWebActivity(mActivity, mBundle);
        } else if (id == R.id.tv_goods_inventory) {
            if (!isUserVerify()) {
                return;
            }
            // Shows the spec popup in its last-used mode; only verification is checked, not login.
            mBaseSpecificationPopupView.show();
        } else if (id == R.id.custom_share) {
            if (!UserInfoUtils.isLogin()) {
                //去登录申请下定
                ARouterUtils.navigation("/login/activities/LoginActivity");
                return;
            }
            //自动上架唤起分享
            oneClickOnTheShelf();
        } else if (id == R.id.iv_lowest_tip) {
            // The tag is the minimum quantity of the cheaper tier set in
            // updateGoodsDetailsStairPriceLayout; the popup tells the user to contact service for
            // that many pieces or more.
            String startNum = (String) getViewDataBinding().ivLowestTip.getTag();
            BusinessUtils.baseSingleConfirmPopupView(mActivity,"库存不足","若需购买该品"+startNum+"件及以上，需联系客服申请补货",getResources().getString(R.string.text_know));
        } else if (id == R.id.goods_name) {
            if (mItemShowInfoBean == null) return;
            String skuGoodsType = mItemShowInfoBean.getSkuGoodsType();
            // Only goods types "2" and "5" have an explanation; other types ignore the tap.
            if ("2".equals(skuGoodsType)) {
                BusinessUtils.baseSingleConfirmPopupView(mActivity
                        , getResources().getString(R.string.verify_title_tips)
                        , getResources().getString(R.string.effect_goods_tip1)
                        , getResources().getString(R.string.text_know));
            } else if ("5".equals(skuGoodsType)) {
                BusinessUtils.baseSingleConfirmPopupView(mActivity
                        , getResources().getString(R.string.verify_title_tips)
                        , getResources().getString(R.string.effect_goods_tip2)
                        , getResources().getString(R.string.text_know));
            }
        }
        //分享
        else if (id == R.id.iv_share) {
            if (mItemShowInfoBean == null) return;
            String mSkuTitle = getGoodsName();
            JsonObject shareJson = new JsonObject();
            shareJson.addProperty("title", "商品详情页点击分享");
            shareJson.addProperty("spu_id", mSpuId);
            shareJson.addProperty("cspu_id", mCSpuId);
            shareJson.addProperty("spu_name", mSkuTitle);
            shareJson.addProperty("sku_id", mItemShowInfoBean.getSkuId());
            //点击-分享
            ReportDataUtil.reportClick("goodsDetails", "4.a.5", shareJson);
            // Share step 1: a QR code is requested for the mini-program detail page with the ids.
            // The button is disabled until onGetAppShortUrl or either error callback enables it
            // again, so repeated taps cannot start parallel share requests.
            showLoading(DialogType.NORMAL_LOADING);
            String jsonStr = "spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&origin=6";
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("miniQrCodeParam", jsonStr);
            params.put("miniQrCodeUrl", "pages/goods/detail/index");
            getMVVMPresenter().getMiniQrCodeUrl(params);
            getViewDataBinding().ivShare.setEnabled(false);
        } else if (id == R.id.tv_combined_intro) {
            //拼采
            CombinedMiningResDTO combinedMiningResDTO = (CombinedMiningResDTO) getViewDataBinding().tvCombinedIntro.getTag();
            BottomCombinedMiningPop party = new BottomCombinedMiningPop(mActivity, combinedMiningResDTO);

            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.Bottom)
                    .asCustom(party)
                    .show();
        } else if (id == R.id.rl_combining_goods) {
            //拼采
            if(!isUserVerify())
                return;
            // Opens a new detail screen for the same product in group-purchase mode, using the
            // group id and sku id stored in the row tags by refreshGoodsDetailsUi.
            String mCombinedMiningId = (String) getViewDataBinding().rlCombiningGoods.getTag();
            String mSkuId = (String) getViewDataBinding().tvCombingGoods.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_SPU_ID", mSpuId);
            bundle.putString("PARAM_C_SPU_ID", mCSpuId);
            bundle.putString("PARAM_COMBINED_ID", mCombinedMiningId);
            bundle.putString("PARAM_SKU_ID", mSkuId);
            bundle.putString("PARAM_COMBINED_ORDER_ID",combinedMiningOrderNo);
            BusinessUtils.toGoodsDetailsActivity(mActivity,bundle);
        } else if (id == R.id.item_coupon_ll || id == R.id.item_coupon_more_iv) {
            JsonObject receiveJson = new JsonObject();
            receiveJson.addProperty("title", "商详页点击优惠券");
            ReportDataUtil.reportClick("goodsDetails", "4.b.1", receiveJson);
            // The dialog shows whatever list the last onCouponListSuccess delivered.
            mCouponDialog.show();
        }
    }

    @Override
    public void onGoodsDetailsInfoSuccess(GoodsDetailsBaseInfoBean goodsDetailsInfo) {

        // Stores base info and paints the brand, banner, spec summary, purchase-notes image and
        // service message. For a group purchase each attribute list is narrowed to entries
        // containing the current cspu, and entries containing it are marked checked.
        mGoodsDetailsBaseInfoBean = goodsDetailsInfo;
        if (mGoodsDetailsBaseInfoBean == null) return;
        title = goodsDetailsInfo.getTitle();

        /**
         * 更新规格比较特殊
         */
        if (mGoodsDetailsBaseInfoBean.getSalAttrKeys() != null) {
            List<GoodsDetailsSalAttrKeysBean> salAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
            for (int i = 0; i < salAttrKeys.size(); i++) {
                GoodsDetailsSalAttrKeysBean attrKeysBeans = salAttrKeys.get(i);
                List<GoodsDetailsItemAttrListBean> itemAttrList = attrKeysBeans.getItemAttrList();
                if (itemAttrList != null) {
                    //拼采只保留包含当前cspu的规格
                    if(!TextUtils.isEmpty(combinedMiningId)){
                        List<GoodsDetailsItemAttrListBean> alternateBeans = new ArrayList<>();
                        for(GoodsDetailsItemAttrListBean listBean : itemAttrList){
                            List<String> cspuIdList = listBean.getCspuIdList();
                            if(cspuIdList != null && cspuIdList.contains(mCSpuId)){
                                alternateBeans.add(listBean);
                            }
                        }
                        attrKeysBeans.setItemAttrList(alternateBeans);
                    }
                    // The marks iterate the list held before narrowing; the narrowed list holds
                    // the same entry objects, so the marks carry over.
                    for (GoodsDetailsItemAttrListBean itemAttrListBean : itemAttrList) {
                        if (itemAttrListBean.getCspuIdList() != null) {
                            List<String> cspuIdList = itemAttrListBean.getCspuIdList();
                            for (String id : cspuIdList) {
                                if (mCSpuId.equals(id)) {
                                    itemAttrListBean.isChecked = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        mShoppingCartSpecificationPopupView.setGoodsDetailsBaseInfoData(mGoodsDetailsBaseInfoBean);
        // Freight needs both payloads; when the SKU data arrived first, this is where the default
        // freight request is made.
        if (mGoodsDetailsSkuInfoBean != null && mItemShowInfoBean != null) {
            getDefaultFreight();
        }
        Map<String, CspuSimpleInfoMapBean> cspuSimpleInfoMap = goodsDetailsInfo.getCspuSimpleInfoMap();
        // The cspu image map is kept in the banner's tag for updateBannerDate, which also runs
        // after spec changes.
        getViewDataBinding().bgaBanner.setTag(cspuSimpleInfoMap);
        updateBannerDate();

        if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandName()))
            getViewDataBinding().goodsBrand.setText(StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandName(), ""));
        if (!StringUtils.isEmpty(mGoodsDetailsBaseInfoBean.getBrandImg())) {
            String brandImg = StringUtils.formatString(mGoodsDetailsBaseInfoBean.getBrandImg(), "");
            getViewDataBinding().goodsBrandLogo.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(mActivity, brandImg, getViewDataBinding().goodsBrandLogo);
        } else {
            getViewDataBinding().goodsBrandLogo.setVisibility(View.GONE);
        }

        // Builds the comma-joined names of the attributes containing the current cspu, e.g.
        // "Red,XL" after the trailing comma is stripped, and shows them as the chosen spec text.
        mSalAttrKeys = mGoodsDetailsBaseInfoBean.getSalAttrKeys();
        if (mSalAttrKeys != null && mSalAttrKeys.size() > 0) {
            StringBuilder selectContent = new StringBuilder();
            for (int i = 0; i < mSalAttrKeys.size(); i++) {
                GoodsDetailsSalAttrKeysBean saleInfoList = mSalAttrKeys.get(i);
                List<GoodsDetailsItemAttrListBean> itemAttrList = saleInfoList.getItemAttrList();
                for (int j = 0; j < itemAttrList.size(); j++) {
                    GoodsDetailsItemAttrListBean attrListBean = itemAttrList.get(j);
                    List<String> cspuIdList = attrListBean.getCspuIdList();
                    for (int k = 0; k < cspuIdList.size(); k++) {
                        String cId = cspuIdList.get(k);
                        if (!StringUtils.isEmpty(mCSpuId) && mCSpuId.equals(cId)) {
                            selectContent.append(attrListBean.getAttrName()).append(",");
                            attrListBean.isChecked = true;
                        }
                    }
                }
            }
            String lastSelectContent = selectContent.toString();
            //删除最后一个是，的符号
            if (!StringUtils.isEmpty(lastSelectContent) && lastSelectContent.length() > 0 && lastSelectContent.endsWith(",")) {
                lastSelectContent = lastSelectContent.substring(0, lastSelectContent.length() - 1);
            }

            getViewDataBinding().chooseContent.setText(lastSelectContent);
        }

        String message = mGoodsDetailsBaseInfoBean.getMessage();
        String appPurchaseNotes = mGoodsDetailsBaseInfoBean.getAppPurchaseNotes();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)getViewDataBinding().ivIntroduction.getLayoutParams();

        // The notes image width is fixed to the screen width minus 44 dp before loading, so the
        // listener below can scale the height from it.
        layoutParams.width = ScreenUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity,44);
        getViewDataBinding().ivIntroduction.setLayoutParams(layoutParams);

        // Glide loads the purchase-notes image; the listener only resizes the view and returns
        // false, so Glide still places the drawable itself.
        Glide.with(mActivity).load(appPurchaseNotes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        if (getViewDataBinding().ivIntroduction == null) {
                            return false;
                        }
                        // Height follows the image's aspect ratio at the view's width: for a 1000
                        // px view with 20 px side padding and a 480×1200 image, the scale is
                        // 960/480 = 2 and the height becomes 2400 plus the top and bottom padding.
                        int imageHeight = resource.getIntrinsicHeight();
                        int imageWidth = resource.getIntrinsicWidth();

                        ViewGroup.LayoutParams layoutParams = getViewDataBinding().ivIntroduction.getLayoutParams();

                        int containerWidth = getViewDataBinding().ivIntroduction.getWidth();
                        int paddingLeft = getViewDataBinding().ivIntroduction.getPaddingLeft();
                        int paddingRight = getViewDataBinding().ivIntroduction.getPaddingRight();
                        int paddingTop = getViewDataBinding().ivIntroduction.getPaddingTop();
                        int paddingBottom = getViewDataBinding().ivIntroduction.getPaddingBottom();

                        //图片的宽度适配容器的宽度
                        float scale = (float) (containerWidth - paddingLeft - paddingRight) / imageWidth;

                        //根据比例设置父View高见 计算后算上imageview的 padding的值
                        layoutParams.height = paddingTop + Math.round(imageHeight * scale) + paddingBottom;

                        getViewDataBinding().ivIntroduction.setLayoutParams(layoutParams);
                        return false;
                    }
                })
                .into(getViewDataBinding().ivIntroduction);

        // With no message the service line is hidden.
        if (!TextUtils.isEmpty(message)) {
            getViewDataBinding().serverConfig.setText(message);
        } else {
            getViewDataBinding().serverConfig.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the banner with the current cspu's main image first, followed by the base info
     * images. The same match sets the title's text and tag and the popup's main image, which
     * becomes null when no entry matches.
     */
    private void updateBannerDate() {
        List<Object> bannerDataList = new ArrayList<>();
        //配置已经选中的图片
        String selectImageUrl = null;
        Map<String, CspuSimpleInfoMapBean> infoBeanMap = (Map<String, CspuSimpleInfoMapBean>) getViewDataBinding().bgaBanner.getTag();

        if (infoBeanMap != null && !TextUtils.isEmpty(mCSpuId)) {
            Iterator<Map.Entry<String, CspuSimpleInfoMapBean>> entryIterator = infoBeanMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, CspuSimpleInfoMapBean> bean = entryIterator.next();
                String key = bean.getKey();
                boolean equals = TextUtils.equals(mCSpuId, key);
                if (equals) {
                    CspuSimpleInfoMapBean spuImageBean = bean.getValue();
                    selectImageUrl = spuImageBean.getMainImage();
                    String skuTitle = spuImageBean.getCspuTitle();
                    getViewDataBinding().goodsName.setText(skuTitle);
                    getViewDataBinding().goodsName.setTag(skuTitle);
                    if (!TextUtils.isEmpty(selectImageUrl)) {
                        GoodsDetailsImages details = new GoodsDetailsImages();
                        details.setImageUrl(selectImageUrl);
                        bannerDataList.add(0, details);
                    }

                    break;
                }
            }
        }
        //更新弹窗选中的图片
        mShoppingCartSpecificationPopupView.setMainImage(selectImageUrl);

        //其余图片排在选中的后面
        if (mGoodsDetailsBaseInfoBean != null) {
            List<GoodsDetailsImages> images = mGoodsDetailsBaseInfoBean.getImages();
            if (images != null) {
                bannerDataList.addAll(images);
            }
        }

        // setData replaces the banner's whole page list.
        getViewDataBinding().bgaBanner.setData(R.layout.activity_details_banner, bannerDataList, null);
    }

    @Override
    public void onGoodsDetailsInfoError(Object errorCode, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public void requestGoodsDetailsSkuInfoSuccess(GoodsDetailsSkuInfoBean goodsDetailsSkuInfo, int requestType) {
        // SKU result entry point: the loading dialog from requestGoodsSkuData is closed first, and
        // a null payload stops here with the field left null.
        hideLoading();
        mGoodsDetailsSkuInfoBean = goodsDetailsSkuInfo;
        //无库存数据
        if (mGoodsDetailsSkuInfoBean == null) return;
        //首次加载设置数据，否则更新显示规格的ui
        if (requestType == 1) {
            // A first load gives the popup fresh data; a spec change updates it in place with the
            // same requestType.
            mShoppingCartSpecificationPopupView.setData(goodsDetailsSkuInfo);
        } else {
            mShoppingCartSpecificationPopupView.updateView(goodsDetailsSkuInfo, requestType);
        }
        refreshGoodsDetailsUi(requestType);
    }

    @Override
    public void onGoodsDetailsSkuInfoError(Object errorCode, String msg, int requestType) {
        // On failure the popup is given null and the out-of-stock row replaces the cart and buy
        // buttons.
        hideLoading();
        ToastHelper.showMsgShort(mActivity, msg);
        //首次加载设置数据，否则更新显示规格的ui
        if (requestType == 1) {
            mShoppingCartSpecificationPopupView.setData(null);
        } else {
            mShoppingCartSpecificationPopupView.updateView(null, requestType);
        }
        getViewDataBinding().tvGoodsInventory.setVisibility(View.VISIBLE);
        getViewDataBinding().llNoInventory.setVisibility(View.VISIBLE);
        getViewDataBinding().btnAddShoppingCart.setVisibility(View.GONE);
        getViewDataBinding().btnBuyNow.setVisibility(View.GONE);
    }

    @Override
    public void onAddShoppingCarSuccess(AddShoppingCartBean goodsDetailsInfoBean) {
        // Broadcasts ADD_CART_SUCCESS to event-bus listeners, then updates the badge from the
        // returned count when one is present.
        ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.goods_details_add_shopping));
        //销毁购物车列表
        BaseEvent event = new BaseEvent<>();
        event.setCode(EventCode.ADD_CART_SUCCESS);
        EventBusUtils.sendEvent(event);

        //无加入购物车数量
        if (goodsDetailsInfoBean != null) {
            String itemCount = goodsDetailsInfoBean.getItemCount();
            if (!StringUtils.isEmpty(itemCount)) {
                refreshGoodsCount(itemCount);
            }
        }
    }

    @Override
    public void onAddShoppingCarError(Object errorCode, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean goodsDetailsInfoBean) {
        //无认证数据
        if (goodsDetailsInfoBean != null) {
            String isVerify = goodsDetailsInfoBean.getIsVerify();
            //如果已认证，更新一下
            boolean isVerified = isVerify != null && !TextUtils.isEmpty(isVerify);
            // Only a positive answer is cached; a negative one leaves the stored flag as it was.
            if (isVerified && Boolean.parseBoolean(isVerify)) {
                SpUtils.getInstance(mActivity).put("isVerified", true);
            }
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object errorCode, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public void onShoppingCartCount(ShoppingCartItemCountBean tempBean) {
        //无查询购物车详情
        if (tempBean == null) return;
        if (!StringUtils.isEmpty(tempBean.getItemCount())) {
            refreshGoodsCount(tempBean.getItemCount());
        }
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        // Event-bus messages from the spec popup and other screens; they arrive here because
        // isUseEventBus returns true.
        if (event.getCode() == EventCode.GOODS_DETAIL_SPEC) {
            //规格选中变化
            GoodsDetailSpecCheck check = (GoodsDetailSpecCheck) event.getData();
            // GoodsDetailSpecCheck carries the indices of the attribute to check and of the one to
            // uncheck.
            updateCheckSpec(check.oneIndex, check.twoIndex, check.delOneIndex, check.delTwoIndex);
        } else if (event.getCode() == EventCode.DELETE_GOODS_SUCCESS) {
            //刷新购物车数量
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118551) {
            //更新选中的规格信息
            mItemShowInfoBean = (ItemShowInfoListBean) event.getData();
            // Code 1118551 carries a new ItemShowInfoListBean; the price area, coupons and default
            // freight are recomputed for it without a SKU reload.
            updateItemShowInfoBeanUi();

            boolean hasPromotion = hasPromotion();
            Boolean useCoupon = mItemShowInfoBean.getCanUseCouponInPromotion();
            // Same coupon rule as refreshGoodsDetailsUi, except that no countdown is restarted and
            // the coupon row is not hidden when coupons are disallowed.
            if(!hasPromotion || (hasPromotion && (useCoupon != null && useCoupon))){
                requestCouponList();
            }
            //更新运费
            getDefaultFreight();
        } else if (event.getCode() == EventCode.GOODS_NO_INVENTORY) {
            showIsNoInventory();
        } else if (event.getCode() == EventCode.GOODS_HAS_INVENTORY) {
            getViewDataBinding().tvGoodsInventory.setVisibility(View.GONE);
            getViewDataBinding().llNoInventory.setVisibility(View.GONE);
            getViewDataBinding().btnAddShoppingCart.setVisibility(View.VISIBLE);
            getViewDataBinding().btnBuyNow.setVisibility(View.VISIBLE);
        } else if (event.getCode() == EventCode.SUBMIT_ORDER_SUCCESS) {
            // After an order the SKU data is reloaded as a first load; a login does the same and
            // also refreshes verification and the cart count.
            requestGoodsSkuData(1);
        } else if (event.getCode() == EventCode.LOGIN_SUCCESS) {//登录成功刷新
            requestGoodsSkuData(1);
            requestUserVerifyStatusData();
            requestShoppingCartCountData();
        } else if (event.getCode() == 1118553) {
            //期望议价
            if (mItemShowInfoBean == null) return;
            // Code 1118553 carries an expected price text, submitted as a single-item negotiation
            // for the current SKU.
            String expectPrice = (String) event.getData();
            TreeMap<String, Object> negotiationMap = new TreeMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("skuId", mItemShowInfoBean.getSkuId());
            map.put("skuCode", mItemShowInfoBean.getSkuCode());
            map.put("expectPrice", expectPrice);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(map);
            negotiationMap.put("reqVoList", list);
            negotiationMap.put("goodsDetailTag", true);
            getMVVMPresenter().submitNegotiation(negotiationMap);
        }
    }

    /**
     * Out of stock: the stock row replaces both purchase buttons; GOODS_HAS_INVENTORY restores
     * them.
     */
    private void showIsNoInventory() {
        getViewDataBinding().tvGoodsInventory.setVisibility(View.VISIBLE);
        getViewDataBinding().llNoInventory.setVisibility(View.VISIBLE);
        getViewDataBinding().btnAddShoppingCart.setVisibility(View.GONE);
        getViewDataBinding().btnBuyNow.setVisibility(View.GONE);
    }

    /**
     * Applies a spec change in the attribute grid: checks one attribute, unchecks another and
     * narrows the cspu ids to those shared by every checked attribute. If the checked colour Red
     * lists [A, B] and the checked size L lists [B, C], the result is [B]; mCSpuId becomes B and
     * the spec text reads "Red,L".
     */
    private void updateCheckSpec(int checkOneIndex, int checkTwoIndex, int delOneIndex, int delTwoIndex) {

        mSalAttrKeys.get(checkOneIndex).getItemAttrList().get(checkTwoIndex).isChecked = true;
        mSalAttrKeys.get(delOneIndex).getItemAttrList().get(delTwoIndex).isChecked = false;

        List<String> finalItemShowInfoList = new ArrayList<>();
        // Starts from the newly checked attribute's cspu list; the loop below intersects it with
        // the checked attributes of every other dimension.
        finalItemShowInfoList.addAll(mSalAttrKeys.get(checkOneIndex).getItemAttrList().get(checkTwoIndex).getCspuIdList());

        String selectText = "";
        for (int i = 0; i < mSalAttrKeys.size(); i++) {
            if (i == checkOneIndex) {
                String attrName = mSalAttrKeys.get(checkOneIndex).getItemAttrList().get(checkTwoIndex).getAttrName();
                selectText += attrName + ",";
                continue;
            }
            List<GoodsDetailsItemAttrListBean> itemAttrList = mSalAttrKeys.get(i).getItemAttrList();
            for (GoodsDetailsItemAttrListBean attrListBean : itemAttrList) {
                //过滤规格属性Id相同
                if (attrListBean.isChecked) {
                    List<String> tempList = attrListBean.getCspuIdList();
                    finalItemShowInfoList = filterList(finalItemShowInfoList, tempList);
                    selectText += attrListBean.getAttrName() + ",";
                }
            }
        }
        // Removes the final comma; the checked attribute's name is always appended, so the text is
        // not empty here.
        selectText = selectText.substring(0, selectText.length() - 1);
        getViewDataBinding().chooseContent.setText("" + selectText);

        if (finalItemShowInfoList.size() > 0) {
            // Only a non-empty intersection changes the selection: the first id is taken,
            // mItemShowInfoBean is cleared so refreshGoodsDetailsUi picks again from the new list,
            // and the banner switches to that cspu's image. With an empty intersection the old
            // cspu stays while the check marks remain changed.
            mCSpuId = finalItemShowInfoList.get(0);
            mItemShowInfoBean = null;
            requestGoodsSkuData(2);
            updateBannerDate();
        }
    }

    /**
     * Intersection that keeps the order of the first list; an id is added once for every equal
     * entry in tempList, so duplicates in tempList repeat it.
     */
    private List<String> filterList(List<String> finalItemShowInfoList, List<String> tempList) {
        List<String> tempStringList = new ArrayList<>();
        int finalItemShowInfoListSize = finalItemShowInfoList.size();
        for (int i = 0; i < finalItemShowInfoListSize; i++) {
            String cSpuId1 = finalItemShowInfoList.get(i);
            int tempListSize = tempList.size();
            for (int j = 0; j < tempListSize; j++) {
                String cSpuId2 = tempList.get(j);
                if (cSpuId1.equals(cSpuId2)) {
                    tempStringList.add(cSpuId1);
                }
            }
        }
        return tempStringList;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha grows as the bar collapses: with a 500 px scroll range and an offset of −250,
        // 255/500 × −250 gives 127 after abs and truncation.
        int alpha = (int) Math.abs((255.0f / appBarLayout.getTotalScrollRange()) * verticalOffset);//255.0f 必须使用字面量，否则 结果为0
        getViewDataBinding().toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // One icon set is loaded above 50 and the other only at exactly 0; between 1 and 50 the
        // icons keep whichever set was loaded last.
        if (alpha > 50) {
            getViewDataBinding().centerTitle.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification_nomal, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.ic_wx_back_normal, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share, getViewDataBinding().ivShare);
        } else if (alpha == 0) {
            getViewDataBinding().centerTitle.setVisibility(View.GONE);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_notification, getViewDataBinding().more);
            ImageUtil.loadImg(mActivity, R.drawable.goods_details_icon_back, getViewDataBinding().back);
            ImageUtil.loadImg(mActivity, R.drawable.icon_share_nomal, getViewDataBinding().ivShare);
        }

        // The fully collapsed state and every partial state swap the indicator's dividers and
        // background.
        if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
            /*商品详情、购买说明
             * */
            getViewDataBinding().viewLine.setVisibility(View.GONE);
            getViewDataBinding().view1.setVisibility(View.VISIBLE);
            getViewDataBinding().view2.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.GONE);
            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_6_left_right_white));
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            getViewDataBinding().viewLine.setVisibility(View.VISIBLE);
            getViewDataBinding().view3.setVisibility(View.VISIBLE);
            getViewDataBinding().llIndicator.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_white));
            getViewDataBinding().view1.setVisibility(View.GONE);
            getViewDataBinding().view2.setVisibility(View.GONE);
        }
    }

    /**********************
     * 优惠券
     **********************************/

    private void requestCouponList() {
        // Requests coupons for every SKU in the payload, not only the selected one; without a
        // non-empty SKU list nothing is sent.
        if(mGoodsDetailsSkuInfoBean == null
                || mGoodsDetailsSkuInfoBean.getItemShowInfoList() == null
                || mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1){
            return;
        }
        List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        TreeMap<String, Object> params = new TreeMap<>();
        List<JsonObject> jsonList = new ArrayList<>();
        for (int i = 0; i < itemShowInfoList.size(); i++) {
            JsonObject object = new JsonObject();
            ItemShowInfoListBean bean = itemShowInfoList.get(i);
            object.addProperty("itemId", bean.getItemId());
            // The seller id is always sent as "0".
            object.addProperty("sellerId", "0");
            object.addProperty("skuCode", bean.getSkuCode());
            object.addProperty("skuId", bean.getSkuId());
            jsonList.add(object);
        }
        params.put("skuList", jsonList);
        // While the dialog is closed a loading dialog is shown and hidden after 1000 ms whatever
        // the response; while it is open no loading is shown.
        if(!mCouponDialog.isShowing()){
            showLoading();
            //如果dialog没有弹出来，1000ms后消失
            getViewDataBinding().rlServerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            },1000);
        }
        getMVVMPresenter().requestCouponList(params);
    }

    @Override
    public void onCouponListSuccess(CouponListBean tempBean) {
        if (tempBean == null) return;
        // The dialog always gets the full list; the row under the price shows at most two entries
        // because the loop stops after index 1.
        mCouponDialog.refreshList(tempBean.getList());

        if (getViewDataBinding().itemCouponLl.getChildCount() > 0) {
            getViewDataBinding().itemCouponLl.removeAllViews();
        }
        //显示优惠券
        if (null != tempBean.getList() && tempBean.getList().size() > 0) {
            setCouponVisibility(true);
            for (int i = 0; i < tempBean.getList().size(); i++) {
                CouponItemTextBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.coupon_item_text,
                        getViewDataBinding().itemCouponLl, false);
                CouponBean couponBean = (CouponBean) tempBean.getList().get(i);

                // Each chip reads as spend threshold and discount, both formatted by CouponUtils.
                String couponText = "满" + CouponUtils.INSTANCE.couponFormat(couponBean.getThresholdAmount() + "") + "减"
                        + CouponUtils.INSTANCE.couponFormat(couponBean.getCouponAmount() + "");

                binding.couponName.setText(couponText);
                getViewDataBinding().itemCouponLl.addView(binding.getRoot());
                if (i == 1) break;
            }
        } else {
            //消失优惠
            setCouponVisibility(false);
        }
    }


    /**
     * Failures are ignored, so the coupon row and dialog keep their previous contents.
     */
    @Override
    public void onCouponListFailed(Object errorCode, String msg) {

    }

    @Override
    public void onReceiveCouponSuccess(CouponReceiveBean tempBean) {
        // 领取成功后刷新列表
        if(tempBean != null && tempBean.getReceiveResult()){
            // A successful receive reloads the list so the receive state in the dialog updates.
            showToast("优惠券领取成功");
            requestCouponList();
        }else{
            showToast("优惠券领取失败");
        }
    }

    @Override
    public void onReceiveCouponFailed(String msg) {
        showToast("" + msg);
    }

    @Override
    public void onGoodsGuaranteeSuccess(PlatformAssure tempBean) {
        // A missing or empty guarantee list leaves the row hidden.
        List<PlatformAssureBean> guaranteeResVoList = tempBean.getPlatformAssure();
        if (guaranteeResVoList == null || guaranteeResVoList.isEmpty()) return;

        getViewDataBinding().rlPlatformAssure.setTag(guaranteeResVoList);
        getViewDataBinding().rlPlatformAssure.setVisibility(View.VISIBLE);
        RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(this, getViewDataBinding().recyclerView);
        getViewDataBinding().recyclerView.setNestedScrollingEnabled(false);
        PlatformAssureAdapter platformAssureAdapter = new PlatformAssureAdapter(guaranteeResVoList);
        getViewDataBinding().recyclerView.setAdapter(platformAssureAdapter);
        // A finger lift on the list forwards a click to the row, so tapping the chips opens the
        // guarantee popup; returning false lets the list still scroll.
        getViewDataBinding().recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                getViewDataBinding().rlPlatformAssure.performClick();
            }
            return false;
        });
    }

    /*********************************
     * 商品详情获取地址、运费
     ***********************************/

    /**
     * 获取了收货地址的省市id，请求运费
     */
    @Override
    public void requestBuyerOrderAddressSuccess(OrderConfirmAddressBean tempBean, int type, String selectSkuNum) {
        // Caches province and city for every later freight query, then runs the query with the
        // type and quantity of the request that needed the address. A null result leaves the cache
        // empty and runs no query.
        if (tempBean != null) {
            provinceId = tempBean.getProvinceId();
            cityId = tempBean.getCityId();
            //显示运费
            getFeeMap(selectSkuNum, type);
        }
    }

    /**
     * 获取默认地址，默认省市id
     */
    private void getDefaultFreight(){
        // Default freight uses quantity "1" and type 0, fetching the address first when it is not
        // cached.
        if(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)){
            //从接口获取省市id
            getMVVMPresenter().requestBuyerOrderAddress(new TreeMap<>(), 0, "1");
        }else{
            getFeeMap("1", 0);
        }
    }

    /**
     * 运费查询
     * @param selectSkuNum 购买数量，为空时取第一个规格的起批数量
     * @param type 请求类型，0为默认运费展示
     */
    private void getFeeMap(String selectSkuNum, int type) {
        //拼采商品，不需要check运费
        if(!TextUtils.isEmpty(combinedMiningId)){
            // Group purchases never query freight.
            return;
        }
        if(TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId)) return;
        if(mGoodsDetailsBaseInfoBean == null) return;

        // Builds one freight entry per SKU in the payload; any exception on the way, for example a
        // SKU without prices, goes to viewFeeMapError.
        try {
            TreeMap<String, Object> map = new TreeMap<>();
            List<TreeMap<String, Object>> infoList = new ArrayList<>();
            List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

            String brandId = mGoodsDetailsBaseInfoBean.getBrandId();
            String categoryId = "";
            GoodsDetailsQueryItemCategoryDTOBean dto = mGoodsDetailsBaseInfoBean.getQueryItemCategoryDTO();
            if(dto != null){
                categoryId = dto.getCategoryId();
            }

            // An empty quantity is replaced by the first SKU's first tier minimum, and buyNum is
            // only filled once, so that value is reused for every later SKU.
            String buyNum = selectSkuNum;
            for (ItemShowInfoListBean bean : itemShowInfoList) {
                TreeMap<String, Object> infoMap = new TreeMap<>();
                List<SkuPriceBean> price = new ArrayList<>();

                String skuId = bean.getSkuId();
                String warehouseCode = bean.getWarehouseCode();
                String skuTaxRate = bean.getSkuTaxRate();
                String goodsId = bean.getGoodsId();
                String weight = bean.getGrossWeight();
                String freightTempId = bean.getTemplateId();
                String freightTemplateType = bean.getFreightTemplateType();
                String batchType = bean.getBatchType();
                String skuCode = bean.getSkuCode();
                String internationalCode = bean.getInternationalCode();

                List<SkuPriceBean> skuPrice = bean.getSkuPrice();
                // Only the first price entry of each SKU is sent.
                SkuPriceBean skuPriceBean = skuPrice.get(0);

                if (TextUtils.isEmpty(buyNum)) {
                    List<WholesalePriceBean> wholesalePrices = skuPriceBean.getWholesalePrice();
                    WholesalePriceBean priceBean = wholesalePrices.get(0);
                    buyNum = priceBean.getMinSize();
                }
                infoMap.put("buyNum", buyNum);
                price.add(skuPriceBean);
                infoMap.put("provinceId", provinceId);
                infoMap.put("cityId", cityId);
                infoMap.put("freightTempId", freightTempId);
                infoMap.put("freightTemplateType", freightTemplateType);
                infoMap.put("skuId", skuId);
                infoMap.put("weight", weight);
                infoMap.put("taxRat", skuTaxRate);
                infoMap.put("goodsId", goodsId);
                infoMap.put("warehouseCode", warehouseCode);
                infoMap.put("price", price);
                infoMap.put("brandId", brandId);
                infoMap.put("categoryId", categoryId);

                infoMap.put("batchType", batchType);//0是产地直采 1是普通

                infoMap.put("skuCode", skuCode);//商品skuCode
                infoMap.put("internationalCode", internationalCode);//商品国际码

                infoList.add(infoMap);
            }
            map.put("infoDTOList", infoList);
            // The type travels with the request and comes back in viewFeeMapSuccess.
            getMVVMPresenter().viewFeeMap(map, type);
        } catch (Exception e) {
            viewFeeMapError(null, e.getMessage());
        }
    }

    @Override
    public void viewFeeMapSuccess(InfoDTOListBean tempBean, int type) {
        // Type 0 writes the shipping text for the selected SKU only; any other type stores each
        // SKU's freight on its bean and refreshes the popup when it is showing.
        if(tempBean == null) return;

        List<InfoDTOBean> infoDTOList = tempBean.getInfoDTOList();
        if (infoDTOList == null || infoDTOList.isEmpty()) return;

        List<ItemShowInfoListBean> itemShowInfoList = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
        for (int i = 0; i < infoDTOList.size(); i++) {
            InfoDTOBean dtoBean = infoDTOList.get(i);
            String skuId = dtoBean.getSkuId(); //商品skuId
            List<FeeItemListBean> feeItemList = dtoBean.getFeeItemList();
            if (feeItemList == null || feeItemList.isEmpty()) continue;

            FeeItemListBean itemListBean = feeItemList.get(0);
            //类型（freightFee运费）
            String type1 = itemListBean.getType();
            //是否支持（true 支持 false 不支持）
            String sup = itemListBean.getSup();

            //刚打开的
            if (type == 0) {
                //判断是不是当前sku的运费
                if (!TextUtils.equals(mItemShowInfoBean.getSkuId(), skuId)) {
                    continue;
                }

                getViewDataBinding().serverFreight.setText("");
                for (int j = 0; j < feeItemList.size(); j++) {
                    FeeItemListBean feeItemListBean = feeItemList.get(j);
                    // Text is set only when the first fee item is a supported freightFee: "12.5"
                    // shows "，运费12.5元", "0" shows "，免运费", and an empty value clears the text.
                    if ("freightFee".equals(type1) && !TextUtils.isEmpty(sup) && Boolean.parseBoolean(sup)) {
                        String val = feeItemListBean.getVal(); //返回的运费
                        if(TextUtils.isEmpty(val)){
                            getViewDataBinding().serverFreight.setText("");
                            break;
                        }
                        int freight = CompuUtils.compareTo(val, "0"); //运费为0
                        getViewDataBinding().serverFreight.setText(freight > 0 ? "，运费" + StringUtils.removeTrim(val) + "元" : "，免运费");
                        break;
                    }
                }
            } else {
                //规格点了运费
                for (int k = 0; k < itemShowInfoList.size(); k++) {
                    ItemShowInfoListBean itemShowInfoListBean = itemShowInfoList.get(k);
                    if (!TextUtils.equals(skuId, itemShowInfoListBean.getSkuId()))
                        continue;

                    if ("freightFee".equals(type1) && !TextUtils.isEmpty(sup) && Boolean.parseBoolean(sup)) {
                        // The freight is stored on the matching SKU bean, where the popup's
                        // refreshUI can read it.
                        String val = itemListBean.getVal(); //返回的运费
                        itemShowInfoListBean.setFreight(val);
                    }

                    break;
                }
            }
        }
        //刷新规格弹窗中的运费
        if(type != 0 && mShoppingCartSpecificationPopupView.isShow()){
            mShoppingCartSpecificationPopupView.refreshUI(type);
        }
    }

    @Override
    public void viewFeeMapError(Object errorCode, String msg) {
        //没有请求上运费，用默认区间
        if(mShoppingCartSpecificationPopupView.isShow()){
            // On failure the popup, if showing, is refreshed with type 3 so it falls back to its
            // default range.
            mShoppingCartSpecificationPopupView.refreshUI(3);
        }
    }

    /*********************************************
     *
     * 一键上架
     *点击上架，查询是否已开通店铺，已开通则进入登录流程，没有则提示创建云麓好店，然后上架，然后流程同上。
     ***********************************************/
    //一键上架
    private void oneClickOnTheShelf() {
        // Shelf flow: shop check, then login for the shelf service, then spu conversion with state
        // 2, which opens the listing popup. Nothing starts without a selected SKU.
        if(mItemShowInfoBean == null) return;
        queryShopOpen();
    }

    //查询是否已开通店铺
    private void queryShopOpen() {
        // The loading dialog stays up across the chain until a callback closes it.
        showLoading();
        String userId = UserInfoUtils.getUserId();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("xyUserId", userId);
        getMVVMPresenter().queryShopOpen(params);
    }

    @Override
    public void queryShopOpenSuccess(Boolean open) {
        // A null answer counts as no shop. With a shop the flow continues at once; without one a
        // confirm popup asks first, and only its "confirm" result continues.
        boolean isShopOpen = open == null ? false : open;
        if (isShopOpen) {
            //已开通店铺，进入登录流程
            lkbLogin();
        } else {
            hideLoading();
            //未开通店铺
            BusinessUtils.baseConfirmPopupView(mActivity, "创建云麓好店", "将自动创建云麓好店，并将该货品上架到店铺内，进行分享",
                    "取消", "确认", new OnPopupWindowListener() {
                        @Override
                        public void onPopupWindowResult(View view, Object obj, String type) {
                            switch (type) {
                                case "confirm": {
                                    //确认创建好店
                                    lkbLogin();
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void queryShopOpenError(Object errorCode, String msg) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, msg);
    }

    //云麓上架 ，没有手机号则提示去个人信息设置
    private void lkbLogin() {
        // 手机号授权云麓赋值，要全局使用
        HashMap<String, Object> header = RequestModuleEnv.INSTANCE.getCommonHeaders();
        // Non-empty common headers mean an earlier login already stored the access token, so the
        // login step is skipped.
        if (header != null && !header.isEmpty()) {
            skuId2SpuId(2, null, null);
            return;
        }

        // A phone number is needed for the login; without one the user is sent to set it.
        if (TextUtils.isEmpty(UserInfoUtils.getUserPhone())) {
            hideLoading();
            BusinessUtils.showSetPhonePop(mActivity);
        } else {
            //进行登录
            String userId = UserInfoUtils.getUserId();
            getMVVMPresenter().lkbLogin(userId);

        }
    }

    @Override
    public void lkbLoginStatusSuccess(YunLuLoginUserBean tempBean) {
        // The returned access token and fixed client headers are stored as the common headers,
        // which lkbLogin checks on its next run.
        String accessToken = tempBean.getAccessToken();
        // 手机号授权云麓赋值，要全局使用
        HashMap<String, Object> commonHeader = new HashMap<>();
        commonHeader.put("source", "Android");
        commonHeader.put("version", Utils.getVersionName());
        commonHeader.put("fromYl", "1");
        commonHeader.put("ylApp", "1");
        commonHeader.put("accessToken", accessToken);
        RequestModuleEnv.INSTANCE.setCommonHeader(commonHeader);
        skuId2SpuId(2, null, null);
    }

    @Override
    public void lkbLoginError(Object errorCode, String msg) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, msg);
    }

    /**
     * Converts the selected SKU to the shelf service's spu id. state selects the follow-up in
     * skuId2SpuIdSuccess: 1 share-entry visibility, 2 listing popup, 3 native share; the popups
     * are passed through so they can be dismissed there.
     */
    private void skuId2SpuId(int state, BottomGroundGoodsPop groundGoodsPop, BottomGroundGoodsListPricePop minePricePop) {

        String outerSkuId = mItemShowInfoBean.getSkuId(); //外部skuId
        String userId = UserInfoUtils.getUserId();
        if (TextUtils.isEmpty(userId)) {
            showToast("用户id获取异常,请您退出重新登录再试");
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("outerSkuId", outerSkuId);
        params.put("xyUserId", userId);
        getMVVMPresenter().skuId2SpuId(params, state, groundGoodsPop, minePricePop);
    }

    @Override
    public void skuId2SpuIdSuccess(MiniGoodsSpuIdVo tempBean, int state, BottomGroundGoodsPop groundGoodsPop, BottomGroundGoodsListPricePop minePricePop) {
        //当前任务已经销毁就不显示弹窗了
        if(isDestroyed()||isFinishing())
            return;

        // The screen may have closed while the request ran; the check above stops before any UI is
        // touched.
        hideLoading();
        if(tempBean == null) return;
        String afterSkuId = tempBean.getSpuId(); //转化后的spuId
        Boolean shelf = tempBean.getShelf(); //是否上架
        // State 1 shows the custom share entry only for a verified user, a non-empty converted id
        // and regular goods.
        if (state == 1) {
            boolean isVerified = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
            if(!isVerified || TextUtils.isEmpty(afterSkuId) || !TextUtils.isEmpty(combinedMiningId)){
                getViewDataBinding().customShare.setVisibility(View.GONE);
            }else{
                getViewDataBinding().customShare.setVisibility(View.VISIBLE);
            }
        } else if (state == 2) { //自动上架后弹分享框
            showGroundPop(tempBean);
        } else if(state == 3) {
            //唤起
            int source = shelf == null || !shelf ? 1 : 2;
            // Source is 2 when the goods are already shelved, otherwise 1; showGroundPop uses the
            // same rule.
            NativeRnUtils.INSTANCE.native2ShareGoods(afterSkuId,source);
            if(groundGoodsPop != null){
                groundGoodsPop.dismiss();
            }
            if(minePricePop != null){
                minePricePop.dismiss();
            }
        }
    }

    @Override
    public void skuId2SpuIdError(Object errorCode, String msg, int state, BottomGroundGoodsPop groundGoodsPop) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, msg);
        //如果拼采就隐藏
        getViewDataBinding().customShare.setVisibility(!TextUtils.isEmpty(combinedMiningId) ? View.GONE :View.VISIBLE);
    }

    //上架、编辑分享框展开
    private void showGroundPop(MiniGoodsSpuIdVo tempBean) {
        // Chooses the listing popup by tier count: two or more wholesale prices open the
        // multi-price popup, fewer open the single-price one. Both report "1" to submit and other
        // codes to preview the resulting price.
        if(tempBean == null) return;
        String spuId = tempBean.getSpuId();
        Boolean shelf = tempBean.getShelf();
        int source = shelf != null && shelf ? 2 : 1;

        List<MiniGoodsWholePrice> wholePriceList = tempBean.getWholePrice();
        if(wholePriceList != null && wholePriceList.size() >= 2){
            //显示有多件
            BottomGroundGoodsListPricePop goodsListPricePop = new BottomGroundGoodsListPricePop(mActivity, mItemShowInfoBean, wholePriceList);
            goodsListPricePop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    Map<String, Object> priceAutoHandleObj = new HashMap<>();
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("source", source);
                    //变更类型
                    switch (type) {
                        case "1":
                            //批量操作一：上架 编辑价格
                            showLoading();
                            List<String> spuIdList = new ArrayList<>();
                            spuIdList.add(spuId);
                            params.put("spuIds", spuIdList);
                            params.put("operateType", 3);

                            // Submit with several tiers: the first tier's settings form
                            // priceAutoHandle, and every tier adds its start quantity and value to
                            // the per-spu map.
                            List<YlEarnPriceCalForSetResultDTO> earnPriceList = (List<YlEarnPriceCalForSetResultDTO>) object;
                            YlEarnPriceCalForSetResultDTO earnPriceBean = earnPriceList.get(0);
                            int beautifulPrice = earnPriceBean.getBeautifulPriceOperate();//美化价格 0：否，1：是

                            int changeType = earnPriceBean.getChangeType();//变更类型 1: 固定比例，2:  差价
                            int handleType = earnPriceBean.getHandleType();//更改类型中 1: 加赚，2:  降赚

                            String targetNumber;
                            // Handle type 1 takes the percentage value, any other the difference
                            // value.
                            if (handleType == 1) {
                                targetNumber = earnPriceBean.getPercentValue(); //类型为1，用比例
                            } else {
                                targetNumber = earnPriceBean.getEdValue(); //类型为2，用差价
                            }

                            priceAutoHandleObj.put("changeType",changeType);
                            priceAutoHandleObj.put("handleType",handleType);
                            priceAutoHandleObj.put("number",targetNumber);
                            priceAutoHandleObj.put("beautifulPrice",beautifulPrice);

                            params.put("priceAutoHandle", priceAutoHandleObj);

                            Map<String, List<Map>> priceAutoHandleMap = new HashMap<>();
                            List<Map> handleMapList = new ArrayList<>();
                            for (YlEarnPriceCalForSetResultDTO resultDTO : earnPriceList) {
                                Map earnPriceCalMap = new HashMap();
                                int earnPriceBeanHandleType1 = resultDTO.getHandleType();
                                earnPriceCalMap.put("startNum", resultDTO.getMinSize());
                                String earnPriceVal1;
                                if (earnPriceBeanHandleType1 == 1) {
                                    earnPriceVal1 = resultDTO.getPercentValue(); //类型为1，用比例
                                } else {
                                    earnPriceVal1 = resultDTO.getEdValue(); //类型为2，用差价
                                }
                                earnPriceCalMap.put("number", earnPriceVal1);
                                handleMapList.add(earnPriceCalMap);
                            }
                            priceAutoHandleMap.put(spuId, handleMapList);

                            // 云麓上架 -单人多价 编辑价格   +代表加价 -代表降价
                            params.put("priceAutoHandleMap",priceAutoHandleMap);

                            // goodsOperateSuccess continues with state 3, which opens the share
                            // screen and dismisses this popup.
                            getMVVMPresenter().goodsOperate(params,  spuId,null, goodsListPricePop, source);
                            break;
                        // Preview for one tier: an empty value is sent as "0" and flagged as a
                        // default, and type "3" marks a single-tier preview (isBatch false).
                        case "2":
                        case "3":
                            // 云麓上架 -单人多价 编辑价格   +代表加价 -代表降价
                            params.put("spuId",spuId);

                            YlEarnPriceCalForSetResultDTO earnPrice = (YlEarnPriceCalForSetResultDTO) object;
                            String minSize = earnPrice.getMinSize();//起批

                            int beautifulPrice1 = earnPrice.getBeautifulPriceOperate();//美化价格 0：否，1：是

                            int changeType1 = earnPrice.getChangeType();//变更类型 1: 固定比例，2:  差价
                            int handleType1 = earnPrice.getHandleType();//更改类型中 1: 加赚，2:  降赚
                            int earnPriceIndex = earnPrice.getIndex();

                            String targetNumber1;
                            boolean isEdValueDefault = false;
                            if (handleType1 == 1) {
                                targetNumber1 = earnPrice.getPercentValue(); //类型为1，用比例
                            } else {
                                targetNumber1 = earnPrice.getEdValue(); //类型为2，用差价
                            }

                            if(TextUtils.isEmpty(targetNumber1)){//差价，默认为0
                                isEdValueDefault = true;
                                targetNumber1 = "0";
                            }

                            priceAutoHandleObj.put("changeType",changeType1);
                            priceAutoHandleObj.put("handleType",handleType1);
                            priceAutoHandleObj.put("number",targetNumber1);
                            priceAutoHandleObj.put("startNum",minSize); //单人多价
                            priceAutoHandleObj.put("beautifulPrice",beautifulPrice1);
                            params.put("priceAutoHandle",priceAutoHandleObj);

                            boolean isBatch = !"3".equals(type); //type=3单人多价 有id
                            getMVVMPresenter().earnPriceCalForSet(params, 2,null, goodsListPricePop, earnPriceIndex,targetNumber1,isBatch,isEdValueDefault);
                            break;
                    }
                }
            });
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(goodsListPricePop)
                    .show();
        }else{
            //无多件多价
            BottomGroundGoodsPop groundGoodsPop = new BottomGroundGoodsPop(mActivity,mItemShowInfoBean);
            groundGoodsPop.setOnPopupWindowListener(new OnPopupWindowListener() {
                @Override
                public void onPopupWindowResult(View view, Object object, String type) {
                    // The single-price popup sends a map; for submit its number moves into the
                    // per-spu map and the remaining entries become priceAutoHandle.
                    Map<String, Object> data = (Map<String, Object>) object;
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("source", source);
                    switch (type) {
                        case "1":
                            //批量操作一：上架 编辑价格
                            showLoading();
                            List<String> spuIdList = new ArrayList<>();
                            spuIdList.add(spuId);
                            params.put("spuIds", spuIdList);
                            params.put("operateType", 3);

                            String number = (String) data.get("number");

                            Map<String, List<Map>> priceAutoHandleMap = new HashMap<>();
                            List<Map> handleMapList = new ArrayList<>();
                            Map earnPriceMap = new HashMap();
                            earnPriceMap.put("number",number);
                            handleMapList.add(earnPriceMap);
                            priceAutoHandleMap.put(spuId,handleMapList);
                            params.put("priceAutoHandleMap",priceAutoHandleMap);

                            // number is removed after being copied, so it is not sent in both
                            // places.
                            data.remove("number");

                            params.put("priceAutoHandle", data);
                            getMVVMPresenter().goodsOperate(params, spuId,groundGoodsPop,null, source);
                            break;
                        case "2":
                            params.put("spuId",spuId);
                            params.put("priceAutoHandle", data);
                            // Preview uses popup type 1, so earnPriceCalForSetSuccess updates this
                            // single-price popup.
                            getMVVMPresenter().earnPriceCalForSet(params,1, groundGoodsPop,null,-1,null,false,false);
                            break;
                    }
                }
            });
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .dismissOnTouchOutside(true)
                    .atView(getViewDataBinding().view)
                    .asCustom(groundGoodsPop)
                    .show();
        }
    }

    @Override
    public void earnPriceCalForSetSuccess(YlEarnPriceCalForSetResultDTO tempBean, int showPopType
            ,BottomGroundGoodsPop groundGoodsPop
            ,BottomGroundGoodsListPricePop goodsListPricePop,int index,String targetNumber,boolean isBatch, boolean isEdValueDefault) {
        hideLoading();
        // Results are dropped when the target popup has been closed.
        if(showPopType == 1){
            if (groundGoodsPop.isShow()){
                groundGoodsPop.setYunLuAfterTaxPriceBean(tempBean);
            }
        }else{
            if (goodsListPricePop.isShow()){
                goodsListPricePop.updateYunLuAfterTaxPriceBeanItem(tempBean, index,targetNumber,isBatch,isEdValueDefault);
            }
        }
    }

    @Override
    public void earnPriceCalForSetError(Object errorCode, String msg) {
        ToastHelper.showMsgShort(mActivity, msg);
        hideLoading();
    }

    @Override
    public void goodsOperateError(Object errorCode, String msg) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, msg);
    }

    @Override
    public void goodsOperateSuccess(String spuId, BottomGroundGoodsPop groundGoodsPop,BottomGroundGoodsListPricePop goodsListPricePop, int source) {
        hideLoading();
        // A successful listing moves to state 3, which opens the share screen.
        skuId2SpuId(3, groundGoodsPop,goodsListPricePop);
    }

    /** 云麓相关请求 end*/

    @Override
    public void onMessageCountSucceed(MessageCenterBean tempBean) {
        if(tempBean != null){
            String countStr = tempBean.getCount();
            // The count must be integer text; 1 to 99 show as they are, larger counts show "99+",
            // and 0 or less hide the badge.
            int count = Integer.parseInt(countStr);
            getViewDataBinding().tvMsgNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            getViewDataBinding().tvMsgNum.setText(count > 0 && count <= 99 ? countStr : "99+");
        }
    }

    /*********************************
     * 分享
     ***********************************/

    @Override
    public void onGetMiniQrCodeUrl(String miniQrCodeUrl) {
        // Share step 2: the QR code url is carried along while a short link is requested for the
        // same page path the share card uses.
        String mSkuTitle = getGoodsName();
        TreeMap<String, Object> params = new TreeMap<>();
        String userId = UserInfoUtils.getUserId();
        String pageUrl = "pages/goods/detail/index?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;
        params.put("pageTitle", mSkuTitle);
        params.put("pageUrl", pageUrl);
        getMVVMPresenter().getAppShortUrl(params, miniQrCodeUrl);
    }

    @Override
    public void onGetMiniQrCodeUrlError(Object errorCode, String msg) {
        showToast(msg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void onGetAppShortUrl(ShortLinkResRpcDTO data, String miniQrCodeUrl) {
        // Share step 3: enables the share button again and builds the share card.
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
        String link = data.getLink();
        String mainImage = mShoppingCartSpecificationPopupView.getMainImage();
        String mSkuTitle = getGoodsName();
        //标题过长截断
        String shortTitle;
        // Titles longer than 20 characters are cut to the first 20 plus "...", so a 25-character
        // title keeps 20 characters and gains the ellipsis.
        if (mSkuTitle.length() > 20) {
            shortTitle = mSkuTitle.substring(0, 20) + "...";
        } else {
            shortTitle = mSkuTitle;
        }
        String shareTitle;
        String price;
        String originalPrice;
        String maxPrice;
        String minPrice;
        // Price text comes from whichever row is visible: the min–max range, else the promotion
        // price with the SKU's original price, else the lowest tier price with the struck original
        // price when its label is shown.
        if (getViewDataBinding().llMinMax.getVisibility() == View.VISIBLE) {
            //价格区间
            minPrice = getViewDataBinding().tvMin.getText().toString();
            maxPrice = getViewDataBinding().tvMax.getText().toString();
            shareTitle = shortTitle + " ¥" + minPrice + "~" + maxPrice;
            originalPrice = "";
            price = "";
        } else if (hasPromotion()) {
            //活动价
            price = getViewDataBinding().tvKillPrice.getText().toString();
            originalPrice = mItemShowInfoBean.getOriginalPrice();
            shareTitle = shortTitle + " " + price;
            minPrice = "";
            maxPrice = "";
        } else {
            price = getViewDataBinding().tvLowestPrice.getText().toString();
            shareTitle = shortTitle + " " + price;
            if (getViewDataBinding().tvLabelOriginalPrice.getVisibility() == View.VISIBLE) {
                originalPrice = getViewDataBinding().tvLabelOriginalPrice.getText().toString();
                //去掉¥符号
                if (!originalPrice.isEmpty()) {
                    // The first character, the currency sign added in
                    // updateGoodsDetailsStairPriceLayout, is dropped.
                    originalPrice = originalPrice.substring(1);
                }
                minPrice = "";
                maxPrice = "";
            } else {
                minPrice = "";
                maxPrice = "";
                originalPrice = "";
            }
        }
        String userId = UserInfoUtils.getUserId();
        String pagePath = "pages/goods/detail/index?spuId=" + mSpuId + "&cspuId=" + mCSpuId + "&uid=" + userId;

        //分享到好友埋点
        Map friendsMap = new HashMap();
        // Three report payloads, one per share channel, are handed to the popup with the same
        // fields and a different share_way.
        friendsMap.put("spm", "4.b.5");
        Map friendsParams = new HashMap();
        friendsParams.put("title", "商品详情页点击分享");
        friendsParams.put("spu_id", mSpuId);
        friendsParams.put("spu_name", mSkuTitle);
        friendsParams.put("sku_id", mItemShowInfoBean.getSkuId());
        friendsParams.put("cspu_id", mCSpuId);
        friendsParams.put("share_way", "Friends");
        friendsMap.put("params", friendsParams);

        //分享到朋友圈埋点
        Map momentsMap = new HashMap();
        momentsMap.put("spm", "4.b.5");
        Map momentsParams = new HashMap();
        momentsParams.put("title", "商品详情页点击分享");
        momentsParams.put("spu_id", mSpuId);
        momentsParams.put("spu_name", mSkuTitle);
        momentsParams.put("sku_id", mItemShowInfoBean.getSkuId());
        momentsParams.put("cspu_id", mCSpuId);
        momentsParams.put("share_way", "WechatMoments");
        momentsMap.put("params", momentsParams);

        //复制链接埋点
        Map copyLinkMap = new HashMap();
        copyLinkMap.put("spm", "4.b.5");
        Map copyLinkParams = new HashMap();
        copyLinkParams.put("title", "商品详情页点击分享");
        copyLinkParams.put("spu_id", mSpuId);
        copyLinkParams.put("spu_name", mSkuTitle);
        copyLinkParams.put("sku_id", mItemShowInfoBean.getSkuId());
        copyLinkParams.put("cspu_id", mCSpuId);
        copyLinkParams.put("share_way", "CopyLink");
        copyLinkMap.put("params", copyLinkParams);

        BottomWxSharePop sharePop = new BottomWxSharePop(mActivity, mSkuTitle, shareTitle, pagePath, link, miniQrCodeUrl, mainImage,
                mainImage, minPrice, maxPrice, originalPrice, price, 3, friendsMap, momentsMap, copyLinkMap);
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .popupType(PopupType.Bottom)
                .asCustom(sharePop)
                .show();
    }

    @Override
    public void onGetAppShortUrlError(Object errorCode, String msg) {
        showToast(msg);
        hideLoading();
        getViewDataBinding().ivShare.setEnabled(true);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListSuccess(List<Map> tempBean) {
        hideLoading();
        // Replenish step 2: opens the batch purchase popup with the returned SKU maps.
        applyForBatchPurchase(tempBean);
    }

    @Override
    public void queryGoodsSkuListByCspuIdListError(Object errorCode, String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void demandInventoryApplySuccess() {
        // On success the popup closes; on failure it stays open and shows the server message.
        showToast("提交成功");
        hideLoading();

        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            forBatchPurchasePopupView.dismiss();
        }
    }

    @Override
    public void demandInventoryApplyError(Object errorCode, String msg) {
        hideLoading();
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            forBatchPurchasePopupView.updateTipMsg(msg);
        }
    }

    @Override
    public void checkExpectPriceSuccess(String platformPrice, String expectPrice) {
        //检查期望定价
        if (forBatchPurchasePopupView != null && forBatchPurchasePopupView.isShow()) {
            // The tip clears when the expected price is at least 15% of the platform price: with a
            // platform price of 100, 15 or more passes and 12 shows the warning.
            int i = CompuUtils.compareTo(expectPrice, CompuUtils.multiply(platformPrice, "0.15").toString());
            if (i >= 0) {
                forBatchPurchasePopupView.updateTipMsg("");
            } else {
                forBatchPurchasePopupView.updateTipMsg("您的期望价格过低，建议适当提高价格哦~（参考平台售价￥" + platformPrice + "）");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onFinish cannot call requestGoodsSkuData after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores this page as the referrer whenever the screen comes back.
        BaseAppLoader.getInstance().setReferUrl("goodsDetails");
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on event-bus delivery to onReceiveEventMain.
        return true;
    }
}
