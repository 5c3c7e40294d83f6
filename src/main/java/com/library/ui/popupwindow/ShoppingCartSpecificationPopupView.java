/*
 * Shows a partial-shadow popup where the user picks a seller item for a goods SKU, sets a quantity
 * and then adds to cart, buys now or confirms. Callers set data through the chained setters before
 * the popup is shown. onCreate binds the views, attaches the attribute adapter and calls
 * refreshUI. refreshUI either draws one fixed combined-purchase price tier from a
 * CombinedMiningResDTO, or builds or updates one row per seller in mContainer, choosing each row's
 * price from wholesale tiers and drawing the total and tax for the current quantity. The selected
 * item, quantity and button mode are fields shared by refreshUI, the quantity listener and
 * onClick, and results leave through OnPopupWindowListener callbacks and event-bus events.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.AmountView;
import com.library.common.widget.MaxHeightRecyclerView;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.adapter.ShoppingCartSpecificationAdapter;
import com.library.ui.bean.GoodsNumPriceRangeBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsBaseInfoBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.bean.goodsdetails.sku.DisplayPriceDTO;
import com.library.ui.bean.goodsdetails.sku.GoodsDetailsSkuInfoBean;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.SkuPriceBean;
import com.library.ui.bean.goodsdetails.sku.WholesalePriceBean;
import com.library.ui.https.HttpApi;
import com.library.ui.interfac.SKUInterface;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.GoodsDetailsStairPriceLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for every button and seller row, and is registered in initAdapter as
 * the SKUInterface callback of the attribute adapter.
 */
public class ShoppingCartSpecificationPopupView extends PartShadowPopupView implements View.OnClickListener, SKUInterface {

    /**
     * Kept for toasts and resources; the confirm branch of onClick also casts it to Activity to
     * finish the host, so the popup must be built with an Activity context for that path.
     */
    private Context mContext;

    private MaxHeightRecyclerView mRecyclerView;

    /**
     * Adapter for the sales-attribute list; it only exists after initAdapter, so
     * addGoodsSpecListData does nothing before onCreate.
     */
    private ShoppingCartSpecificationAdapter mShoppingCartSpecificationAdapter;

    /**
     * Bottom action bar; it is swapped with pro_off_ll depending on whether the selected seller
     * has stock.
     */
    private LinearLayout mBotComLL;

    private ImageView mClose;

    /**
     * Base goods info whose sales attribute keys fill the adapter in onCreate.
     */
    private GoodsDetailsBaseInfoBean mGoodsDetailsBaseInfoBean;

    private OnPopupWindowListener mOnPopupWindowListener;

    /**
     * Current purchase quantity. It is written by the amount listener, by refreshUI when a default
     * tier is chosen and by the inventory cap, and it is read by the totals, by validation and by
     * every listener callback.
     */
    private int selectSkuNum = 0;

    /**
     * Minimum quantity that isCheckSelect enforces for buy-now; while it holds its starting value
     * 0, only the zero-quantity check has effect.
     */
    private int mMinBuyNum = 0;

    private GoodsDetailsSkuInfoBean mGoodsDetailsSkuInfoBean;

    private ImageView goodsLogo;

    /**
     * Horizontal tier strip; refreshUI reads its in-range tier back to fill the price of the
     * checked seller row.
     */
    private GoodsDetailsStairPriceLayout mGoodsDetailsStairPriceLayout;

    private TextView mPricePrompt;

    private LinearLayout mGoodsStockLL;

    private TextView mGoodsStock;

    /**
     * Total amount label, written by updateStairPriceListView, updateDeposit and both empty-data
     * branches of refreshUI.
     */
    private MoneyTextView mGoodsTotalMoney;

    /**
     * Estimated tax label, hidden whenever the tax for the current quantity is 0 or less.
     */
    private TextView tv_tax;

    /**
     * Quantity input; its minimum, stock and buyer limit are set again each time a seller is
     * selected or tiers are redrawn.
     */
    private AmountView amountView;

    /**
     * Holds one inflated row per seller item, in the same order as the item list; update modes 1,
     * 3 and 4 look rows up by that index.
     */
    private LinearLayout mContainer;

    private TextView mBtnAddShoppingCart;

    private TextView mBtnConfirm;

    private TextView mBtnBuyNow;

    private TextView tv_effect_tag;

    /**
     * Mode handed to refreshUI by onCreate: 0 or 2 rebuild the rows, 1, 3 or 4 update existing
     * ones; updateView sets it and setType forces 1 once created.
     */
    private int type = 0;

    /**
     * Recomputed on every refreshUI: stays true when no item has inventory above 0, including an
     * empty list, and then the first row is preselected.
     */
    private boolean allHasNoInventory = true;

    /**
     * Currently selected seller item, or null before any selection; it is attached as the tag of
     * the button view passed to the listener on add-to-cart, buy-now and confirm.
     */
    private ItemShowInfoListBean mItemShowInfoListBean;

    /**
     * Panel shown instead of the action bar when the selected seller has no stock or there is no
     * data.
     */
    private LinearLayout pro_off_ll;

    private TextView count_prompt;

    /**
     * Tip row that offers a cheaper tier for a larger count; showLowestTip toggles it,
     * iv_close_lowest hides it and tapping it reports the contact action.
     */
    private RelativeLayout rl_lowest;
    private TextView tv_lowest_num;
    private ImageView iv_close_lowest;
    /**
     * Its tag carries the selected seller's bargaining flag, which is read when it or count_prompt
     * is tapped.
     */
    private TextView tv_bargaining;
    /**
     * Button mode string; setButtonShow lays out the buttons from it, and confirm sends it back as
     * the result tag.
     */
    private String mType;

    /**
     * When non-null, refreshUI takes the combined-purchase path; a non-empty combinedMiningId
     * makes quantity changes call updateDeposit and hides add-to-cart.
     */
    private CombinedMiningResDTO combinedMiningResDTO;
    private String combinedMiningId;
    private TextView tv_price_title;
    private LinearLayout ll_bond;
    private TextView tv_bond_percent;
    private TextView tv_bond;
    /**
     * When true in combined purchase, the deposit row is shown and the total shows the deposit
     * instead of the full amount.
     */
    private boolean isPayDeposit = false;// 是否支付保证金

    public ShoppingCartSpecificationPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only stores the sku info; drawing happens later in onCreate or through updateView.
     */
    public BasePopupView setData(GoodsDetailsSkuInfoBean goodsDetailsSkuInfoBean) {
        mGoodsDetailsSkuInfoBean = goodsDetailsSkuInfoBean;
        return this;
    }

    /**
     * 更新view布局
     *
     * @param goodsDetailsSkuInfoBean
     */
    public void updateView(GoodsDetailsSkuInfoBean goodsDetailsSkuInfoBean, int typeSpec) {
        mGoodsDetailsSkuInfoBean = goodsDetailsSkuInfoBean;
        type = typeSpec;
        // 如果是列表界面 true 默认供应商也进行选中
        if (typeSpec == 2) {
            // Clearing the selection lets the rebuild loop pass its mItemShowInfoListBean == null
            // test again, so a default seller is chosen anew.
            mItemShowInfoListBean = null;
        }
        refreshUI(typeSpec);
    }

    public BasePopupView setGoodsDetailsBaseInfoData(GoodsDetailsBaseInfoBean goodsDetailsBaseInfoBean) {
        mGoodsDetailsBaseInfoBean = goodsDetailsBaseInfoBean;
        return this;
    }

    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    public BasePopupView setType(String type) {
        mType = type;
        // Before creation only mType is stored and initWidget applies it; after creation the
        // buttons are re-laid out at once and type becomes 1.
        if (isCreated) {
            // 设置两种显示状态
            this.type = 1;
            setButtonShow();
        }
        return this;
    }

    /**
     * When non-empty, this image replaces each item's own image in the goods logo.
     */
    private String mainImage; // 添加主图

    public BasePopupView setMainImage(String mainImage) {
        this.mainImage = mainImage;
        return this;
    }

    public String getMainImage() {
        return mainImage;
    }

    /**
     * Read when buttons are laid out and on every quantity change, so it should be set before the
     * popup is created.
     */
    public void setCombinedMiningId(String combinedMiningId) {
        this.combinedMiningId = combinedMiningId;
    }

    /**
     * Must be set before onCreate or updateView for refreshUI to take the combined-purchase path.
     */
    public void setCombinedMiningResDTO(CombinedMiningResDTO combinedMiningResDTO) {
        this.combinedMiningResDTO = combinedMiningResDTO;
    }

    /**
     * Read by refreshUI and updateDeposit to show the deposit row and to switch the total to the
     * deposit amount.
     */
    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_shopping_cart_specification;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Order matters: views must be bound before the adapter is attached to mRecyclerView and
        // before refreshUI writes to them, and the attribute data goes into the adapter created
        // just before; addGoodsSpecListData returns early when no base info was set.
        initWidget();
        initAdapter();
        addGoodsSpecListData(mGoodsDetailsBaseInfoBean);
        refreshUI(type);
    }


    private void initWidget() {
        mRecyclerView = findViewById(R.id.recycle_view);
        mClose = findViewById(R.id.close);
        goodsLogo = findViewById(R.id.goods_logo);
        mGoodsDetailsStairPriceLayout = findViewById(R.id.goods_details_stair_price_layout);
        mPricePrompt = findViewById(R.id.price_pro_tv);
        mPricePrompt.setText("< 向左滑动查看更多阶梯价");
        mGoodsStockLL = findViewById(R.id.stock_ll);
        mGoodsStock = findViewById(R.id.goods_num_stock);
        mGoodsTotalMoney = findViewById(R.id.goods_total_money);
        tv_tax = findViewById(R.id.tv_tax);
        amountView = findViewById(R.id.amount_view);
        mContainer = findViewById(R.id.container);
        mBtnAddShoppingCart = findViewById(R.id.tv_add_cart);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnBuyNow = findViewById(R.id.tv_buy);
        tv_effect_tag = findViewById(R.id.tv_effect_tag);
        mBotComLL = findViewById(R.id.bot_cart);
        pro_off_ll = findViewById(R.id.pro_off_ll);
        count_prompt = findViewById(R.id.count_prompt);
        rl_lowest = findViewById(R.id.rl_lowest);
        tv_lowest_num = findViewById(R.id.tv_lowest_num);
        iv_close_lowest = findViewById(R.id.iv_close_lowest);
        tv_bargaining = findViewById(R.id.tv_bargaining);

        // 支付保证金
        tv_price_title = findViewById(R.id.tv_price_title);
        ll_bond = findViewById(R.id.ll_bond);
        tv_bond_percent = findViewById(R.id.tv_bond_percent);
        tv_bond = findViewById(R.id.tv_bond);

        rl_lowest.setOnClickListener(this);
        iv_close_lowest.setOnClickListener(this);
        count_prompt.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mBtnAddShoppingCart.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnBuyNow.setOnClickListener(this);
        tv_effect_tag.setOnClickListener(this);
        tv_bargaining.setOnClickListener(this);
        // Seeds the quantity from whatever the amount view shows before any data arrives;
        // refreshUI overwrites it once items are drawn.
        selectSkuNum = amountView.getNumText();
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount, String msg) {
                selectSkuNum = amount;
                // In combined purchase a quantity change only recomputes the deposit and total
                // here; otherwise the host receives the new count under GOODS_NUMBER_CHANGE and
                // the tier total is not redrawn by this listener.
                if (!TextUtils.isEmpty(combinedMiningId)) {
                    updateDeposit();
                } else if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(view, selectSkuNum, "GOODS_NUMBER_CHANGE");
                }
            }
        });
        // 默认显示/按钮
        setButtonShow();
    }

    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mShoppingCartSpecificationAdapter = new ShoppingCartSpecificationAdapter();
        mRecyclerView.setAdapter(mShoppingCartSpecificationAdapter);
        // The adapter reports attribute choices back through the SKUInterface methods of this
        // class.
        mShoppingCartSpecificationAdapter.setSKUInterface(this);
    }

    /**
     * @param typeSpec 0 / 2 重建供应商列表，1 / 3 / 4 更新已有的列表项
     */
    public void refreshUI(int typeSpec) {
        // With no sku info the else branch blanks the popup into an off-shelf state, but only once
        // the views exist.
        if (mGoodsDetailsSkuInfoBean != null) {

            // Combined purchase: one fixed price tier from the DTO, a quantity starting at its
            // minimum, and image and stock from the first item; the per-seller rows are never
            // built, hence the return at the end.
            if (combinedMiningResDTO != null) {
                tv_bargaining.setVisibility(View.GONE);// 隐藏产品问讯按钮
                // minBuyCount must parse as an int; for example "10" makes the amount view start
                // at 10, and the same value becomes its minimum below.
                selectSkuNum = Integer.parseInt(combinedMiningResDTO.getMinBuyCount());
                amountView.setCurrentNum("" + selectSkuNum);
                int status = combinedMiningResDTO.getStatus();
                // Statuses 40 and 50 relabel the confirm button, and onClick then finishes the
                // host activity instead of sending a result.
                if (status == 40 || status == 50) {
                    mBtnConfirm.setText("返回列表");
                }
                List<ItemShowInfoListBean> itemShowInfoListBeans = mGoodsDetailsSkuInfoBean.getItemShowInfoList();
                if (itemShowInfoListBeans != null && itemShowInfoListBeans.size() > 0) {
                    final ItemShowInfoListBean itemShowInfoListBean = itemShowInfoListBeans.get(0);
                    String stockInventory = itemShowInfoListBean.getInventory();
                    ImageUtil.loadImg(getContext(), !TextUtils.isEmpty(mainImage) ? mainImage : itemShowInfoListBean.getImageUrl(), goodsLogo);

                    // The strip gets a single range marked both in range and combined, so the
                    // quantity never moves it to another tier.
                    List<GoodsNumPriceRangeBean> goodsNumPriceRangeBeans = new ArrayList<>();
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
                    String minBuyCount = combinedMiningResDTO.getMinBuyCount();

                    goodsNumPriceRangeBean.setPrice(excludingTaxPrice);
                    goodsNumPriceRangeBean.setMinSize(minBuyCount);
                    goodsNumPriceRangeBean.setInRange(true);
                    goodsNumPriceRangeBean.setCombined(true);
                    goodsNumPriceRangeBeans.add(goodsNumPriceRangeBean);
                    mGoodsDetailsStairPriceLayout.addStairPriceListHorizontal(goodsNumPriceRangeBeans);
                    amountView.setMinQuantity(Integer.parseInt(minBuyCount));
                    // The stock limit comes from the first item only; its inventory must parse as
                    // an int.
                    amountView.setGoodsStockNum(Integer.parseInt(stockInventory));

                    if (isPayDeposit) {
                        long depositRatio = combinedMiningResDTO.getDepositRatio();
                        tv_bond_percent.setText("保证金比例" + depositRatio + "%");

                        ll_bond.setVisibility(View.VISIBLE);
                        tv_price_title.setText("支付保证金：");
                    }

                    // The total comes from the DTO price through updateDeposit, not from the stair
                    // strip.
                    updateDeposit();
                }
                return;
            }

            List<ItemShowInfoListBean> itemShowInfoListBeans = mGoodsDetailsSkuInfoBean.getItemShowInfoList();

            // Reset before each scan so a previous refresh cannot leave a stale value; the scan
            // stops at the first item with inventory above 0.
            allHasNoInventory = true;

            if (itemShowInfoListBeans != null) {
                for (int i = 0; i < itemShowInfoListBeans.size(); i++) {
                    if (Integer.parseInt(itemShowInfoListBeans.get(i).getInventory()) > 0) {
                        allHasNoInventory = false;
                        break;
                    }
                }
            }

            // Modes 0 and 2 rebuild the rows from scratch; modes 1, 3 and 4 reuse the child at the
            // same index, so the row count must still match the item list.
            if (typeSpec == 0 || typeSpec == 2) {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
            }
            if (itemShowInfoListBeans != null && itemShowInfoListBeans.size() > 0) {
                Map<String, Object> minPriceMap = null;
                for (int i = 0; i < itemShowInfoListBeans.size(); i++) {
                    ItemShowInfoListBean itemShowInfoListBean = itemShowInfoListBeans.get(i);
                    View view;
                    if (typeSpec == 3 || typeSpec == 4 || typeSpec == 1) {
                        view = mContainer.getChildAt(i);
                    } else {
                        // Inflated with a null parent, so addView gives the row default
                        // LinearLayout params.
                        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_details_item_saler_list, null);
                        mContainer.addView(view);
                    }
                    RelativeLayout rl_view = view.findViewById(R.id.item_view);
                    // The row's tag carries its item so that a tap in onClick knows which seller
                    // was chosen.
                    rl_view.setTag(itemShowInfoListBean);
                    CheckBox cb_select = view.findViewById(R.id.check_box);
                    MoneyTextView mGoodsPrice = view.findViewById(R.id.goods_price);
                    TextView tv_min_num = view.findViewById(R.id.tv_min_num);
                    TextView shop_seller_type = view.findViewById(R.id.shop_seller_type);
                    TextView shop_server_type_tax = view.findViewById(R.id.shop_server_type_tax);
                    TextView shop_server_type_from_city = view.findViewById(R.id.shop_server_type_from_city);
                    TextView shop_server_type_time = view.findViewById(R.id.shop_server_type_time);
                    TextView shop_server_type_where = view.findViewById(R.id.shop_server_type_where);
                    TextView ext_time_tv = view.findViewById(R.id.ext_time_tv);
                    TextView tv_quotation = view.findViewById(R.id.tv_quotation);
                    TextView tv_replenishment = view.findViewById(R.id.tv_replenishment);
                    ImageView iv_licence = view.findViewById(R.id.iv_licence);
                    Boolean independentQuotation = itemShowInfoListBean.getIndependentQuotation();

                    tv_quotation.setVisibility((independentQuotation != null && independentQuotation) ? View.VISIBLE : View.GONE);

                    // Freight label: empty means freight is excluded, a value above 0 is shown
                    // after StringUtils.removeTrim, and 0 or less means free freight.
                    String unitTaxFee = itemShowInfoListBean.getFreight();
                    if (TextUtils.isEmpty(unitTaxFee)) {
                        shop_server_type_tax.setText("不含运费");
                    } else if (CompuUtils.compareTo(unitTaxFee, "0") > 0) {
                        unitTaxFee = StringUtils.removeTrim(unitTaxFee);
                        shop_server_type_tax.setText("运费" + unitTaxFee + "元");
                    } else {
                        shop_server_type_tax.setText("免运费");
                    }

                    // Every row shows its best reachable price; only the first row's map is kept,
                    // as the source of the default quantity and the lowest-price tip.
                    Map<String, Object> itemMinPriceMap = setItemMinPriceAndMinBuyNum(mGoodsPrice, tv_min_num, itemShowInfoListBean, typeSpec);
                    if (i == 0) {
                        minPriceMap = itemMinPriceMap;
                    }

                    // Only row 0 sets the default quantity and tiers, from the first item in modes
                    // 0 and 2 and from the remembered selection in modes 3 and 4.
                    if (typeSpec == 0 || typeSpec == 2 || typeSpec == 4 || typeSpec == 3) {
                        // 默认选 最低价
                        if (i == 0) {
                            // 默认选中 第一个
                            if (typeSpec == 0 || typeSpec == 2) {
                                // Modes 0 and 2: the quantity jumps to the first item's minBuyNum,
                                // the host is told, the tiers and total are redrawn for that
                                // count, and the tip appears when a cheaper tier needs more units.
                                selectSkuNum = (int) minPriceMap.get("minBuyNum");
                                amountView.setCurrentNum("" + selectSkuNum);
                                if (mOnPopupWindowListener != null) {
                                    mOnPopupWindowListener.onPopupWindowResult(null, selectSkuNum, "GOODS_NUMBER_CHANGE");
                                }
                                updateStairPriceListView(itemShowInfoListBean, selectSkuNum);
                                showLowestTip((String) minPriceMap.get("minSize"));
                            } else if (typeSpec == 3) {
                                // Mode 3 keeps a non-zero quantity; at 0 it draws the tiers for
                                // the selected item's minimum but leaves selectSkuNum at 0.
                                if (selectSkuNum == 0) {
                                    minPriceMap = setItemMinPriceAndMinBuyNum(mGoodsPrice, tv_min_num, mItemShowInfoListBean, typeSpec);
                                    int minNum = (int) minPriceMap.get("minBuyNum");
                                    updateStairPriceListView(mItemShowInfoListBean, minNum);
                                } else {
                                    updateStairPriceListView(mItemShowInfoListBean, selectSkuNum);
                                }
                            } else if (typeSpec == 4) {
                                // 更新view阶梯价
                                minPriceMap = setItemMinPriceAndMinBuyNum(mGoodsPrice, tv_min_num, mItemShowInfoListBean, typeSpec);
                                // Mode 4 follows a seller tap: the quantity resets to that
                                // seller's minimum, the tiers are redrawn and the host is
                                // notified, like modes 0 and 2 but for the selected item.
                                selectSkuNum = (int) minPriceMap.get("minBuyNum");
                                amountView.setCurrentNum("" + selectSkuNum);
                                updateStairPriceListView(mItemShowInfoListBean, selectSkuNum);
                                if (mOnPopupWindowListener != null) {
                                    mOnPopupWindowListener.onPopupWindowResult(null, selectSkuNum, "GOODS_NUMBER_CHANGE");
                                }
                                showLowestTip((String) minPriceMap.get("minSize"));
                            }
                        }

                        // For the checked row of the selected item, the row price and minimum are
                        // copied from the tier the strip marks, and the quantity is capped at that
                        // seller's inventory, e.g. inventory 5 with quantity 8 gives 5; in modes 0
                        // and 2 the freshly inflated check box is still unchecked here.
                        if (cb_select.isChecked() && mItemShowInfoListBean != null && TextUtils.equals(mItemShowInfoListBean.getItemId(), itemShowInfoListBean.getItemId())) {
                            GoodsNumPriceRangeBean goodsNumPriceRangeBean = mGoodsDetailsStairPriceLayout.getPriceRangeBean();
                            String price = goodsNumPriceRangeBean.getPrice();
                            String minSize = goodsNumPriceRangeBean.getMinSize();
                            mGoodsPrice.setAmount(Float.parseFloat(price));
                            tv_min_num.setText("/" + minSize + "件起批");
                            String inventory = mItemShowInfoListBean.getInventory();
                            if (Integer.parseInt(inventory) < selectSkuNum) {
                                selectSkuNum = Integer.parseInt(inventory);
                                amountView.setCurrentNum("" + selectSkuNum);
                            }
                        }

                    }

                    // Static seller facts (ship-from city, deal type, delivery time, expiry, shop
                    // type, restock label, licence icon) are filled only when rows are built.
                    if (typeSpec == 0 || typeSpec == 2) {
                        // 原地发货
                        if (!StringUtils.isEmpty(itemShowInfoListBean.getFromCityName())) {
                            shop_server_type_from_city.setText(StringUtils.formatString(itemShowInfoListBean.getFromCityName() + "发货", ""));
                            shop_server_type_from_city.setVisibility(View.VISIBLE);
                        } else {
                            shop_server_type_from_city.setVisibility(View.GONE);
                        }
                        String mDealTypeText = itemShowInfoListBean.getDealTypeDesc();
                        // 线上发货
                        if (!StringUtils.isEmpty(mDealTypeText)) {
                            shop_server_type_where.setText(mDealTypeText);
                            shop_server_type_where.setVisibility(View.VISIBLE);
                        } else {
                            shop_server_type_where.setVisibility(View.GONE);
                        }

                        // The workday description takes priority; otherwise the hours description
                        // gets an H suffix; with neither, the label is hidden.
                        String deliveryWorkdayDesc = itemShowInfoListBean.getDeliveryWorkdayDesc();
                        if (!TextUtils.isEmpty(deliveryWorkdayDesc)) {
                            shop_server_type_time.setText(StringUtils.formatString(deliveryWorkdayDesc + "发货", ""));
                            shop_server_type_time.setVisibility(View.VISIBLE);
                        } else {
                            deliveryWorkdayDesc = itemShowInfoListBean.getDeliveryTimeDesc();
                            if (!StringUtils.isEmpty(deliveryWorkdayDesc)) {
                                shop_server_type_time.setText(StringUtils.formatString(deliveryWorkdayDesc + "H发货", ""));
                                shop_server_type_time.setVisibility(View.VISIBLE);
                            } else {
                                shop_server_type_time.setVisibility(View.GONE);
                            }
                        }

                        if (TextUtils.isEmpty(itemShowInfoListBean.expTime)) {
                            ext_time_tv.setVisibility(View.GONE);
                        } else {
                            ext_time_tv.setVisibility(View.VISIBLE);
                            ext_time_tv.setText("效期：" + itemShowInfoListBean.expTime);
                        }

                        String sellerShopType = itemShowInfoListBean.getSellerShopType();
                        // Shop type 1 or 2 counts as self-operated and hides the licence icon; any
                        // other value, null included, shows it.
                        shop_seller_type.setText(("1".equals(sellerShopType) || "2".equals(sellerShopType)) ? "平台自营" : "平台商家");

                        int itemInventory = Integer.parseInt(itemShowInfoListBean.getInventory());
                        tv_replenishment.setVisibility(itemInventory > 0 ? View.GONE : View.VISIBLE);
                        // The licence icon carries the seller verify id; onClick opens the seller
                        // page with it and ignores a null tag.
                        iv_licence.setTag(itemShowInfoListBean.getSellerVerifyDuplicateId());
                        iv_licence.setVisibility(("1".equals(sellerShopType) || "2".equals(sellerShopType)) ? View.GONE : View.VISIBLE);
                    }
                    if (typeSpec == 0 || typeSpec == 2) {
                        // The check box is display-only; taps go to the whole row, whose tag holds
                        // the item.
                        cb_select.setClickable(false);
                        cb_select.setChecked(false);
                        rl_view.setOnClickListener(this);
                        iv_licence.setOnClickListener(this);
                        int itemInventory = Integer.parseInt(itemShowInfoListBean.getInventory());
                        // Default choice: the first row when no seller has stock, otherwise the
                        // first in-stock row while nothing is selected; once the selection is set,
                        // later rows fail the null test, so at most one row is chosen, and a
                        // selection kept from before leaves every row unchecked.
                        if (((i == 0 && allHasNoInventory) || (itemInventory > 0 && mItemShowInfoListBean == null))) {
                            ImageUtil.loadImg(getContext(), !TextUtils.isEmpty(mainImage) ? mainImage : itemShowInfoListBean.getImageUrl(), goodsLogo);
                            String stockText = "库存:" + itemShowInfoListBean.getInventory() + "件";
                            mGoodsStock.setText(stockText);
                            rl_view.setBackgroundResource(R.drawable.common_bg_solid_20blue_radius_4);
                            cb_select.setChecked(true);
                            mItemShowInfoListBean = itemShowInfoListBean;
                            updateGoodsTag();
                            setBargainingText(mItemShowInfoListBean.getSupportBargaining());// 设置议价图文

                            String inventory = mItemShowInfoListBean.getInventory();
                            String buyerLimitCount = mItemShowInfoListBean.getBuyerLimitCount();
                            // An empty buyer limit is passed to the amount view as 0.
                            if (!TextUtils.isEmpty(buyerLimitCount)) {
                                amountView.setBuyerLimitCount(Integer.parseInt(buyerLimitCount));
                            } else {
                                amountView.setBuyerLimitCount(0);
                            }
                            amountView.setGoodsStockNum(Integer.parseInt(inventory));
                            // The event tells other listeners whether the default seller has
                            // stock; without stock the action bar is replaced by the off-shelf
                            // panel.
                            BaseEvent baseEvent = new BaseEvent();
                            //库存小于1
                            if (itemInventory < 1) {
                                baseEvent.setCode(EventCode.GOODS_NO_INVENTORY);
                                mBotComLL.setVisibility(View.GONE);
                                pro_off_ll.setVisibility(View.VISIBLE);
                            } else {
                                baseEvent.setCode(EventCode.GOODS_HAS_INVENTORY);
                                amountView.setEnableEditNum(true);
                                mBotComLL.setVisibility(View.VISIBLE);
                                pro_off_ll.setVisibility(View.GONE);
                                // 默认显示/按钮
                                if (typeSpec == 2) {
                                    mType = "GOODS_SPEC_TYPE_CHOOSE";
                                    setButtonShow();
                                }
                            }
                            EventBusUtils.sendEvent(baseEvent);
                        } else {
                            cb_select.setChecked(false);
                            rl_view.setBackgroundResource(R.drawable.common_bg_radius_6_white);
                        }
                    }
                }
            } else {
                // 下架
                mContainer.removeAllViews();
                mContainer.clearFocus();
                String stockText = "库存:0件";
                mGoodsStock.setText(stockText);
                // The money_format string is parsed as a float for the zero total, so that
                // resource must hold a plain number.
                String price = mContext.getResources().getString(R.string.money_format);
                mGoodsTotalMoney.setAmount(Float.parseFloat(price));
                amountView.setEnableEditNum(false);
                amountView.setCurrentNum("0");
            }
        } else {
            // Without sku info the views exist only after creation, hence the guard; the total
            // uses the two-argument setAmount.
            if (isCreated) {
                if (mContainer != null && mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                    mContainer.clearFocus();
                }
                String stockText = "库存:0件";
                mGoodsStock.setText(stockText);
                mGoodsTotalMoney.setAmount(0.0F, false);
                amountView.setEnableEditNum(false);
                amountView.setCurrentNum("0");
                mBotComLL.setVisibility(View.GONE);
                pro_off_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the seller's bargaining flag on tv_bargaining for the tap handler and colours
     * characters 9 up to 11 (end exclusive) of its current text, so that text must be at least 11
     * characters long; combined purchase hides the button instead.
     */
    private void setBargainingText(Boolean supportBargaining) {
        if (combinedMiningResDTO != null) {
            tv_bargaining.setVisibility(View.GONE);// 隐藏产品问讯按钮
            return;
        }
        tv_bargaining.setTag(supportBargaining);
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_bargaining.getText().toString());
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_656EFE)), 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bargaining.setText(builder);
    }

    /**
     * 获取价格范围
     *
     * @param mGoodsPrice      价格view
     * @param tv_min_num       mini view
     * @param itemShowInfoListBean 商品对象
     * @param typeSpec             弹框类型 (默认是0 立即购买)
     */
    private Map<String, Object> setItemMinPriceAndMinBuyNum(MoneyTextView mGoodsPrice, TextView tv_min_num, ItemShowInfoListBean itemShowInfoListBean, int typeSpec) {
        // Flattens all wholesale tiers and keeps the cheapest one whose minimum the inventory
        // reaches (any tier when inventory is 0), ties going to the later tier through >=; the
        // running price starts at the first tier's price. Example: tiers 1 at 10 and 50 at 8 with
        // inventory 20 pick price 10 and min 1, and also return minSize 50 because the overall
        // cheapest tier is lower.
        Map<String, Object> mapItem = new HashMap<>();

        List<SkuPriceBean> skuPriceList = getSkuPriceList(itemShowInfoListBean);

        List<WholesalePriceBean> wholesalePriceBeanList = new ArrayList<>();
        for (int i = 0; i < skuPriceList.size(); i++) {
            List<WholesalePriceBean> bList = skuPriceList.get(i).getWholesalePrice();
            wholesalePriceBeanList.addAll(bList);
        }

        // Inventory must parse as an int; 0 turns off the reach test, so every tier competes on
        // price alone.
        int inventory = Integer.parseInt(itemShowInfoListBean.getInventory());
        String minSize = null;
        String price = null;
        WholesalePriceBean tempBean = null;
        for (int j = 0; j < wholesalePriceBeanList.size(); j++) {
            WholesalePriceBean bean = wholesalePriceBeanList.get(j);
            if (j == 0) {
                tempBean = bean;
            }
            String itemMinSize = bean.getMinSize();
            String itemPrice = bean.getPrice();
            if (TextUtils.isEmpty(price)) {
                price = itemPrice;
            }
            if ((inventory == 0 || inventory >= Integer.parseInt(itemMinSize)) && CompuUtils.compareTo(price, itemPrice) >= 0) {
                price = itemPrice;
                minSize = itemMinSize;
            }
        }

        WholesalePriceBean lowestPrice = getLowestPrice(wholesalePriceBeanList);
        String tempLowestMinSize = lowestPrice.getMinSize();
        // minSize is added only when some tier is cheaper than the chosen one; showLowestTip shows
        // it, and a missing value hides the tip.
        if (CompuUtils.compareTo(lowestPrice.getPrice(), price) < 0) {
            mapItem.put("minSize", tempLowestMinSize);
        }
        // When no tier passed, the first tier's price and minimum are used.
        if (TextUtils.isEmpty(minSize)) {
            price = tempBean.getPrice();
            minSize = tempBean.getMinSize();
        }
        // Modes 3 and 4 leave the row text alone; refreshUI fills the checked row from the strip
        // instead.
        if (typeSpec != 4 && typeSpec != 3) {
            mGoodsPrice.setAmount(Float.parseFloat(price));
            tv_min_num.setText("/" + minSize + "件起批");
        }
        mapItem.put("price", Float.parseFloat(price));
        mapItem.put("minBuyNum", Integer.parseInt(minSize));
        return mapItem;
    }

    /**
     * 更新view阶梯价
     */
    private void updateStairPriceListView(ItemShowInfoListBean itemShowInfoListBean, int selectSkuNum) {
        // Builds the item's full tier list, finds the tier containing the quantity, then redraws
        // the strip, total and tax. Example: tiers 1–49 at 10 and 50 with no max at 8, quantity
        // 60: the open tier matches since 60 ≥ 50, so the total is 8 × 60 = 480.
        List<SkuPriceBean> skuPriceList = getSkuPriceList(itemShowInfoListBean);
        if (skuPriceList != null) {
            List<GoodsNumPriceRangeBean> goodsNumPriceRangeBeans = new ArrayList<>();
            for (int j = 0; j < skuPriceList.size(); j++) {
                List<WholesalePriceBean> wholesalePrice = skuPriceList.get(j).getWholesalePrice();
                for (int k = 0; k < wholesalePrice.size(); k++) {
                    WholesalePriceBean bean = wholesalePrice.get(k);
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = new GoodsNumPriceRangeBean();
                    String minSize = bean.getMinSize();
                    String maxSize = bean.getMaxSize();
                    String price = bean.getPrice();
                    String unitTaxFee = bean.getUnitTaxFee();
                    goodsNumPriceRangeBean.setMaxSize(maxSize);
                    goodsNumPriceRangeBean.setMinSize(minSize);
                    goodsNumPriceRangeBean.setPrice(price);
                    goodsNumPriceRangeBean.setUnitTaxFee(unitTaxFee);
                    goodsNumPriceRangeBeans.add(goodsNumPriceRangeBean);
                    if (k == 0) {
                        // Each price list's first tier sets the amount view minimum, so with
                        // several lists the last list's first tier wins.
                        amountView.setMinQuantity(Integer.parseInt(minSize));
                    }
                }
            }
            // More than three tiers shows the swipe-for-more hint.
            if (goodsNumPriceRangeBeans.size() > 3) {
                mPricePrompt.setVisibility(View.VISIBLE);
            } else {
                mPricePrompt.setVisibility(View.GONE);
            }
            if (goodsNumPriceRangeBeans.size() > 0) {
                String price = null;
                int tempPos = -1;
                String unionTaxFee = null;
                // Scanning backwards takes the highest matching tier first, and the tempPos == -1
                // test skips any later matches; a tier with only a min is open-ended, and a tier
                // with no min never matches.
                for (int i = goodsNumPriceRangeBeans.size() - 1; i >= 0; i--) {
                    GoodsNumPriceRangeBean goodsNumPriceRangeBean = goodsNumPriceRangeBeans.get(i);
                    goodsNumPriceRangeBean.setInRange(false);
                    String minSize = goodsNumPriceRangeBean.getMinSize();
                    String maxSize = goodsNumPriceRangeBean.getMaxSize();
                    if (tempPos == -1) {
                        if (StringUtils.isEmpty(minSize) || StringUtils.isEmpty(maxSize)) {
                            if (!StringUtils.isEmpty(minSize) && StringUtils.isEmpty(maxSize)) {
                                // 当前范围内
                                if (selectSkuNum >= Integer.parseInt(minSize)) {
                                    tempPos = Integer.parseInt(minSize);
                                    unionTaxFee = goodsNumPriceRangeBean.getUnitTaxFee();
                                    price = goodsNumPriceRangeBean.getPrice();
                                    goodsNumPriceRangeBean.setInRange(true);
                                    tempPos = i;
                                }
                            }
                        } else {
                            if (selectSkuNum >= Integer.parseInt(minSize) && selectSkuNum <= Integer.parseInt(maxSize)) {
                                tempPos = Integer.parseInt(minSize);
                                price = goodsNumPriceRangeBean.getPrice();
                                unionTaxFee = goodsNumPriceRangeBean.getUnitTaxFee();
                                goodsNumPriceRangeBean.setInRange(true);
                                tempPos = i;
                            }
                        }
                    }
                }
                // A quantity that fits no tier, e.g. below the first minimum, falls back to the
                // first tier for price, tax and highlight.
                if (tempPos == -1) {
                    tempPos = 0;
                    price = goodsNumPriceRangeBeans.get(tempPos).getPrice();
                    unionTaxFee = goodsNumPriceRangeBeans.get(tempPos).getUnitTaxFee();
                    goodsNumPriceRangeBeans.get(tempPos).setInRange(true);
                }
                mGoodsDetailsStairPriceLayout.addStairPriceListHorizontal(goodsNumPriceRangeBeans);
                //调用滑动加载进行布局跳转
                mGoodsDetailsStairPriceLayout.updatePriceRange(tempPos, goodsNumPriceRangeBeans);
                // Total is tier price × quantity and tax is the tier unit tax fee × quantity, both
                // computed through CompuUtils; tax shows only when above 0.
                BigDecimal goodsCountCashValue = CompuUtils.multiply(price, "" + selectSkuNum);
                mGoodsTotalMoney.setAmount(goodsCountCashValue.floatValue(), true);
                float goodsTaxValue = CompuUtils.multiply(unionTaxFee, "" + selectSkuNum).floatValue();
                if (CompuUtils.compareTo("0", "" + goodsTaxValue) >= 0) {
                    tv_tax.setVisibility(View.GONE);
                } else {
                    tv_tax.setVisibility(View.VISIBLE);
                    tv_tax.setText("（预计含税：¥" + goodsTaxValue + ")");
                }
            }
        }
    }

    private List<SkuPriceBean> getSkuPriceList(ItemShowInfoListBean itemBean) {
        // 获取skuPrice
        List<SkuPriceBean> skuPriceList = itemBean.getSkuPrice();
        DisplayPriceDTO displayPriceDTO = itemBean.getDisplayPrice();
        if (displayPriceDTO != null) {
            List<SkuPriceBean> skuDisplayPrice = displayPriceDTO.getSkuDisplayPrice();
            if (skuDisplayPrice != null && !skuDisplayPrice.isEmpty()) {
                skuPriceList = skuDisplayPrice;
            }
        }
        return skuPriceList;
    }

    private WholesalePriceBean getLowestPrice(List<WholesalePriceBean> tempList) {
        WholesalePriceBean minBean = null;
        // price tracks the lowest price seen so far. The result is the cheapest tier (the last one
        // among equal prices), or null for an empty list.
        String price = null;
        for (int j = 0; j < tempList.size(); j++) {
            WholesalePriceBean bean = tempList.get(j);
            String itemPrice = bean.getPrice();
            if (TextUtils.isEmpty(price)) {
                price = itemPrice;
            }
            if (CompuUtils.compareTo(price, itemPrice) >= 0) {
                price = itemPrice;
                minBean = bean;
            }
        }
        return minBean;
    }

    public void addGoodsSpecListData(GoodsDetailsBaseInfoBean goodsDetailsBaseInfoBean) {
        // The parameter is only a null guard; the attributes come from the stored
        // mGoodsDetailsBaseInfoBean, and nothing happens before the adapter exists.
        if (goodsDetailsBaseInfoBean == null) {
            return;
        }
        if (mShoppingCartSpecificationAdapter != null) {
            if (mGoodsDetailsBaseInfoBean != null && mGoodsDetailsBaseInfoBean.getSalAttrKeys() != null) {
                mShoppingCartSpecificationAdapter.setChildrenViews(mGoodsDetailsBaseInfoBean.getSalAttrKeys());
                mShoppingCartSpecificationAdapter.setList(mGoodsDetailsBaseInfoBean.getSalAttrKeys());
            }
        }
    }

    public void addGoodsSpecListData(GoodsDetailsBaseInfoBean goodsDetailsBaseInfoBean, List<GoodsDetailsSalAttrKeysBean> salAttrKeys) {
        // Feeds the given attribute list directly into the adapter; the bean again serves only as
        // a null guard.
        if (goodsDetailsBaseInfoBean == null) {
            return;
        }
        if (mShoppingCartSpecificationAdapter != null) {
            mShoppingCartSpecificationAdapter.setChildrenViews(salAttrKeys);
            mShoppingCartSpecificationAdapter.setList(salAttrKeys);
        }
    }

    @Override
    public void selectedAttribute(String[] result) {
    }

    @Override
    public void unCheckAttribute(String[] currentArr) {

    }

    @Override
    public void sendSkuCode(String skuCode) {
        if (!StringUtils.isEmpty(skuCode)) {
        }
    }

    // 判断是否被选中
    private boolean isCheckSelect(String type) {
        // Only buy-now and add-cart are checked: both reject quantity 0, and buy-now also rejects
        // a quantity below mMinBuyNum; any other type passes. type must be non-null.
        if (type.equals("GOODS_SPEC_TYPE_BUY_NOW") || type.equals("GOODS_SPEC_TYPE_ADD_CART")) {
            if (type.equals("GOODS_SPEC_TYPE_BUY_NOW")) {
                if (selectSkuNum == 0) {
                    ToastHelper.showMsglong(mContext, "请选择规格和数量");
                    return false;
                }
                if (selectSkuNum < mMinBuyNum) {
                    ToastHelper.showMsglong(mContext, "最少采购" + mMinBuyNum + "件");
                    return false;
                }
            } else if (type.equals("GOODS_SPEC_TYPE_ADD_CART")) {
                if (selectSkuNum == 0) {
                    ToastHelper.showMsglong(mContext, "请选择规格和数量");
                    return false;
                }
            }
        }
        return true;
    }

    public void showLowestTip(String minNum) {
        // Ignored before creation; an empty or null count hides the tip row, otherwise the row
        // shows the count.
        if (isCreated) {
            if (!TextUtils.isEmpty(minNum)) {
                rl_lowest.setVisibility(View.VISIBLE);
                tv_lowest_num.setText("若需购买该品" + minNum + "件及以上，需");
            } else {
                rl_lowest.setVisibility(View.GONE);
            }
        }
    }

    private void setClickSellerDefaultItemStyle() {
        // Clears the highlight and check of every row so that only the newly tapped row is marked.
        if (mContainer != null) {
            int childCount = mContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = mContainer.getChildAt(i);
                RelativeLayout rl_view = v.findViewById(R.id.item_view);
                rl_view.setBackgroundResource(R.drawable.common_bg_radius_6_white);
                CheckBox cb_check = rl_view.findViewById(R.id.check_box);
                cb_check.setChecked(false);
            }
        }
    }

    private void updateGoodsTag() {
        // Shows the tag only for sku goods types 2 and 5 with a non-empty description; tapping it
        // opens the notice that matches the type.
        String skuGoodsTypeDesc = mItemShowInfoListBean.getSkuGoodsTypeDesc();
        String skuGoodsType = mItemShowInfoListBean.getSkuGoodsType();
        if (!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || "5".equals(skuGoodsType))) {
            tv_effect_tag.setText(skuGoodsTypeDesc);
            tv_effect_tag.setVisibility(View.VISIBLE);
        } else {
            tv_effect_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.tv_add_cart) {
            // Add-to-cart and buy-now refuse when there is no item list; on success the selected
            // item rides on the view tag to the listener and the popup closes.
            if (mGoodsDetailsSkuInfoBean == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList() == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) {
                ToastHelper.showMsgShort(getContext(), getResources().getString(R.string.goods_details_spec_error_tips));
                return;
            }
            if (isCheckSelect("GOODS_SPEC_TYPE_ADD_CART")) {
                v.setTag(mItemShowInfoListBean);
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, "GOODS_SPEC_TYPE_ADD_CART");
                }
                dismiss();
            }
        } else if (id == R.id.tv_buy) {
            if (mGoodsDetailsSkuInfoBean == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList() == null || mGoodsDetailsSkuInfoBean.getItemShowInfoList().size() < 1) {
                ToastHelper.showMsgShort(getContext(), getResources().getString(R.string.goods_details_spec_error_tips));
                return;
            }
            if (isCheckSelect("GOODS_SPEC_TYPE_BUY_NOW")) {
                v.setTag(mItemShowInfoListBean);
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, "GOODS_SPEC_TYPE_BUY_NOW");
                }
                dismiss();
            }
        } else if (id == R.id.btn_confirm) {
            // Statuses 40 and 50 close the popup and finish the host activity instead of returning
            // a result.
            if (combinedMiningResDTO != null && (combinedMiningResDTO.getStatus() == 40 || combinedMiningResDTO.getStatus() == 50)) {
                dismiss();
                ((Activity) mContext).finish();
                return;
            }
            // Confirm sends mType back as the tag, so the host learns which mode the popup was
            // opened in.
            if (isCheckSelect(mType)) {
                v.setTag(mItemShowInfoListBean);
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, mType);
                }
                dismiss();
            }
        } else if (id == R.id.item_view) {
            // 点击默认供应商
            try {
                // Tapping the already checked row does nothing; another row becomes the selection,
                // is broadcast with its item, sets the limit and stock on the amount view, and
                // refreshUI(4) resets the quantity and redraws the tiers.
                RelativeLayout rl_view = (RelativeLayout) v;
                CheckBox cb_check = rl_view.findViewById(R.id.check_box);
                if (cb_check.isChecked()) {
                } else {
                    setClickSellerDefaultItemStyle();
                    rl_view.setBackgroundResource(R.drawable.common_bg_solid_20blue_radius_4);
                    rl_view.setSelected(true);
                    cb_check.setChecked(true);
                    mItemShowInfoListBean = (ItemShowInfoListBean) v.getTag();
                    BaseEvent baseEvent = new BaseEvent();
                    baseEvent.setCode(1118551);
                    baseEvent.setData(mItemShowInfoListBean);
                    EventBusUtils.sendEvent(baseEvent);

                    String inventory = mItemShowInfoListBean.getInventory();
                    String buyerLimitCount = mItemShowInfoListBean.getBuyerLimitCount();
                    if (!TextUtils.isEmpty(buyerLimitCount)) {
                        amountView.setBuyerLimitCount(Integer.parseInt(buyerLimitCount));
                    } else {
                        amountView.setBuyerLimitCount(0);
                    }
                    amountView.setGoodsStockNum(Integer.parseInt(inventory));
                    // The limits are set before refreshUI(4) resets the quantity to the new
                    // seller's minimum, and the tag, bargaining text and stock panels are updated
                    // after it.
                    refreshUI(4);
                    updateGoodsTag();
                    setBargainingText(mItemShowInfoListBean.getSupportBargaining());// 设置议价图文
                    BaseEvent baseEvent1 = new BaseEvent();
                    //库存小于1
                    if (Integer.parseInt(mItemShowInfoListBean.getInventory()) < 1) {
                        // Same event codes as in refreshUI: GOODS_NO_INVENTORY when the seller has no stock,
                        // GOODS_HAS_INVENTORY otherwise.
                        baseEvent1.setCode(EventCode.GOODS_NO_INVENTORY);
                        mBotComLL.setVisibility(View.GONE);
                        pro_off_ll.setVisibility(View.VISIBLE);
                    } else {
                        baseEvent1.setCode(EventCode.GOODS_HAS_INVENTORY);
                        amountView.setEnableEditNum(true);
                        mBotComLL.setVisibility(View.VISIBLE);
                        pro_off_ll.setVisibility(View.GONE);
                    }
                    EventBusUtils.sendEvent(baseEvent1);

                    if (mOnPopupWindowListener != null) {
                        mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, "GOODS_SPEC_TYPE_SELECT_SELLER");
                    }
                }
            } catch (Exception e) {
                // Any failure in this branch, such as a non-numeric inventory, is only logged and
                // the popup stays open.
                e.printStackTrace();
            }
        } else if (id == R.id.tv_effect_tag) {
            // The tag becomes visible only through updateGoodsTag, which runs after a selection is
            // set.
            String skuGoodsType = mItemShowInfoListBean.getSkuGoodsType();
            if ("2".equals(skuGoodsType)) {
                BusinessUtils.baseSingleConfirmPopupView((Activity) getContext(), getResources().getString(R.string.verify_title_tips), getResources().getString(R.string.effect_goods_tip1), getResources().getString(R.string.text_know));
            } else if ("5".equals(skuGoodsType)) {
                BusinessUtils.baseSingleConfirmPopupView((Activity) getContext(), getResources().getString(R.string.verify_title_tips), getResources().getString(R.string.effect_goods_tip2), getResources().getString(R.string.text_know));
            }
        } else if (id == R.id.iv_close_lowest) {
            rl_lowest.setVisibility(View.GONE);
        } else if (id == R.id.rl_lowest) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, "GOODS_SPEC_TYPE_CONTACT_SERVER");
            }
        } else if (id == R.id.tv_bargaining || id == R.id.count_prompt) {
            // Closes this popup first; if the selected seller supports bargaining, a price dialog
            // follows, whose result 1 opens the bargain sheet and 2 sends the replenish request;
            // otherwise the replenish request goes out at once.
            dismiss();
            Boolean tag = (Boolean) tv_bargaining.getTag();
            if (tag != null && tag) {
                ApplyForPricePopupView dialog = new ApplyForPricePopupView(getContext());
                dialog.setOnPopupWindowListener(new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object data, String tag) {
                        if ("1".equals(tag)) {
                            BottomBargainPop bargainPop = new BottomBargainPop(getContext());
                            new XPopup.Builder(getContext())
                                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能优化更好
                                    .isViewMode(false)
                                    .enableDrag(false)
                                    .autoOpenSoftInput(false)
                                    .autoFocusEditText(false)
                                    .dismissOnTouchOutside(true)
                                    .popupPosition(PopupPosition.Bottom)
                                    .asCustom(bargainPop)
                                    .show();
                        }
                        if ("2".equals(tag) && mOnPopupWindowListener != null) {
                            mOnPopupWindowListener.onPopupWindowResult(view, selectSkuNum, "GOODS_APPLY_FOR_REPLENISH");
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能优化更好
                        .isViewMode(false)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                        .popupType(PopupType.Center) //手动指定弹窗的类型
                        .asCustom(dialog)
                        .show();
            } else {
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(v, selectSkuNum, "GOODS_APPLY_FOR_REPLENISH");
                }
            }
        } else if (id == R.id.iv_licence) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The seller page address is the H5 seller info base with the verify id appended.
            bundle.putString("GET_URL", HttpApi.H5_SELLER_INFO_URL + tag);
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(mContext, bundle);
        }
    }

    private void setButtonShow() {
        // Choose mode shows buy-now and, outside combined purchase, add-to-cart; buy-now or
        // add-cart modes show only confirm; any other value leaves the buttons as they are.
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "GOODS_SPEC_TYPE_CHOOSE":
                    mBtnBuyNow.setVisibility(View.VISIBLE);
                    mBtnAddShoppingCart.setVisibility(TextUtils.isEmpty(combinedMiningId) ? View.VISIBLE : View.GONE);
                    mBtnConfirm.setVisibility(View.GONE);
                    break;
                case "GOODS_SPEC_TYPE_BUY_NOW":
                case "GOODS_SPEC_TYPE_ADD_CART":
                    mBtnBuyNow.setVisibility(View.GONE);
                    mBtnAddShoppingCart.setVisibility(View.GONE);
                    mBtnConfirm.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void updateDeposit() {
        // Needs combinedMiningResDTO. The goods amount is price × quantity through multiplyUp, and
        // the deposit is that amount × ratio/100. Example: price 12.5, quantity 10 and ratio 20
        // give an amount of 125 and a deposit of 25. The total shows the deposit when isPayDeposit
        // is set and the full amount otherwise.
        String excludingTaxPrice = combinedMiningResDTO.getExcludingTaxPrice();
        BigDecimal bondBigDecimal = CompuUtils.multiplyUp(excludingTaxPrice, "" + selectSkuNum);
        String bond = bondBigDecimal.toString();
        long depositRatio = combinedMiningResDTO.getDepositRatio();
        bond = CompuUtils.multiplyUp(bond, CompuUtils.divideInt(depositRatio, 100L).toString()).toString();

        if (isPayDeposit) {
            tv_bond.setText("¥" + excludingTaxPrice + "*" + depositRatio + "%*" + selectSkuNum + "=¥" + bond);
        }
        mGoodsTotalMoney.setAmount(isPayDeposit ? Float.parseFloat(bond) : Float.parseFloat(bondBigDecimal.toString()));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // 添加了软键盘统一的收起处理
        KeyboardUtils.hideSoftInput(amountView);
    }
}
