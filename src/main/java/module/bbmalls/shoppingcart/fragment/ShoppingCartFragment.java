/*
 * Shows the shopping cart as one list: per shop, a separator, a shop header and that shop's goods,
 * followed by a section of invalid goods. It handles selection at item, shop and whole-cart level,
 * a mode switch between settling the order and deleting goods, running totals, a per-shop coupon
 * dialog, and quantity updates that are delayed so quick changes go out as one request. Data flows
 * from initView through an optional verify check to requestData, then the presenter answers in
 * onQueryShoppingCartListSuccess, which rebuilds the rows and then the totals. Selection is stored
 * as flags on the adapter's beans; checkedList is rebuilt from those flags, and mCheckedList is a
 * snapshot of them taken before each reload so the same skus stay selected afterwards.
 */
package module.bbmalls.shoppingcart.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.library.common.base.BaseFragment;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.AmountView;
import com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.bean.CouponBean;
import com.library.ui.bean.CouponListBean;
import com.library.ui.bean.CouponReceiveBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.dialog.XYCouponDialog;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.PlaceholderEmptyLayoutView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import module.bbmalls.shoppingcart.adapter.ShoppingCartAdapter;
import module.bbmalls.shoppingcart.bean.BaseShoppingCartItemBean;
import module.bbmalls.shoppingcart.bean.ShoppingCarSkuListBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartMultiItemShopNameBean;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBinding;
import module.bbmalls.shoppingcart.mvvm_presenter.ShoppingCardPresenter;
import module.bbmalls.shoppingcart.mvvm_view.ShoppingCardUiView;

public class ShoppingCartFragment extends BaseFragment<ShoppingCardUiView, ShoppingCardPresenter, FragmentShoppingCartBinding> implements OnRefreshListener, View.OnClickListener, OnItemChildClickListener, ShoppingCardUiView {
    /**
     * True while the bottom button settles the order; the right toolbar title toggles it, and
     * false puts the screen in delete mode.
     */
    private boolean isEdit = true;
    /**
     * Set only by requestVerifyStatusSuccess; the cached flag read in initView does not set it,
     * and onRefresh uses it to choose between reloading and verifying again.
     */
    private boolean isVerify = false;
    /**
     * Stored as the tag of the confirm button; onClick compares the tag with BTN_TAG_DELETE, so
     * any other tag, including none, takes the order path.
     */
    private final static String BTN_TAG_SETTLEMENT = "SETTLEMENT";
    private final static String BTN_TAG_DELETE = "DELETE";
    /**
     * The rows the next delete or order acts on. refreshGoodsCount and refreshBottomStyleUi
     * rebuild it from the selection flags, but the swipe-delete and clear-invalid paths overwrite
     * it with their own rows just before the confirm popup.
     */
    private List<BaseShoppingCartItemBean> checkedList = new ArrayList<>();
    private ShoppingCartAdapter mShoppingCartAdapter;
    private XYCouponDialog mCouponDialog;
    /**
     * The last coupon query built from a shop header, kept so onReceiveCouponSuccess can run it
     * again and refresh the open dialog.
     */
    private TreeMap<String, Object> mCurrCouponRequestMap;
    /**
     * Snapshot of selected goods beans taken by saveOldCheckedData before every reload, matched by
     * shop, item and sku id when the new rows are built.
     */
    private ArrayList<BaseShoppingCartItemBean> mCheckedList;
    private final String path = "purchaseCart";

    @Override
    public ShoppingCardPresenter createPresenter() {
        return new ShoppingCardPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Sets up the delayed quantity handler, the toolbar, the buttons and the adapter, then either
     * loads the cart at once when a verified flag is cached or asks for the verify status first; a
     * successful verify then loads the cart.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mCheckedList = new ArrayList<>();
        if (mActivity != null) {
            // Bound to the main looper; it receives the cart-number event that onReceiveEventMain
            // posts after a one-second delay. If mActivity is null here the handler stays null and
            // those events are ignored.
            mCountHandler = new Handler(getActivity().getMainLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // A message that arrives after the activity has started finishing or is
                    // destroyed is dropped, so no request is sent for a screen that is closing.
                    if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        Bundle bundle = msg.getData();
                        BaseEvent baseEventTemp = bundle.getParcelable("event");
                        if (baseEventTemp != null) {
                            // The event data is the goods bean whose quantity changed; its current
                            // quantity, together with its item, sku and shop ids, is sent to the
                            // server.
                            BaseShoppingCartItemBean tempBean = (BaseShoppingCartItemBean) baseEventTemp.getData();
                            String itemId = tempBean.getItemId();
                            String quantity = tempBean.getQuantity();
                            String skuId = tempBean.getSkuId();
                            String sellerShopId = tempBean.getShopId();
                            TreeMap<String, Object> quantityParams = new TreeMap<>();
                            quantityParams.put("itemId", itemId);
                            quantityParams.put("quantity", quantity);
                            quantityParams.put("skuId", skuId);
                            quantityParams.put("sellerShopId", sellerShopId);
                            getMVVMPresenter().updateQuantity(quantityParams);
                        }
                    }
                }
            };
        }

        initToolBar();
        initWidget();
        initAdapter();
        // A cached true skips the verify call on later openings; a missing key counts as false.
        boolean isVerified = SpUtils.getInstance(mActivity).getBoolean("isVerified", false);
        if (isVerified) {
            requestData(DialogType.FORBID_LOADING);
        } else {
            requestVerifyStatus();
        }
        initCouponDialog();
    }

    private void initCouponDialog() {
        // Created once here and reused; onCouponListSuccess and onCouponListFailed fill and show
        // it.
        mCouponDialog = new XYCouponDialog(getActivity(), false);
        mCouponDialog.setOnItemChildClickListener(new XYCouponDialog.OnItemChildClickListener() {
            @Override
            public void onItemClick(View v, CouponBean item, int position) {
                // A tap on the receive text always requests the coupon; a tap on the receive icon
                // does so only when the coupon's receive status is not 4.
                if (v.getId() == R.id.cou_receive_tv || ((v.getId() == R.id.cou_receive_iv) && item.getReceiveStatus() != 4)) {
                    TreeMap<String, Object> requestParams = new TreeMap<>();
                    requestParams.put("couponId", item.getCouponId());
                    receiveCoupon(requestParams);
                    JsonObject otherMap = new JsonObject();
                    otherMap.addProperty("title", "购物车领取优惠券");
                    otherMap.addProperty("couponId", "" + item.getCouponId());
                    otherMap.addProperty("couponName", "" + item.getCouponName());
                    // Records the receive click, with the coupon id and name as strings, under the
                    // purchaseCart page.
                    ReportDataUtil.reportClick("purchaseCart", "7.c.2", otherMap);
                }
            }
        });
    }

    /**
     * Builds the toolbar. When the fragment sits in ShoppingCartActivity, the left title carries
     * the cart title and finishes that activity when tapped. In any other host the title goes on
     * the toolbar itself and the left title is hidden. The right title is the edit toggle handled
     * in onClick.
     */
    private void initToolBar() {
        setHasOptionsMenu(true);
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(getViewDataBinding().toolbarLayout.toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                // Turns off the up arrow, so the left title is the only way back in the standalone
                // cart activity.
                Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            }
        }
        if (getActivity() != null) {
            if (getActivity() instanceof ShoppingCartActivity) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
                getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.VISIBLE);
                getViewDataBinding().toolbarLayout.leftTitle.setText("    " + getResources().getString(R.string.shopping_cart_title));
                getViewDataBinding().toolbarLayout.leftTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff333333));
                getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            } else {
                getViewDataBinding().toolbarLayout.leftTitle.setVisibility(View.GONE);
                getViewDataBinding().toolbarLayout.toolbar.setTitle("    " + getResources().getString(R.string.shopping_cart_title));
            }
        }
        getViewDataBinding().toolbarLayout.centerTitle.setVisibility(View.GONE);
        getViewDataBinding().toolbarLayout.rightTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().toolbarLayout.rightTitle.setText(getResources().getString(R.string.shopping_cart_right_title));
        getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(getResources().getColor(R.color.color_fff6f6f6));
    }

    private void initWidget() {
        // Both the confirm button and the select-all checkbox go through this fragment's onClick.
        getViewDataBinding().confirm.setOnClickListener(this);
        getViewDataBinding().cbCartAll.setOnClickListener(this);
    }

    /**
     * Uses a vertical list whose child clicks come to onItemChildClick. Pull-to-refresh is on and
     * load-more is off, since one response carries the whole cart.
     */
    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), getViewDataBinding().recyclerView);
        mShoppingCartAdapter = new ShoppingCartAdapter();
        getViewDataBinding().recyclerView.setAdapter(mShoppingCartAdapter);
        mShoppingCartAdapter.setOnItemChildClickListener(this);
        getViewDataBinding().refreshLayout.setEnableRefresh(true);
        getViewDataBinding().refreshLayout.setEnableLoadMore(false);
        getViewDataBinding().refreshLayout.setOnRefreshListener(this);
        // Adds the touch handling for rows that can be swiped left.
        getViewDataBinding().recyclerView.addOnItemTouchListener(new SwipeLeftItemLayout.OnSwipeItemTouchListener(mActivity));
    }

    private void requestVerifyStatus() {
        getMVVMPresenter().requestVerifyStatus();
    }

    /**
     * Saves the current selection before the request so the rebuilt rows can be selected again;
     * the result arrives in onQueryShoppingCartListSuccess or onQueryShoppingCartListError.
     */
    private void requestData(DialogType loadType) {
        showLoading(loadType);
        saveOldCheckedData();//保存购物车之前选择的checkbox选中的状态，刷新重新赋值
        TreeMap<String, Object> requestParams = new TreeMap<>();
        getMVVMPresenter().requestShoppingCartList(requestParams);
    }

    /**
     * 批量删除购物车商品数据
     */
    private void deleteShoppingCartGoodsItem() {
        // Sends the sku ids of every row now in checkedList, whichever path filled it (selection,
        // single swipe delete, or clearing invalid goods); null entries are skipped. If
        // checkedList is empty, an empty list is still sent. Success comes back in
        // onDeleteGoodsSuccess.
        List<String> skuIdList = new ArrayList<>();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        if (checkedList != null) {
            for (int i = 0; i < checkedList.size(); i++) {
                BaseShoppingCartItemBean shoppingCartItemBean = checkedList.get(i);
                if (shoppingCartItemBean != null) {
                    String shopId = shoppingCartItemBean.getShopId();
                    String skuId = shoppingCartItemBean.getSkuId();
                    skuIdList.add(skuId);
                }
            }
            treeMap.put("skuIds", skuIdList);
            getMVVMPresenter().requestDeleteShoppingCartGoods(treeMap);
        }
    }

    /**
     * 刷新购物车列表数据
     *
     * @param shoppingCartManagerBean 列表数据
     */
    private void refreshShoppingCartListUi(ShoppingCartManagerBean shoppingCartManagerBean) {
        // Resets the totals and the select-all box only when something was selected; the adapter
        // is emptied in every case, so a null response leaves an empty list for the caller to
        // handle.
        if (checkedList != null && checkedList.size() > 0) {
            checkedList.clear();
            getViewDataBinding().goodsTotalMoney.setAmount(0);
            getViewDataBinding().goodsTotalCount.setText("已选0种0件，不含税费&运费");
            getViewDataBinding().cbCartAll.setChecked(false);
        }
        mShoppingCartAdapter.getData().clear();
        mShoppingCartAdapter.notifyDataSetChanged();
        if (shoppingCartManagerBean == null) {
            return;
        }
        List<ShoppingCarSkuListBean> list = shoppingCartManagerBean.getShopCartList();
        List<BaseShoppingCartItemBean> invalidSkuList = shoppingCartManagerBean.getFailShopCartList();

        if (list != null && list.size() > 0) {
            int shopGoodCount = 0;
            for (int i = 0; i < list.size(); i++) {
                ShoppingCarSkuListBean shoppingCartShopSkuListBean = list.get(i);
                String shopId = shoppingCartShopSkuListBean.getShopId();
                // Only shops whose id parses to a value above zero get rows; an id that is not a
                // number makes Integer.parseInt throw NumberFormatException.
                if (Integer.parseInt(shopId) > 0) {//只处理店铺id大于0的数据
                    BaseLineBean baseLineBean = new BaseLineBean();
                    baseLineBean.setItemType(ShoppingCartAdapter.ITEM_TYPE_LINE_ITEM);//分隔线
                    mShoppingCartAdapter.addData(baseLineBean);
                    //商家名称对应列表
                    ShoppingCartMultiItemShopNameBean shoppingCartMultiItemShopNameBean = new ShoppingCartMultiItemShopNameBean();
                    shoppingCartMultiItemShopNameBean.setItemType(ShoppingCartAdapter.ITEM_TYPE_SHOP_NAME);//商家名称
                    String shopName = shoppingCartShopSkuListBean.getShopName();
                    shoppingCartMultiItemShopNameBean.setShopName(shopName);
                    shoppingCartMultiItemShopNameBean.setShopId(shopId);
                    shoppingCartMultiItemShopNameBean.skuListBean = shoppingCartShopSkuListBean;
                    shoppingCartMultiItemShopNameBean.hasCoupon = shoppingCartShopSkuListBean.hasCoupon;
                    List<BaseShoppingCartItemBean> skuList = shoppingCartShopSkuListBean.getSkuList();
                    // The header starts with the full sku count, for example 3 for a shop with
                    // three skus; the selected count is set below.
                    shoppingCartMultiItemShopNameBean.setShopGoodsBeanNum(skuList.size());
                    shopGoodCount = shopGoodCount + skuList.size();
                    // A running total of goods rows, so after the loop the tag holds the number of
                    // selectable rows. For example, shops with 2 and 3 skus give 5, and
                    // refreshGoodsCount ticks select-all only when 5 rows are selected.
                    getViewDataBinding().cbCartAll.setTag(shopGoodCount);//每次保持最大值一定是商品种类的数量

                    List<BaseShoppingCartItemBean> selectedSkuList = new ArrayList<>();
                    List<BaseShoppingCartItemBean> allShoppingCartSkuList = new ArrayList<>();
                    //商家下面的sku对应列表
                    for (int j = 0; j < skuList.size(); j++) {
                        BaseShoppingCartItemBean shoppingCartItemBean = skuList.get(j);
                        shoppingCartItemBean.setItemType(ShoppingCartAdapter.ITEM_TYPE_GOODS_ITEM);//商品
                        // Each sku gets its shop's id so shop-level selection and header counting
                        // can match rows by shopId.
                        shoppingCartItemBean.setShopId(shoppingCartShopSkuListBean.getShopId());//对应的shopId 赋值
                        // Only runs when a snapshot exists; on first load nothing is pre-selected.
                        if (mCheckedList.size() > 0) {//界面状态点击刷新界面保持原有的选中状态
                            for (int k = 0; k < mCheckedList.size(); k++) {
                                BaseShoppingCartItemBean innerShoppingCartItemBean = mCheckedList.get(k);
                                // The ids are compared as strings. The "" + turns a null id into
                                // "null", so two null ids still match.
                                if (("" + innerShoppingCartItemBean.getShopId()).equals(shoppingCartItemBean.getShopId()) && ("" + innerShoppingCartItemBean.getItemId()).equals(shoppingCartItemBean.getItemId()) && ("" + innerShoppingCartItemBean.getSkuId()).equals(shoppingCartItemBean.getSkuId())) {
                                    shoppingCartItemBean.setSelect(true);
                                    selectedSkuList.add(shoppingCartItemBean);
                                }
                            }
                            // The header's selected count follows the number of skus of the shop
                            // restored as selected so far.
                            shoppingCartMultiItemShopNameBean.setSelectedNum(selectedSkuList.size());
                            // When every sku of the shop matched the snapshot, both header counts
                            // equal the sku count, for example 3 of 3, so the header shows as
                            // fully selected.
                            if (selectedSkuList.size() == skuList.size()) {
                                shoppingCartMultiItemShopNameBean.setSelectedNum(skuList.size());
                                shoppingCartMultiItemShopNameBean.setShopGoodsBeanNum(skuList.size());
                            }
                        }
                        allShoppingCartSkuList.add(shoppingCartItemBean);
                        // Marks the final sku of each shop.
                        shoppingCartItemBean.setLastItem(j == shoppingCartShopSkuListBean.getSkuList().size() - 1);
                    }
                    // The header goes in before its goods, so each shop reads separator, header,
                    // goods.
                    mShoppingCartAdapter.addData(shoppingCartMultiItemShopNameBean);
                    mShoppingCartAdapter.addData(allShoppingCartSkuList);

                }
            }
        }

        // Invalid goods come last, under one title row. They are retyped so they are neither
        // counted in the select-all tag nor picked up by selection scans, which look only at goods
        // rows.
        if (invalidSkuList != null && invalidSkuList.size() > 0) {
            //已失效商品：标题后面跟失效商品列表
            int invalidItemCount = shoppingCartManagerBean.getFailShopCartList().size();
            BaseShoppingCartItemBean invalidTitle = new BaseShoppingCartItemBean();
            invalidTitle.setItemType(ShoppingCartAdapter.ITEM_TYPE_INVALIDATION_TITLE);//失效商品标题
            mShoppingCartAdapter.addData(invalidTitle);
            for (int k = 0; k < shoppingCartManagerBean.getFailShopCartList().size(); k++) {
                BaseShoppingCartItemBean invalidShoppingCartItemBean = shoppingCartManagerBean.getFailShopCartList().get(k);
                invalidShoppingCartItemBean.setItemType(ShoppingCartAdapter.ITEM_TYPE_INVALIDATION_GOODS);//失效商品
            }
            mShoppingCartAdapter.addData(invalidSkuList);
        }
    }

    /**
     * 清空已勾选商品
     */
    private void clearCheckBoxGoods() {
        // Empties the working list before select-all rebuilds it.
        if (checkedList != null && checkedList.size() > 0) {
            checkedList.clear();
        }
    }

    /**
     * Sets every header's selected count to its full count or to 0, and every goods row's flag to
     * isCheck. Separator, title and invalid rows are left as they are. refreshGoodsCount then
     * rebuilds checkedList and the totals from the new flags.
     */
    private void getAllCheckGoods(boolean isCheck) {
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            switch (itemType) {
                case 1://商家名称列表
                    ShoppingCartMultiItemShopNameBean shoppingCartMultiItemShopNameBean = (ShoppingCartMultiItemShopNameBean) mShoppingCartAdapter.getData().get(i);
                    if (isCheck) {//已选中 所有已选中
                        shoppingCartMultiItemShopNameBean.setSelectedNum(shoppingCartMultiItemShopNameBean.getShopGoodsBeanNum());
                    } else {
                        shoppingCartMultiItemShopNameBean.setSelectedNum(0);
                    }
                    break;
                case 2://商品
                    BaseShoppingCartItemBean baseShoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                    baseShoppingCartItemBean.setSelect(isCheck);
                    break;
                default:
                    break;
            }
        }

        mShoppingCartAdapter.notifyDataSetChanged();
        refreshGoodsCount();
    }

    /**
     * Sets the flag on every goods row whose shopId equals the given id and redraws only those
     * rows; an empty id matches nothing. The header's own count is set by the caller before this
     * runs.
     */
    private void getShopAllCheckBox(String shopId, boolean isCheck, int position) {
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            if (itemType == ShoppingCartAdapter.ITEM_TYPE_GOODS_ITEM) {//对应的商品类别
                BaseShoppingCartItemBean singleShoppingBeanTemp = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (!StringUtils.isEmpty(shopId) && shopId.equals(singleShoppingBeanTemp.getShopId())) {
                    singleShoppingBeanTemp.setSelect(isCheck);
                    mShoppingCartAdapter.notifyItemChanged(i);
                }
            }
        }
        refreshGoodsCount();
    }

    /**
     * Rebuilds checkedList from the flags, then styles the bottom bar for the current mode. Settle
     * mode shows the total block and recalculates it. Delete mode hides the total block and shows
     * only the number of selected rows.
     */
    private void refreshBottomStyleUi() {
        //按编辑状态切换底部按钮（结算/删除）样式，并重新计算已选商品合计
        if (checkedList != null && checkedList.size() > 0) {
            checkedList.clear();
        }
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            if (itemType == ShoppingCartAdapter.ITEM_TYPE_GOODS_ITEM) {
                BaseShoppingCartItemBean tempBaseShoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (tempBaseShoppingCartItemBean.isSelect()) {
                    checkedList.add(tempBaseShoppingCartItemBean);
                }
            }
        }
        // Adds up each selected row's total price string as a double, for example "12.50" and
        // "3.00" give 15.5, then passes it to the amount view as a float; a price that is not a
        // number makes parseDouble throw.
        double goodsTotalPrice = 0.000;
        int selectCount = checkedList.size();
        String confirmStr;
        if (isEdit) {
            confirmStr = getResources().getString(R.string.title_jiesuan);
            refreshGoodsCount();
            getViewDataBinding().confirm.setBackgroundResource(R.drawable.common_bg_radius_blue);
            getViewDataBinding().llGoodTotal.setVisibility(View.VISIBLE);
        } else {
            confirmStr = getResources().getString(R.string.title_delete);
            getViewDataBinding().confirm.setBackgroundResource(R.drawable.common_bg_radius_ffff4444);
            getViewDataBinding().llGoodTotal.setVisibility(View.GONE);
            getViewDataBinding().goodsTotalCount.setText("已选" + selectCount);
        }

        getViewDataBinding().confirm.setText(confirmStr);
        for (int j = 0; j < checkedList.size(); j++) {
            BaseShoppingCartItemBean baseShoppingCartItemBean = checkedList.get(j);
            goodsTotalPrice = goodsTotalPrice + Double.parseDouble(baseShoppingCartItemBean.getTotalPrice());
        }
        getViewDataBinding().goodsTotalMoney.setAmount((float) goodsTotalPrice);
    }

    /**
     * Rebuilds checkedList from the selection flags on goods rows, then updates the total, the
     * summary text and the select-all box. No selection resets all three to zero and unchecked.
     */
    private void refreshGoodsCount() {
        if (checkedList != null) {
            checkedList.clear();
        }
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            if (itemType == ShoppingCartAdapter.ITEM_TYPE_GOODS_ITEM) {
                BaseShoppingCartItemBean tempBaseShoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (tempBaseShoppingCartItemBean.isSelect()) {
                    checkedList.add(tempBaseShoppingCartItemBean);
                }
            }
        }
        if (checkedList != null && checkedList.size() > 0) {
            // Kinds are the selected rows and pieces are their summed quantities. For example, two
            // rows with quantities 2 and 1 give "已选2种3件".
            int skuNumber = 0;
            double goodsTotalPrice = 0.000;
            for (int k = 0; k < checkedList.size(); k++) {
                BaseShoppingCartItemBean baseShoppingCartItemBean = checkedList.get(k);
                skuNumber = skuNumber + Integer.parseInt(baseShoppingCartItemBean.getQuantity());
                goodsTotalPrice = goodsTotalPrice + Double.parseDouble(baseShoppingCartItemBean.getTotalPrice());
            }
            getViewDataBinding().goodsTotalMoney.setAmount((float) goodsTotalPrice);
            String goodsCount = "已选" + checkedList.size() + "种" + skuNumber + "件，不含税费&运费";
            getViewDataBinding().goodsTotalCount.setText(goodsCount);
            // 已经全选的话 设置全选按钮选中
            if ((int) getViewDataBinding().cbCartAll.getTag() == checkedList.size()) {
                getViewDataBinding().cbCartAll.setChecked(true);
            } else {
                getViewDataBinding().cbCartAll.setChecked(false);
            }
        } else {
            getViewDataBinding().goodsTotalMoney.setAmount(0);
            getViewDataBinding().goodsTotalCount.setText("已选0种0件，不含税费&运费");
            getViewDataBinding().cbCartAll.setChecked(false);
        }
    }

    /**
     * Handles three views: the right title toggles settle or delete mode, confirm acts on the
     * selection in the current mode, and the select-all box selects or clears every goods row.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.right_title) {//编辑点击事件
            if (isEdit) {
                getViewDataBinding().toolbarLayout.rightTitle.setText(getString(R.string.title_wancheng));
                isEdit = false;
                // The confirm button's tag carries the mode into the confirm branch below.
                getViewDataBinding().confirm.setTag(BTN_TAG_DELETE);
            } else {
                isEdit = true;
                getViewDataBinding().toolbarLayout.rightTitle.setText(getString(R.string.title_edit));
                getViewDataBinding().confirm.setTag(BTN_TAG_SETTLEMENT);
                getViewDataBinding().confirm.setText(getString(R.string.title_jiesuan));
            }
            refreshBottomStyleUi();
        }

        if (viewId == R.id.confirm) {//确定点击事件
            // Rebuilds checkedList first, so the action uses the current selection and not rows
            // left by an earlier swipe delete.
            refreshBottomStyleUi();
            if (null == checkedList || checkedList.isEmpty()) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.shopping_cart_not_choose_goods_tips));
                return;
            }
            if ((v.getTag() != null) && (v.getTag().toString().equals(BTN_TAG_DELETE))) {//删除确认
                int totalCount = checkedList.size();
                String message = "确认删除这" + totalCount + "种商品吗";
                // Deletion runs only after the user confirms in the popup.
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .isViewMode(true)
                        .asConfirm("", message,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteShoppingCartGoodsItem();
                                    }
                                }).show();
            } else {//直接下单
                StringBuilder spuIds = new StringBuilder();
                StringBuilder skuNames = new StringBuilder();
                StringBuilder skuIds = new StringBuilder();
                StringBuilder cspuIds = new StringBuilder();
                // For each selected row this builds one OrderConfirmParamsBean (item, quantity,
                // sku and cart id) for the confirm screen and one product map that is passed on as
                // JSON; the comma-joined ids are used only for the click report.
                ArrayList<OrderConfirmParamsBean> params = new ArrayList<>();
                List<Map<String, String>> products = new ArrayList<>();
                for (int k = 0; k < checkedList.size(); k++) {
                    BaseShoppingCartItemBean shoppingCartItemBean = checkedList.get(k);
                    spuIds.append(shoppingCartItemBean.getSpuId()).append(",");
                    skuNames.append(shoppingCartItemBean.getSkuName()).append(",");
                    skuIds.append(shoppingCartItemBean.getSkuId()).append(",");
                    cspuIds.append(shoppingCartItemBean.getCspuId()).append(",");
                    Map<String, String> product = new HashMap<>();
                    product.put("cspu_Id", shoppingCartItemBean.getCspuId());
                    product.put("intl_code", shoppingCartItemBean.getInternationalCode());
                    product.put("sku_id", shoppingCartItemBean.getSkuId());
                    product.put("title", shoppingCartItemBean.getSkuName());
                    product.put("spu_id", shoppingCartItemBean.getSpuId());
                    product.put("sku_code", shoppingCartItemBean.getSkuCode());
                    products.add(product);
                    OrderConfirmParamsBean bean = new OrderConfirmParamsBean();
                    bean.setItemId(shoppingCartItemBean.getItemId());
                    bean.setQuantity(shoppingCartItemBean.getQuantity());
                    bean.setSkuId(shoppingCartItemBean.getSkuId());
                    bean.setId(shoppingCartItemBean.getShoppingCartId());
                    params.add(bean);
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("PARAM_SOURCE", "CART");
                bundle2.putParcelableArrayList("PARAM_LIST", params);
                bundle2.putString("products", GsonUtils.toJson(products));
                // The source is marked as CART, so the confirm screen receives the list under
                // PARAM_LIST.
                startActivity(OrderConfirmActivity.class, bundle2);

                // Removes the trailing comma, for example "a,b," becomes "a,b"; the empty check
                // above guarantees at least one entry, so each builder is non-empty here.
                spuIds.deleteCharAt(spuIds.length() - 1);
                skuNames.deleteCharAt(skuNames.length() - 1);
                skuIds.deleteCharAt(skuIds.length() - 1);
                cspuIds.deleteCharAt(cspuIds.length() - 1);
                JsonObject map = new JsonObject();
                map.addProperty("title", "购物车立即下单");
                map.addProperty("spu_id", spuIds.toString());
                map.addProperty("sku_name", skuNames.toString());
                map.addProperty("sku_id", skuIds.toString());
                map.addProperty("cspu_id", cspuIds.toString());

                ReportDataUtil.reportClick("purchaseCart", "7.b.1", map);
            }
        }
        if (viewId == R.id.cb_cart_all) {//全选点击事件
            if (v instanceof CheckBox) {
                // isChecked already holds the state after the tap, so it is the value applied to
                // every row.
                boolean isCheckBoxSelect = ((CheckBox) v).isChecked();
                clearCheckBoxGoods();
                getAllCheckGoods(isCheckBoxSelect);
            }
        }
    }

    /**
     * The view type picks the branch. 1 is the shop header, 2 a goods row, 5 the invalid title and
     * 6 an invalid row, as the casts and the inline notes show.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        int itemType = adapter.getItemViewType(position);
        switch (itemType) {
            case 1://商家名称
                if (viewId == R.id.check_box_all) {
                    if (view instanceof CheckBox) {
                        // The header bean is taken from the checkbox's tag. Its count is set to
                        // full or 0 first, and then the same state is copied to that shop's goods
                        // rows.
                        ShoppingCartMultiItemShopNameBean shopName = (ShoppingCartMultiItemShopNameBean) view.getTag();
                        boolean isCheck = ((CheckBox) view).isChecked();
                        if (isCheck) {
                            shopName.setSelectedNum(shopName.getShopGoodsBeanNum());
                        } else {
                            shopName.setSelectedNum(0);
                        }
                        getShopAllCheckBox(String.valueOf(shopName.getShopId()), isCheck, position);
                    }
                } else if (viewId == R.id.receive_coupon) {
                    if (adapter.getData().get(position) instanceof ShoppingCartMultiItemShopNameBean) {
                        ShoppingCartMultiItemShopNameBean tempBean = (ShoppingCartMultiItemShopNameBean) adapter.getData().get(position);
                        ShoppingCarSkuListBean tempSkuListBean = tempBean.skuListBean;
                        // A coupon request is sent only for a shop with at least one sku. Each sku
                        // goes in with its item and sku ids, while sellerId and skuCode are fixed
                        // to "0".
                        if (tempSkuListBean != null && tempSkuListBean.getSkuList() != null && tempSkuListBean.getSkuList().size() > 0) {
                            mCurrCouponRequestMap = new TreeMap<>();
                            List<JsonObject> mCouponSkuList = new ArrayList<>();
                            for (BaseShoppingCartItemBean bean : tempSkuListBean.getSkuList()) {
                                JsonObject jo = new JsonObject();
                                jo.addProperty("itemId", bean.getItemId());
                                jo.addProperty("sellerId", "0");
                                jo.addProperty("skuCode", "0");
                                jo.addProperty("skuId", bean.getSkuId());
                                mCouponSkuList.add(jo);
                            }
                            // The query is kept in mCurrCouponRequestMap so that receiving a
                            // coupon can reload the dialog with the same query.
                            mCurrCouponRequestMap.put("skuList", mCouponSkuList);
                            requestCouponList(mCurrCouponRequestMap);
                            JsonObject otherMap = new JsonObject();
                            otherMap.addProperty("title", "购物车点击优惠券");
                            ReportDataUtil.reportClick("purchaseCart", "7.c.1", otherMap);
                        }
                    }
                }
                break;
            case 2://商品
                if (viewId == R.id.single_check_box) {
                    if (view instanceof CheckBox) {
                        CheckBox checkBoxTemp = (CheckBox) view;
                        BaseShoppingCartItemBean singleShoppingBeanTemp = (BaseShoppingCartItemBean) view.getTag();
                        boolean isCheck = checkBoxTemp.isChecked();
                        // Scans every header, not only the one above the row, and updates the
                        // header whose shopId equals the row's.
                        int shopNameIndex = 0;
                        //单个商品勾选变化时,同步所属商家的已选数量
                        singleShoppingBeanTemp.setSelect(isCheck);
                        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
                            int itemTypeInner = mShoppingCartAdapter.getData().get(i).getItemType();
                            if (itemTypeInner == 1) {
                                shopNameIndex = i;//商家名称角标
                                ShoppingCartMultiItemShopNameBean shopName = (ShoppingCartMultiItemShopNameBean) mShoppingCartAdapter.getData().get(shopNameIndex);
                                if (!StringUtils.isEmpty(shopName.getShopId()) && shopName.getShopId().equals(singleShoppingBeanTemp.getShopId())) {
                                    int selectGoodsCount = shopName.getSelectedNum();//选中商品数量
                                    int currentGoodsCount = shopName.getShopGoodsBeanNum();//商家商品总类数量
                                    if (isCheck) {//已选中
                                        // Adds one when checking, capped at the shop's total, and
                                        // removes one when unchecking, floored at 0. For example,
                                        // 2 of 3 checked becomes 3, and 1 unchecked becomes 0.
                                        if (selectGoodsCount < currentGoodsCount) {
                                            selectGoodsCount = selectGoodsCount + 1;
                                        } else {
                                            selectGoodsCount = currentGoodsCount;
                                        }
                                    } else {//未选中
                                        if (selectGoodsCount > 1) {
                                            selectGoodsCount = selectGoodsCount - 1;
                                        } else {
                                            selectGoodsCount = 0;
                                        }
                                    }
                                    shopName.setSelectedNum(selectGoodsCount);
                                    // Sets the header bean again at its index so its row is
                                    // redrawn with the new count.
                                    mShoppingCartAdapter.setData(shopNameIndex, shopName);
                                }
                            }
                        }
                        // Totals and the select-all box are recomputed after the header count is
                        // in place.
                        refreshGoodsCount();
                    }
                }

                if (viewId == R.id.amount_view) {
                    AmountView amountViewTemp = (AmountView) view;
                    BaseShoppingCartItemBean currentShopCarBeanTemp = (BaseShoppingCartItemBean) view.getTag();
                    amountViewTemp.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(View view, int amount, String skuSellType) {
                        }
                    });
                }
                if (viewId == R.id.tv_delete) {
                    // A swipe delete acts only on this row, so the selection in checkedList is
                    // replaced by it alone; the next refresh rebuilds the selection from the
                    // flags.
                    BaseShoppingCartItemBean deleteBaseSingleItemBean = (BaseShoppingCartItemBean) view.getTag();
                    if (checkedList != null && checkedList.size() > 0) {
                        checkedList.clear();
                    }
                    if (checkedList != null) {
                        checkedList.add(deleteBaseSingleItemBean);
                    }
                    showDeleteConfirmPopupView();
                }
                // A tap on the image, name, attribute, type or price opens the goods details page
                // for this row's spu and cspu ids, then reports the click.
                if (viewId == R.id.goods_logo || viewId == R.id.goods_name || viewId == R.id.goods_attr || viewId == R.id.goods_type
                        || viewId == R.id.goods_price) {//进入商品详情页
                    if (adapter.getData().get(position) instanceof BaseShoppingCartItemBean) {
                        BaseShoppingCartItemBean item = (BaseShoppingCartItemBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAM_SPU_ID", item.getSpuId());
                        bundle.putString("PARAM_C_SPU_ID", item.getCspuId());
                        bundle.putString("GOODS_DETAIL_FROM", "purchaseCart");
                        BusinessUtils.toGoodsDetailsActivity(mActivity, bundle);
                        reportGoodsDetailsClick(item);
                    }
                }
                break;
            case 6://失效商品
                if (viewId == R.id.tv_delete) {
                    // Invalid rows use the same single-row delete path as goods rows.
                    BaseShoppingCartItemBean deleteBaseSingleItemBean = (BaseShoppingCartItemBean) view.getTag();
                    if (checkedList != null && checkedList.size() > 0) {
                        checkedList.clear();
                    }
                    if (checkedList != null) {
                        checkedList.add(deleteBaseSingleItemBean);
                    }
                    showDeleteConfirmPopupView();
                }
                break;
            case 5://失效商品标题
                // Clearing invalid goods collects every type-6 row into checkedList and asks once
                // for all of them.
                if (viewId == R.id.tv_clear) {
                    checkedList.clear();
                    for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
                        int itemType1 = mShoppingCartAdapter.getData().get(i).getItemType();
                        if (itemType1 == 6) {
                            BaseShoppingCartItemBean delectITem = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                            checkedList.add(delectITem);
                        }
                    }
                    showDeleteConfirmPopupView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示确定删除弹窗
     */
    private void showDeleteConfirmPopupView() {
        // The count in the message is the size of checkedList. Only a "confirm" result deletes,
        // and any other result leaves the list unchanged.
        int totalCount = checkedList.size();
        String message = "确认删除这" + totalCount + "种商品？";
        BusinessUtils.showConfirmPopupView(mActivity, "", message, new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String type) {
                switch (type) {
                    case "confirm":
                        deleteShoppingCartGoodsItem();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Broadcasts the delete so other screens listening on the event bus can update.
     */
    private void sendRefreshDelete() {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.DELETE_GOODS_SUCCESS);
        EventBusUtils.sendEvent(baseEvent);
    }

    /**
     * Before verification succeeds, the spinner is stopped at once and the verify call is made
     * again; after it, pulling reloads the cart without a loading dialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isVerify) {
            requestData(DialogType.UN_LOADING);
        } else {
            getViewDataBinding().refreshLayout.finishRefresh();
            requestVerifyStatus();
        }
    }


    @Override
    public void requestVerifyStatusSuccess(UserVerifyStatusBean tempBean) {
        // Boolean.parseBoolean is true only for "true", ignoring case; null or any other text
        // counts as unverified. In that case the empty view is shown and no cart request is made.
        if (tempBean != null && Boolean.parseBoolean(tempBean.getIsVerify())) {
            isVerify = true;
            // Caching the flag lets the next initView skip the verify call.
            SpUtils.getInstance(mActivity).put("isVerified", true);
            requestData(DialogType.FORBID_LOADING);
        } else {
            mShoppingCartAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        }
    }

    @Override
    public void onCheckUserVerifyStatusError(Object code, String desc) {
        hideLoading();
    }

    @Override
    public void onQueryShoppingCartListSuccess(ShoppingCartManagerBean bean) {
        hideLoading();
        getViewDataBinding().refreshLayout.finishRefresh();
        refreshShoppingCartListUi(bean);
        // No rows at all means neither valid nor invalid goods came back, so the placeholder is
        // shown. Otherwise the totals are computed from the selection restored during the rebuild.
        if (mShoppingCartAdapter.getData().size() == 0) {
            mShoppingCartAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        } else {
            refreshGoodsCount();
        }
    }

    @Override
    public void onQueryShoppingCartListError(Object code, String desc) {
        hideLoading();
        mShoppingCartAdapter.setEmptyView(PlaceholderEmptyLayoutView.getInstance().getNotDataView(mActivity));
        getViewDataBinding().refreshLayout.finishRefresh();
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void onDeleteGoodsSuccess(ShoppingCartManagerBean bean) {
        // Reloading takes a snapshot first; deleted rows do not return, so their selection goes
        // away.
        requestData(DialogType.UN_LOADING);
        sendRefreshDelete();
    }

    @Override
    public void onDeleteGoodsError(Object code, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
    }

    @Override
    public void updateQuantitySuccess(ShoppingCartManagerBean tempBean) {
        // The list is reloaded after each quantity change so the prices and totals come from the
        // server.
        requestData(DialogType.UN_LOADING);
    }

    /**
     * Null until initView creates it, and it stays null if mActivity was null then.
     */
    private Handler mCountHandler = null;

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        super.onReceiveEventMain(event);
        int code = event.getCode();
        switch (code) {
            case EventCode.ADD_CART_SUCCESS:
                requestData(DialogType.UN_LOADING);
                break;
            case EventCode.MODIFY_SHOPPING_CART_DATA:
            case EventCode.SUBMIT_ORDER_SUCCESS:
                requestData(DialogType.UN_LOADING);
                break;
            // Each new count event removes any pending message and posts a new one with a
            // one-second delay, so only the last event in a burst is sent. For example, changes at
            // 0, 300 and 600 ms produce one update at about 1600 ms.
            case EventCode.UPDATE_CART_NUM://购物车数量变化，延时1秒合并提交
                if (mCountHandler != null) {
                    mCountHandler.removeCallbacksAndMessages(null);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("event", event);
                    message.setData(bundle);
                    mCountHandler.sendMessageDelayed(message, 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置为true则使用EventBus
     *
     * @return true/false
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * When the dialog is not open, a loading indicator is shown and hidden one second later by a
     * posted task, whether or not the response has arrived. When the dialog is already open, as
     * when reloading after a receive, no indicator is shown.
     */
    private void requestCouponList(TreeMap params) {
        if (!mCouponDialog.isShowing()) {
            showLoading();
            getViewDataBinding().recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 1000);
        }
        getMVVMPresenter().requestCouponList(params);
    }

    @Override
    public void onCouponListSuccess(CouponListBean tempBean) {
        // The dialog is shown only after the list arrives; a failure shows it with a null list.
        mCouponDialog.refreshList(tempBean.list).show();
    }

    @Override
    public void onCouponListFailed(Object code, String desc) {
        mCouponDialog.refreshList(null).show();
    }

    private void receiveCoupon(TreeMap<String, Object> requestParams) {
        getMVVMPresenter().receiveCoupon(requestParams);
    }


    /**
     * After a successful receive, the last coupon query runs again so the dialog shows updated
     * receive states; a null bean or a false result only shows the failure toast.
     */
    @Override
    public void onReceiveCouponSuccess(CouponReceiveBean tempBean) {
        if (tempBean != null) {
            if (tempBean.getReceiveResult()) {//优惠券领取成功
                showToast("优惠券领取成功");
                if (mCurrCouponRequestMap != null && mCurrCouponRequestMap.size() > 0) {
                    requestCouponList(mCurrCouponRequestMap);
                }
            } else {
                showToast("优惠券领取失败");
            }
        } else {
            showToast("优惠券领取失败");
        }
    }

    @Override
    public void onReceiveCouponFailed(String desc) {
        showToast("" + desc);
    }

    /**
     * Public so it can be called from outside; it keeps references to the currently selected goods
     * beans. refreshShoppingCartListUi matches them to the new beans by id and not by identity.
     */
    public void saveOldCheckedData() {
        if (mCheckedList.size() > 0) {
            mCheckedList.clear();
        }
        for (int i = 0; i < mShoppingCartAdapter.getData().size(); i++) {
            int itemType = mShoppingCartAdapter.getData().get(i).getItemType();
            if (itemType == ShoppingCartAdapter.ITEM_TYPE_GOODS_ITEM) {
                BaseShoppingCartItemBean tempBaseShoppingCartItemBean = (BaseShoppingCartItemBean) mShoppingCartAdapter.getData().get(i);
                if (tempBaseShoppingCartItemBean.isSelect()) {
                    mCheckedList.add(tempBaseShoppingCartItemBean);
                }
            }
        }
    }

    /**
     * Reports the details click with the row's spu, sku, sku name and cspu id under the
     * purchaseCart page.
     */
    private void reportGoodsDetailsClick(BaseShoppingCartItemBean bean) {
        String cspuId = bean.getCspuId();
        String skuId = bean.getSkuId();
        String spuId = bean.getSpuId();
        String skuName = bean.getSkuName();
        JsonObject map = new JsonObject();
        map.addProperty("title", "购物车点击进入商品详情页");
        map.addProperty("spu_id", spuId);
        map.addProperty("sku_name", skuName);
        map.addProperty("sku_id", skuId);
        map.addProperty("cspu_id", cspuId);
        ReportDataUtil.reportClick("purchaseCart", "7.a.1", map);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.INSTANCE.w("购物车-onHiddenChanged->" + hidden);
    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible it posts a FRAME_INDEX event carrying 2 on the
        // event bus.
        super.onSupportVisible();
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setCode(EventCode.FRAME_INDEX);
        baseEvent.setData(2);
        EventBusUtils.sendEvent(baseEvent);
    }
}
