/*
 * Renders an order confirmation screen as one multi-type RecyclerView list: the receiving address,
 * a title row per shop, goods rows, divider rows, a per-shop fee and coupon summary, tax or
 * delivery rows, overall totals and a split tip. The constructors map each item type to a layout,
 * and convert binds a row by its view type after casting the item to the bean class it expects.
 * Two setters shape how rows look: mActivityType picks which columns a goods or title row shows,
 * and fromSource picks tax or shipping fee. FLAG_FROM, set only by the two-argument constructor,
 * turns on styling that looks at neighbouring items so that rows of the same seller share one
 * card. On goods rows whose customer price can be edited, a layout listener watches the soft
 * keyboard through the shared keyBoardFlag. When the keyboard closes, it checks the typed price
 * and posts a CONFIRM_ORDER_UPDATE event on the event bus.
 */
package com.library.ui.adapter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.bean.confirmorder.OrderConfirmAddressBean;
import com.library.ui.bean.confirmorder.OrderConfirmListBean;
import com.library.ui.bean.confirmorder.OrderConfirmSkuListBean;
import com.library.ui.bean.confirmorder.OrderConfirmStatisticsBean;
import com.library.ui.bean.confirmorder.SellerCouponApply;
import com.library.ui.bean.orderlist.BaseLineBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.util.KeyboardUtils;
import com.mivator.datareport.netutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type codes that each entity returns from getItemType. The constructors map these values
     * to layouts, and convert switches on the same values.
     */
    public static final int ITEM_TYPE_SHOP_NAME = 1;

    public static final int ITEM_TYPE_GOODS_ITEM = 2;

    public static final int ITEM_TYPE_LINE_ITEM = 3;

    public static final int ITEM_TYPE_GOODS_INFO_ITEM = 5;

    public static final int ITEM_TYPE_GOODS_TAX_ITEM = 6;

    /**
     * Only the two-argument constructor registers this type and ITEM_TYPE_CENSUS. The one-argument
     * constructor gives them no layout.
     */
    public static final int ITEM_TYPE_ADDRESS = 7;

    public static final int ITEM_TYPE_CENSUS = 8;

    public static final int ITEM_TYPE_SPLIT_TIP = 9;

    /**
     * Only two values change anything in convert: "ADDRESS_TYPE_CONFIRM_ORDER" and
     * "ACTIVITY_TYPE_TAX_AND_DELIVERY". With null, an empty value or any other value, the status
     * and price views of title and goods rows are left as the layout or an earlier bind set them.
     */
    private String mActivityType;

    /**
     * When FLAG_FROM equals this value, convert chooses backgrounds and divider heights by looking
     * at the rows before and after the current one.
     */
    public static final int FLAG_ORDER_CONFIRM = 1;

    /**
     * Read only by goods rows in the tax-and-delivery mode: "1" shows the tax fee and "2" shows
     * the shipping fee. The empty default leaves the price text unset.
     */
    private String fromSource = "";

    private TextWatcherListener mDgTextWatchListener;

    /**
     * Stays 0 unless the two-argument constructor sets it, so the one-argument constructor never
     * turns on the neighbour-aware styling.
     */
    private int FLAG_FROM = 0;

    /**
     * Full confirm-order setup: registers all eight row types, including address and totals, and
     * sets which child views report clicks. The flag passed in decides whether the neighbour-aware
     * card styling runs.
     */
    public OrderAdapter(ArrayList<MultiItemEntity> data, int flag) {
        super(data);
        addItemType(ITEM_TYPE_ADDRESS, R.layout.layout_confirm_order_address);
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_GOODS_INFO_ITEM, R.layout.activity_order_confirm_goods_info);
        addItemType(ITEM_TYPE_GOODS_TAX_ITEM, R.layout.activity_order_tax_and_delivery_info);
        addItemType(ITEM_TYPE_CENSUS, R.layout.layout_confirm_order_census);
        addItemType(ITEM_TYPE_SPLIT_TIP, R.layout.fragment_order_item_split_tip);
        // Taps on these child views go to the adapter's item-child click listener, so the host
        // screen handles tax tips, delivery, coupons and the address card. Only this constructor
        // makes the address layout clickable.
        addChildClickViewIds(R.id.tv_tax_tip);
        addChildClickViewIds(R.id.rl_tax_item);
        addChildClickViewIds(R.id.rl_delivery_layout);
        addChildClickViewIds(R.id.ll_coupon_layout);
        addChildClickViewIds(R.id.rl_address_layout);
        this.FLAG_FROM = flag;
    }

    /**
     * Lighter setup with no address or totals layouts and no address click. FLAG_FROM stays 0
     * here, so rows keep the backgrounds their layouts define.
     */
    public OrderAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_GOODS_INFO_ITEM, R.layout.activity_order_confirm_goods_info);
        addItemType(ITEM_TYPE_GOODS_TAX_ITEM, R.layout.activity_order_tax_and_delivery_info);
        addItemType(ITEM_TYPE_SPLIT_TIP, R.layout.fragment_order_item_split_tip);
        addChildClickViewIds(R.id.tv_tax_tip);
        addChildClickViewIds(R.id.rl_tax_item);
        addChildClickViewIds(R.id.rl_delivery_layout);
        addChildClickViewIds(R.id.ll_coupon_layout);
        mDgTextWatchListener = null;
    }

    /**
     * convert reads this on every bind. Rows already on screen keep their old look until they are
     * bound again.
     */
    public void setActivityType(String activityType) {
        mActivityType = activityType;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    /**
     * Shared by the layout listeners of all goods rows. It becomes 1 once a layout pass sees the
     * keyboard open, and each check of the typed price resets it to 0. A listener only checks the
     * price after the flag went from open to closed.
     */
    int keyBoardFlag = 0;

    /**
     * Binds one row. All views are set in both branches where possible, because a recycled holder
     * still shows the data of the last item it was bound to.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // indexOf returns the first matching element. If the list holds two equal entities, both
        // rows use the first one's position to look at their neighbours.
        final int position = getData().indexOf(item);
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_ADDRESS:
                TextView tvNoAddress = helper.getView(R.id.tv_no_address);
                TextView tvReceiver = helper.getView(R.id.tv_address_name);
                TextView tvPhoneNumber = helper.getView(R.id.tv_mobile_number);
                TextView tvDefaultTag = helper.getView(R.id.default_address);
                TextView tvAddressContent = helper.getView(R.id.tv_address);
                if (null != item && item instanceof OrderConfirmAddressBean) {
                    OrderConfirmAddressBean bean = (OrderConfirmAddressBean) item;
                    // An empty addressId means no address is chosen yet. Only the placeholder is
                    // shown, and the name, phone, default tag and address text are hidden.
                    if (TextUtils.isEmpty(bean.getAddressId())) {
                        tvNoAddress.setVisibility(View.VISIBLE);
                        tvReceiver.setVisibility(View.GONE);
                        tvPhoneNumber.setVisibility(View.GONE);
                        tvDefaultTag.setVisibility(View.GONE);
                        tvAddressContent.setVisibility(View.GONE);
                    } else {
                        String consignee = bean.getConsignee();
                        String phone = bean.getPhone();
                        String area = bean.getArea();
                        String defaultAddress = bean.getDefaultAddress();
                        // The full address joins province, city, an optional area and the detail
                        // line with no separators. For example, parts "A", "B", "" and "C" give
                        // "ABC".
                        StringBuilder builder = new StringBuilder();
                        builder.append(bean.getProvince()).append(bean.getCity());
                        if (!TextUtils.isEmpty(area)) {
                            builder.append(area);
                        }
                        builder.append(bean.getDetailAddress());
                        tvNoAddress.setVisibility(View.GONE);
                        tvReceiver.setVisibility(View.VISIBLE);
                        tvPhoneNumber.setVisibility(View.VISIBLE);
                        tvAddressContent.setVisibility(View.VISIBLE);
                        tvReceiver.setText(consignee);
                        tvPhoneNumber.setText(phone);
                        tvAddressContent.setText(builder.toString());
                        // Only the string "1" marks the default address. Any other value,
                        // including null, hides the tag.
                        if (TextUtils.equals(defaultAddress, "1")) {
                            tvDefaultTag.setVisibility(View.VISIBLE);
                        } else {
                            tvDefaultTag.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case ITEM_TYPE_SHOP_NAME:
                TextView shopName = helper.getView(R.id.shop_name);
                TextView tvOrderStatus = helper.getView(R.id.order_status);
                RelativeLayout mConstraint = helper.getView(R.id.constraint_layout);
                if (item instanceof CommonOrderItemTitleBean) {
                    CommonOrderItemTitleBean bean = (CommonOrderItemTitleBean) item;

                    shopName.setText(bean.getShopName());
                    // Card styling by neighbours happens only in confirm mode. In other modes the
                    // title keeps the background from its layout.
                    if (FLAG_FROM == FLAG_ORDER_CONFIRM) {
                        // The first row in the list always starts a card with the top-rounded
                        // background.
                        if (0 == position) {
                            mConstraint.setBackground(getContext().getDrawable(R.drawable.order_item_corners_top_left_right_bg));
                        } else {
                            MultiItemEntity itemPrevious = getData().get(position - 1);

                            // If the row above is a divider of the same seller, this title
                            // continues that seller's card with a plain white background. Any
                            // other neighbour starts a new top-rounded card. Seller ids are
                            // compared as strings after concatenating with "", so boxed, primitive
                            // and null ids all compare by their text.
                            if (0 != position && itemPrevious.getItemType() == ITEM_TYPE_LINE_ITEM && itemPrevious instanceof BaseLineBean) {
                                BaseLineBean itemLineBean = (BaseLineBean) itemPrevious;
                                if (("" + bean.sellerId).equals("" + itemLineBean.sellerId)) {
                                    mConstraint.setBackgroundColor(ContextCompat.getColor(mConstraint.getContext(), R.color.white));
                                } else {
                                    mConstraint.setBackground(getContext().getDrawable(R.drawable.order_item_corners_top_left_right_bg));
                                }
                            } else {
                                mConstraint.setBackground(getContext().getDrawable(R.drawable.order_item_corners_top_left_right_bg));
                            }
                        }
                    }
                    // In confirm mode the status text shows in gray with a normal weight. In
                    // tax-and-delivery mode the status is hidden.
                    if (!StringUtils.isEmpty(mActivityType)) {
                        switch (mActivityType) {
                            case "ADDRESS_TYPE_CONFIRM_ORDER":
                                tvOrderStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                tvOrderStatus.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                                tvOrderStatus.setText(bean.getOrderStatus());
                                break;
                            case "ACTIVITY_TYPE_TAX_AND_DELIVERY":
                                tvOrderStatus.setVisibility(View.GONE);
                                break;
                        }
                    }
                }

                break;
            case ITEM_TYPE_GOODS_ITEM:
                ImageView ivLogo = helper.getView(R.id.goods_logo);
                TextView tvTitle = helper.getView(R.id.goods_name);
                TextView goodsAttr = helper.getView(R.id.goods_attr);
                TextView tvTotalPrice = helper.getView(R.id.goods_total_price);
                TextView tvSymbol = helper.getView(R.id.tv_symbol);
                // The price and currency sign are set to red on every bind, whatever colour the
                // layout gives them.
                tvSymbol.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                tvTotalPrice.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                TextView goodsCount = helper.getView(R.id.goods_sku_num); // sku件数
                TextView tvNumSymbol = helper.getView(R.id.tv_num_symbol);
                TextView goodsTaxTitle = helper.getView(R.id.goods_tax_title);
                MoneyTextView goodsTaxPrice = helper.getView(R.id.tv_goods_tax_price);
                ConstraintLayout dgCl = helper.getView(R.id.dg_cl);
                EditText dgConEt = helper.getView(R.id.dg_con_et);
                LinearLayout llEdit = helper.getView(R.id.ll_edit);
                TextView dgIncomeTv = helper.getView(R.id.dg_income_tv);

                if (item instanceof OrderConfirmSkuListBean) {
                    OrderConfirmSkuListBean bean = (OrderConfirmSkuListBean) item;
                    String imgUrl = StringUtils.formatString(bean.getImageUrl(), "");
                    ImageUtil.loadImg(getContext(), imgUrl, ivLogo);
                    tvTitle.setText(StringUtils.formatString(bean.getProductName(), ""));
                    goodsCount.setText(StringUtils.formatString(bean.getQuantity(), ""));
                    goodsAttr.setText(StringUtils.formatString(bean.getSaleProperty(), ""));
                    if (!StringUtils.isEmpty(mActivityType)) {
                        switch (mActivityType) {
                            // In confirm mode the row shows the quantity and unit price and hides
                            // the fee label.
                            case "ADDRESS_TYPE_CONFIRM_ORDER":
                                goodsTaxTitle.setVisibility(View.GONE);
                                goodsCount.setVisibility(View.VISIBLE);
                                tvNumSymbol.setVisibility(View.VISIBLE);
                                tvTotalPrice.setText(bean.getPrice());
                                String type = bean.getOrderType();

                                // Only order types "1" and "2" show the customer price block.
                                // Every other type hides it in the else branch below.
                                if ("2".equals(type) || "1".equals(type)) {
                                    // Here getTaxFee must hold a number. Float.parseFloat throws
                                    // on anything else, and this case has no catch around it.
                                    goodsTaxPrice.setAmount(Float.parseFloat(bean.getTaxFee()));
                                    dgCl.setVisibility(View.VISIBLE);

                                    // This value is unboxed by setEnabled and by the if below, so
                                    // it must not be null. It decides whether the customer price
                                    // field can be edited and gets a keyboard listener.
                                    Boolean isReport = bean.getSupportSkuDistribute(); // 控制标识，支持分销服务参数
                                    // 对客户支付的编辑框
                                    dgConEt.setEnabled(isReport);
                                    // A reused row first drops the layout listener it was given
                                    // for the item that it showed before.
                                    Object oldLayoutListener = dgConEt.getTag(R.id.dg_con_et);
                                    if (oldLayoutListener != null) {
                                        dgConEt.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
                                    }
                                    // This must not be null, because its length places the cursor
                                    // at the end of the text.
                                    String cusRaisePayAmount = bean.getCusRaisePayAmount();
                                    dgConEt.setText(cusRaisePayAmount);
                                    dgConEt.setSelection(cusRaisePayAmount.length());
                                    // 对客户支付的收益小计
                                    String incomeString = "收益小计 ¥ " + StringUtils.formatPrice(bean.incomeAmount);
                                    dgIncomeTv.setText(incomeString);

                                    // Only editable rows get the keyboard listener, the focus
                                    // hooks and the tap-to-edit handler.
                                    if(isReport){
                                        // 软键盘收起时校验并提交输入的客户支付价
                                        ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                            // Uses the height of the visible window to tell
                                            // whether the soft keyboard is open. For example, with
                                            // a root height of 2000 and a visible bottom of 1200,
                                            // diff is 800, which is over 200, so the keyboard
                                            // counts as open.
                                            @Override
                                            public void onGlobalLayout() {
                                                Rect r = new Rect();
                                                dgConEt.getWindowVisibleDisplayFrame(r);
                                                //屏幕高度
                                                int screenHeight = dgConEt.getRootView().getHeight();
                                                //计算差值
                                                int diff = screenHeight - r.bottom;
                                                if (diff > 200) {
                                                    keyBoardFlag = 1;
                                                } else {
                                                    // When the keyboard closes without having been seen
                                                    // open since the last check, nothing happens.
                                                    // Without this, every ordinary layout pass would
                                                    // check the price again and show toasts.
                                                    if (keyBoardFlag == 0) {
                                                        return;
                                                    }
                                                    String priceStr = dgConEt.getText().toString();

                                                    // Text that is empty or starts or ends with a dot is
                                                    // rejected with a toast. It stays in the field as
                                                    // typed, for example "12.", and no event is sent.
                                                    if(TextUtils.isEmpty(priceStr) || priceStr.startsWith(".") || priceStr.endsWith(".")){
                                                        ToastHelper.showMsgShort(dgConEt.getContext(),"请输入正确格式的价格");
                                                        keyBoardFlag = 0;
                                                        return;
                                                    }

                                                    // More than two decimals are cut to two, and the
                                                    // user must confirm again. For example, "12.345"
                                                    // becomes "12.34" with a toast, and no event is sent
                                                    // on this pass.
                                                    if(priceStr.contains(".")){
                                                        String[] prices = priceStr.split("\\.");
                                                        if(prices[1].length() > 2){
                                                            dgConEt.setText(prices[0] + "." + prices[1].substring(0, 2));
                                                            dgConEt.setSelection((prices[0] + "." + prices[1].substring(0, 2)).length());
                                                            ToastHelper.showMsgShort(dgConEt.getContext(),"请输入正确格式的价格");
                                                            keyBoardFlag = 0;
                                                            return;
                                                        }
                                                    }

                                                    try{
                                                        float priceF = Float.parseFloat(priceStr);
                                                        // The minimum price comes from the sku's goods
                                                        // amount. If either value is not a number, the catch
                                                        // below handles it.
                                                        float goodsPrice = Float.parseFloat(bean.getGoodsAmount());

                                                        // A price below the goods amount restores the last
                                                        // saved amount and income from the bean. For
                                                        // example, with a goods amount of 99 and an input of
                                                        // 80, the field goes back to the saved price.
                                                        if (priceF < goodsPrice){
                                                            String desStr = "客户支付价应大于等于" + StringUtils.formatPrice("" + goodsPrice) + "元";
                                                            dgIncomeTv.setText("收益小计 ¥" + StringUtils.formatPrice(bean.incomeAmount));
                                                            dgConEt.setText(StringUtils.formatPrice(bean.getCusRaisePayAmount()));
                                                            dgConEt.setSelection(StringUtils.formatPrice(bean.getCusRaisePayAmount()).length());
                                                            ToastHelper.showMsgShort(dgConEt.getContext(),desStr);
                                                            keyBoardFlag = 0;
                                                            return;
                                                        }else if(priceF > 5000f){
                                                            dgIncomeTv.setText("收益小计 ¥" + StringUtils.formatPrice(bean.incomeAmount));
                                                            dgConEt.setText(StringUtils.formatPrice(bean.getCusRaisePayAmount()));
                                                            dgConEt.setSelection(StringUtils.formatPrice(bean.getCusRaisePayAmount()).length());
                                                            ToastHelper.showMsgShort(dgConEt.getContext(),"客户支付价应低于5000.00元");
                                                            keyBoardFlag = 0;
                                                            return;
                                                        }

                                                        // 金额未变时不发送事件
                                                        String priceStr2 = bean.getCusRaisePayAmount();
                                                        // The comparison is on exact text, so "10" against a
                                                        // saved "10.00" counts as a change and sends an
                                                        // event.
                                                        if(TextUtils.equals(priceStr, priceStr2)){
                                                            keyBoardFlag = 0;
                                                            dgConEt.clearFocus();
                                                            return;
                                                        }else{
                                                            // The event carries the sku id, the raw typed text
                                                            // and the bean's index. The bean is not updated
                                                            // here, so the saved amount changes only when new
                                                            // data is bound.
                                                            BaseEvent baseEvent = new BaseEvent();
                                                            baseEvent.setCode(EventCode.CONFIRM_ORDER_UPDATE);
                                                            JsonObject jsonObject = new JsonObject();
                                                            long index = bean.getIndex();
                                                            jsonObject.addProperty("skuId", bean.getSkuId());
                                                            jsonObject.addProperty("raise", priceStr); //客加金额
                                                            jsonObject.addProperty("index", index); //数据位置
                                                            baseEvent.setData(jsonObject);
                                                            EventBusUtils.sendEvent(baseEvent);
                                                        }

                                                        // Clearing focus also fires the focus listener,
                                                        // which removes this layout listener until the field
                                                        // gets focus again.
                                                        keyBoardFlag = 0;
                                                        dgConEt.clearFocus();
                                                    }catch(Exception e){
                                                        e.printStackTrace();
                                                        keyBoardFlag = 0;
                                                        return;
                                                    }
                                                }
                                            }
                                        };

                                        // The listener is stored on the view so that the next bind
                                        // of this recycled row can remove it before adding a new
                                        // one.
                                        dgConEt.setTag(R.id.dg_con_et, mLayoutListener);
                                        // If the field already has focus when it is bound again,
                                        // no focus change will fire, so the listener is attached
                                        // now.
                                        if (dgConEt.hasFocus()) {
                                            dgConEt.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
                                        }
                                        // The listener is attached only while the field has focus,
                                        // so only the field being edited reacts to the keyboard.
                                        // setOnFocusChangeListener replaces the hook from the
                                        // earlier bind.
                                        dgConEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View view, boolean hasFocus) {
                                                if(hasFocus){
                                                    dgConEt.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
                                                }else {
                                                    dgConEt.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
                                                }
                                            }
                                        });

                                        // Tapping anywhere on the wrapper opens the soft keyboard
                                        // for the price field.
                                        llEdit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                KeyboardUtils.showSoftInput(dgConEt);
                                            }
                                        });

                                    }
                                } else {
                                    dgCl.setVisibility(View.GONE);
                                }

                                break;
                            // In tax-and-delivery mode the quantity is hidden and the fee label is
                            // shown. The adapter's fromSource chooses which fee fills the price.
                            case "ACTIVITY_TYPE_TAX_AND_DELIVERY":
                                goodsTaxTitle.setVisibility(View.VISIBLE);
                                goodsCount.setVisibility(View.GONE);
                                tvNumSymbol.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(fromSource)) {
                                    switch (fromSource) {
                                        case "1":
                                            goodsTaxTitle.setText("税费");
                                            tvTotalPrice.setText(bean.getTaxFee());
                                            break;
                                        case "2":
                                            goodsTaxTitle.setText("运费");
                                            tvTotalPrice.setText(bean.getShippingFee());
                                            break;
                                    }
                                }
                                break;
                        }
                    }
                }
                break;
            case ITEM_TYPE_LINE_ITEM:
                // Items of this type must be BaseLineBean. The cast is not checked and would throw
                // for any other class.
                BaseLineBean lineBean = (BaseLineBean) item;
                View llItemGoods = helper.getView(R.id.ll_item_goods);
                if (FLAG_FROM == FLAG_ORDER_CONFIRM) {
                    // If the next row is the same seller's title, the divider shrinks to 1dp so
                    // the seller's rows read as one card. For example, at a density of 3 it
                    // becomes 3 px. Otherwise, and for the last row, it wraps its content.
                    if (getData().size() - 1 != position) {
                        MultiItemEntity itemNext = getData().get(position + 1);
                        if (itemNext.getItemType() == ITEM_TYPE_SHOP_NAME && itemNext instanceof CommonOrderItemTitleBean
                                && ("" + ((CommonOrderItemTitleBean) itemNext).sellerId).equals("" + lineBean.sellerId)) {
                            llItemGoods.getLayoutParams().height = ScreenUtils.dip2px(llItemGoods.getContext(), 1.0F);
                        } else {
                            llItemGoods.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    } else {
                        llItemGoods.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
                break;
            case ITEM_TYPE_GOODS_INFO_ITEM:
                // Any exception in this row, such as a fee that is not a number or a null sku
                // list, is printed, and binding stops at that point. Views already set keep their
                // values.
                try{
                    RelativeLayout rlTaxItem = helper.getView(R.id.rl_tax_item);
                    LinearLayout llTaxItem = helper.getView(R.id.bot_fee_ll);
                    MoneyTextView formulaValue = helper.getView(R.id.goods_tax_price);
                    TextView tvLogiCompanyName = helper.getView(R.id.tv_logistics);
                    MoneyTextView mFreightAmount = helper.getView(R.id.goods_delivery_price);
                    MoneyTextView orderTotalAmount = helper.getView(R.id.goods_order_amount);
                    RelativeLayout couponLayout = helper.getView(R.id.coupon_rl);
                    TextView couponName = couponLayout.findViewById(R.id.coupon_name);
                    ConstraintLayout couponNameLayout = couponLayout.findViewById(R.id.coupon_name_item_i);
                    TextView couponAmount = couponLayout.findViewById(R.id.coupon_amount_tv);
                    TextView couponCount = couponLayout.findViewById(R.id.coupon_count_tv);

                    RelativeLayout rlDgIncome = helper.getView(R.id.rl_dg_income);
                    MoneyTextView tvDgIncome = helper.getView(R.id.tv_dg_income);

                    EditText editRemark = helper.getView(R.id.edit_remark);
                    editRemark.setHint("如需开票，请填写开票信息");
                    // Keeps the cursor at the end of whatever text the field already holds,
                    // including text typed before the row was bound again.
                    String localRemark = editRemark.getText().toString();
                    if (!StringUtils.isEmpty(localRemark)) {
                        editRemark.setSelection(localRemark.length());
                    }

                    if (item instanceof OrderConfirmListBean) {
                        OrderConfirmListBean orderConfirmListBean = (OrderConfirmListBean) item;
                        String reMark = orderConfirmListBean.buyerRemark;
                        // Only a non-empty buyerRemark replaces the field's text. An empty one
                        // leaves the field as it was.
                        if (!TextUtils.isEmpty(reMark)) {
                            editRemark.setText(reMark);
                            editRemark.setSelection(reMark.length());
                        }

                        String type = orderConfirmListBean.getOrderType();
                        // Order types "1" and "2" show the income row. Its value is the running
                        // sum of each sku's incomeAmount, starting from "0.00" and passed through
                        // CompuUtils.add.
                        if ("2".equals(type) || "1".equals(type)) {

                            rlDgIncome.setVisibility(View.VISIBLE);

                            String sum = "0.00";
                            List<OrderConfirmSkuListBean> lists = orderConfirmListBean.getOrderSkuList();

                            for (OrderConfirmSkuListBean skuList : lists) {
                                sum = CompuUtils.add(skuList.incomeAmount, sum).toString();
                            }

                            tvDgIncome.setAmount(Float.parseFloat(sum));

                            // The tax row stays hidden in both branches. For types "1" and "2" its
                            // amount is still filled in.
                            rlTaxItem.setVisibility(View.GONE);
                            formulaValue.setAmount(Float.parseFloat(orderConfirmListBean.getTaxFee()));
                        } else {
                            rlDgIncome.setVisibility(View.GONE);
                            rlTaxItem.setVisibility(View.GONE);
                        }
                        String mCompanyName = orderConfirmListBean.getLogisticsCompanyName();

                        // The logistics name is only written when it is not empty, so an empty
                        // name keeps the text from the layout or an earlier bind.
                        if (!TextUtils.isEmpty(mCompanyName)) {
                            tvLogiCompanyName.setText(mCompanyName);
                        }

                        mFreightAmount.setAmount(Float.parseFloat(orderConfirmListBean.getShippingFee()));
                        orderTotalAmount.setAmount(Float.parseFloat(orderConfirmListBean.getPayableAmount()));
                        SellerCouponApply orderCoupon = ((OrderConfirmListBean) item).orderCoupon;
                        // With no coupon data, the coupon block is hidden and its count text reads
                        // that no coupon is available.
                        if (orderCoupon == null) {
                            couponLayout.setVisibility(View.GONE);
                            couponName.setVisibility(View.GONE);
                            couponNameLayout.setVisibility(View.GONE);
                            couponAmount.setVisibility(View.GONE);
                            couponCount.setVisibility(View.VISIBLE);
                            couponCount.setText("无可用优惠券");
                        } else {
                            LogUtil.INSTANCE.w("优惠券----" + orderCoupon.getReceivedCouponCode());
                            // An empty code or the literal string "null" means no coupon has been
                            // applied. The count then shows how many coupons can be used. If none
                            // can be used but some unusable ones exist, the block stays visible
                            // with a different message. With neither, the block is hidden.
                            if (TextUtils.isEmpty(orderCoupon.getReceivedCouponCode()) || "null".equals(orderCoupon.getReceivedCouponCode())) {
                                couponName.setVisibility(View.GONE);
                                couponNameLayout.setVisibility(View.GONE);
                                couponAmount.setVisibility(View.GONE);
                                couponCount.setVisibility(View.VISIBLE);

                                if (orderCoupon.getUsableNum() > 0) {
                                    couponLayout.setVisibility(View.VISIBLE);
                                    couponCount.setText(orderCoupon.getUsableNum() + "张优惠券可用");
                                } else {
                                    if (orderCoupon.getUnusableNum() > 0) {
                                        couponLayout.setVisibility(View.VISIBLE);
                                        couponCount.setText("暂无可用优惠券");
                                    } else {
                                        couponLayout.setVisibility(View.GONE);
                                        couponCount.setText("无可用优惠券");
                                    }
                                }
                            } else if (orderCoupon.getApplyType() == 3) {
                                couponName.setVisibility(View.GONE);
                                couponNameLayout.setVisibility(View.GONE);
                                couponAmount.setVisibility(View.GONE);
                                couponCount.setVisibility(View.VISIBLE);
                                if (orderCoupon.getUsableNum() > 0) {
                                    couponLayout.setVisibility(View.VISIBLE);
                                    couponCount.setText(orderCoupon.getUsableNum() + "张优惠券可用");
                                } else {
                                    if (orderCoupon.getUnusableNum() > 0) {
                                        couponLayout.setVisibility(View.VISIBLE);
                                        couponCount.setText("暂无可用优惠券");
                                    } else {
                                        couponLayout.setVisibility(View.GONE);
                                        couponCount.setText("无可用优惠券");
                                    }
                                }
                            } else {
                                // An applied coupon shows its name and a minus amount. Dividing by
                                // 1.0 gives %.2f a double, so 5 becomes "-¥ 5.00". Zero or a
                                // negative amount shows "-¥ 0".
                                couponLayout.setVisibility(View.VISIBLE);
                                couponName.setText(orderCoupon.getCouponName());
                                String price = "-¥ ";
                                if (orderCoupon.getCouponAmount() > 0) {
                                    price = price + String.format("%.2f", orderCoupon.getCouponAmount() / 1.0);
                                } else {
                                    price = price + 0;
                                }
                                couponAmount.setText(price);
                                couponName.setVisibility(View.VISIBLE);
                                couponNameLayout.setVisibility(View.VISIBLE);
                                couponAmount.setVisibility(View.VISIBLE);
                                couponCount.setVisibility(View.GONE);
                            }
                        }

                        // In confirm mode the summary ends a seller's card unless the row two
                        // places down is the same seller's title. In that case it stays plain
                        // white and hides its coupon block, so the coupon is shown only once per
                        // seller.
                        if (FLAG_FROM == FLAG_ORDER_CONFIRM) {
                            // If this is the second-to-last row, there is no row two places down,
                            // so the card always closes with the bottom-rounded background.
                            if (getData().size() - 2 != position) {
                                MultiItemEntity itemNext = getData().get(position + 2);
                                if (itemNext.getItemType() == ITEM_TYPE_SHOP_NAME && itemNext instanceof CommonOrderItemTitleBean) {
                                    CommonOrderItemTitleBean titleItemBean = (CommonOrderItemTitleBean) itemNext;
                                    if (("" + titleItemBean.sellerId).equals("" + orderConfirmListBean.sellerId)) {
                                        llTaxItem.setBackgroundColor(ContextCompat.getColor(llTaxItem.getContext(), R.color.white));
                                        couponLayout.setVisibility(View.GONE);
                                    } else {
                                        llTaxItem.setBackgroundResource(R.drawable.order_item_corners_bottom_left_right_bg);
                                    }
                                } else {
                                    llTaxItem.setBackgroundResource(R.drawable.order_item_corners_bottom_left_right_bg);
                                }
                            } else {
                                llTaxItem.setBackgroundResource(R.drawable.order_item_corners_bottom_left_right_bg);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case ITEM_TYPE_GOODS_TAX_ITEM:
                // A fee that is not a number is caught and printed, and the row keeps its earlier
                // text.
                try{
                    MoneyTextView goodsTax = helper.getView(R.id.goods_tax);
                    TextView tvTax = helper.getView(R.id.tv_text);

                    if (item instanceof OrderConfirmListBean) {
                        OrderConfirmListBean baseItemBean = (OrderConfirmListBean) item;
                        // Here the bean's own fromSource decides the fee, not the adapter's field:
                        // "1" shows the tax fee and "2" the shipping fee.
                        String freightLabel = baseItemBean.getFromSource();
                        if (!StringUtils.isEmpty(freightLabel)) {
                            switch (freightLabel) {
                                case "1":
                                    goodsTax.setAmount(Float.parseFloat(baseItemBean.getTaxFee()));
                                    tvTax.setText("税费");
                                    break;
                                case "2":
                                    goodsTax.setAmount(Float.parseFloat(baseItemBean.getShippingFee()));
                                    tvTax.setText("运费");
                                    break;
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case ITEM_TYPE_CENSUS:
                TextView tvTaxPrice = helper.getView(R.id.goods_total_tax_price);
                TextView totalAmount = helper.getView(R.id.goods_total_count);
                MoneyTextView goodsTotalPrice = helper.getView(R.id.goods_total_price);
                MoneyTextView goodsTotalDeliveryPrice = helper.getView(R.id.goods_total_delivery_price);
                RelativeLayout goodsCouponRl = helper.getView(R.id.goods_coupon_rl);
                MoneyTextView goodsTotalCouponPrice = helper.getView(R.id.goods_total_coupon_price);
                RelativeLayout goodsIncomeRl = helper.getView(R.id.goods_income_rl);
                MoneyTextView goodsTotalIncomePrice = helper.getView(R.id.goods_total_income_price);

                if (item instanceof OrderConfirmStatisticsBean) {
                    OrderConfirmStatisticsBean orderConfirmStatisticsBean = (OrderConfirmStatisticsBean) item;
                    // 统计金额
                    String afterTaxGoodsAmount = orderConfirmStatisticsBean.getAfterTaxGoodsAmount();
                    String goodsAmount = orderConfirmStatisticsBean.getGoodsAmount();
                    // The after-tax goods amount is used when present, and the plain goods amount
                    // otherwise. This case has no catch, so both values must parse as numbers.
                    if (!TextUtils.isEmpty(afterTaxGoodsAmount)) {
                        goodsTotalPrice.setAmount(Float.parseFloat(afterTaxGoodsAmount));
                    } else {
                        goodsTotalPrice.setAmount(Float.parseFloat(goodsAmount));
                    }

                    // sku 总件数
                    totalAmount.setText(orderConfirmStatisticsBean.getGoodsTotalCount());
                    goodsTotalDeliveryPrice.setAmount(Float.parseFloat(orderConfirmStatisticsBean.getShippingFee()));

                    double couponAmount = orderConfirmStatisticsBean.getCouponAmount();

                    // With the usual compareTo sign rule, a result of 0 or more means the coupon
                    // amount is at most zero. The coupon row is then hidden, and any positive
                    // amount shows it. For example, 0.0 hides the row and 12.5 shows it.
                    if (0 <= CompuUtils.compareTo("0", couponAmount + "")) {
                        goodsCouponRl.setVisibility(View.GONE); //不显示
                    } else {
                        goodsCouponRl.setVisibility(View.VISIBLE);
                        goodsTotalCouponPrice.setAmount(Float.parseFloat(couponAmount + ""));
                    }

                    String taxFee = orderConfirmStatisticsBean.getTaxFee();
                    // The tax note appears, with the raw fee text after the prefix, only when the
                    // tax fee is above zero. Otherwise it is cleared.
                    if (0 <= CompuUtils.compareTo("0", taxFee)) {
                        tvTaxPrice.setText("");
                    } else {
                        tvTaxPrice.setText("含税费" + taxFee);
                    }

                    String incomeAmount = orderConfirmStatisticsBean.getIncomeAmount();
                    // The income row is shown only for a positive income. An empty income string
                    // falls back to "0" when parsed.
                    if (0 <= CompuUtils.compareTo("0", incomeAmount)) {
                        goodsIncomeRl.setVisibility(View.GONE);
                    } else {
                        goodsIncomeRl.setVisibility(View.VISIBLE);
                        goodsTotalIncomePrice.setAmount(Float.parseFloat(TextUtils.isEmpty(incomeAmount) ? "0" : incomeAmount));
                    }
                }

                break;
        }
    }
}
