/*
 * Binds a flat list of order rows to one of five row layouts: shop title, goods line, divider
 * line, bottom action bar and buyer remark. convert switches on each row's view type and casts the
 * item to the matching bean; if the cast check fails, nothing in that row is bound. mScreenMode,
 * set through setScreenMode, changes what is shown. Mode 2 hides the title's status text and
 * enables the per-line after-sale button, and mode 3 replaces the bottom bar with a single send
 * button. Action buttons get a string tag naming their action, and the four ids registered in the
 * constructor deliver child clicks to whatever listener the host attaches.
 */
package com.library.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.oderdetails.OrderDetailsRemarkBean;
import com.library.ui.bean.orderlist.CommonOrderItemBottomBean;
import com.library.ui.bean.orderlist.CommonOrderItemGoodsSkuBean;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Rows come from the base adapter's data list, and each row reports one of the ITEM_TYPE_ values
 * as its item type. Views are recycled, so a branch that leaves a view untouched keeps whatever an
 * earlier row bound into it.
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item type ids. The constructor pairs each one with a layout, so any row whose type is not
     * one of these five values has no registered layout.
     */
    public static final int ITEM_TYPE_SHOP_NAME = 1;
    public static final int ITEM_TYPE_GOODS_ITEM = 2;
    public static final int ITEM_TYPE_LINE_ITEM = 3;
    public static final int ITEM_TYPE_BOTTOM_ITEM = 4;
    public static final int ITEM_TYPE_REMARK_ITEM = 5;


    /**
     * Starts at 0, which matches neither special mode. Only 2 and 3 are tested, in the title,
     * goods and bottom branches.
     */
    private int mScreenMode;

    /**
     * Only stores the mode. Rows already on screen keep their old binding until they are rebound,
     * so callers need to refresh the adapter after changing it.
     */
    public void setScreenMode(int screenMode) {
        this.mScreenMode = screenMode;
    }

    /**
     * The list is handed to the base adapter as its data. Each addItemType pairs a type id with
     * the layout inflated for rows of that type.
     */
    public OrderListAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_order_item_title);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_order_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_order_item_line);
        addItemType(ITEM_TYPE_BOTTOM_ITEM, R.layout.fragment_order_item_bottom);
        addItemType(ITEM_TYPE_REMARK_ITEM, R.layout.fragment_order_item_remark);
        //控制按钮事件
        addChildClickViewIds(R.id.bottom_status_01);
        // The three bottom-bar slots and the per-line return button are the views whose clicks
        // reach the child click listener; which action runs is carried by the tag set during
        // binding.
        addChildClickViewIds(R.id.bottom_status_02);
        addChildClickViewIds(R.id.bottom_status_03);
        addChildClickViewIds(R.id.btn_apply_return_money);
    }

    /**
     * Runs on every bind. Each case looks up its views by id in the row's layout, so a case must
     * only ask for ids that its layout contains.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // These locals are declared above the switch because all cases share one scope; only the
        // bottom and remark cases assign them.
        TextView mTvGoodsTextDesc;
        LinearLayout llBottom;
        TextView btnStatus01;
        TextView btnStatus02;
        TextView btnStatus03;

        // Filled only in the bottom-bar case, from CommonOrderItemBottomBean.getOrderStatus.
        String orderStatus;
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_SHOP_NAME:
                TextView shopName = helper.getView(R.id.shop_name);
                TextView orderStatus01 = helper.getView(R.id.order_status);
                if (item instanceof CommonOrderItemTitleBean) {
                    final CommonOrderItemTitleBean itemT = (CommonOrderItemTitleBean) item;
                    String bizScene = itemT.getBizScene();
                    // Only bizScene "601" shows "订单编号: " followed by the order number; null, empty
                    // or any other value falls back to the shop name.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        shopName.setText("订单编号: " + itemT.getOrderNo());
                    } else {
                        shopName.setText(itemT.getShopName());
                    }
                    // Sets normal weight on every bind, so a recycled view does not keep a
                    // different typeface.
                    orderStatus01.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // setOrderStatus fills both the text and its color. A status code it has no
                    // case for leaves the text from an earlier bind.
                    setOrderStatus(itemT, orderStatus01);
                    // Visibility is set on every bind, so a row rebound after a mode change picks
                    // up the new value.
                    orderStatus01.setVisibility(mScreenMode == 2 ? View.GONE : View.VISIBLE);
                }
                break;
            case ITEM_TYPE_LINE_ITEM:
                break;
            case ITEM_TYPE_GOODS_ITEM:
                LinearLayout llItemGoods = helper.getView(R.id.ll_item_goods);
                // The row background is reset on every bind, so this layout always shows the
                // normal rounded background.
                llItemGoods.setBackgroundResource(R.drawable.order_item_corners_normal_bg);
                ImageView goodLogo = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                TextView goodsDec = helper.getView(R.id.goods_attr);
                TextView goodsPrice = helper.getView(R.id.goods_total_price);
                TextView goodsNum = helper.getView(R.id.goods_sku_num);
                TextView btnApplyReturnMoney = helper.getView(R.id.btn_apply_return_money);
                TextView sellerTab01 = helper.getView(R.id.seller_tab_01);
                TextView guigeText = helper.getView(R.id.tv_guige);

                if (item instanceof CommonOrderItemGoodsSkuBean) {
                    final CommonOrderItemGoodsSkuBean itemS = (CommonOrderItemGoodsSkuBean) item;
                    // An empty string is passed as the fallback for a missing image address before
                    // loading it into the logo view.
                    String skuImage = StringUtils.formatString(itemS.getSkuImage(), "");
                    ImageUtil.loadImg(getContext(), skuImage, goodLogo);
                    goodsName.setText(itemS.getSkuName());

                    // The attribute arrives as an untyped object. Converting it to JSON and back
                    // gives a string-keyed map, so only the map's values end up in the spec text.
                    Object attribute = itemS.getAttribute();
                    // An empty attribute is read as an empty map, so the rest of the row is
                    // still bound.
                    if (StringUtils.isEmptyObject(attribute)) attribute = new HashMap<String, Object>();

                    String json = GsonUtils.toJson(attribute);
                    Map<String, Object> map = GsonUtils.jsonToMap(json);
                    Set<Map.Entry<String, Object>> entries = map.entrySet();
                    Iterator<Map.Entry<String, Object>> entry = entries.iterator();
                    // Collects the spec text as values joined by ";". Each append adds a trailing
                    // separator, which is trimmed once the loop ends.
                    StringBuffer buffer = new StringBuffer();

                    String skuGoodsType = itemS.getSkuGoodsType();
                    String skuGoodsTypeDesc = itemS.getSkuGoodsTypeDesc();
                    // The type description is prefixed only when it is non-empty and the sku type
                    // is "2" or "5". For example, type "5" with description D and values red and L
                    // gives "D;red;L;" before trimming.
                    if(!TextUtils.isEmpty(skuGoodsTypeDesc) && ("2".equals(skuGoodsType) || ("5".equals(skuGoodsType)))){
                        buffer.append(skuGoodsTypeDesc);
                        buffer.append(";");
                    }
                    while (entry.hasNext()) {
                        Map.Entry<String, Object> next = entry.next();
                        Object value = next.getValue();
                        buffer.append(value.toString()).append(";");
                    }
                    // Removes the one trailing ";" left by the loop, so "D;red;L;" becomes
                    // "D;red;L". The length check keeps an empty buffer (no prefix, no values)
                    // from calling deleteCharAt(-1).
                    if (buffer.length() > 0) {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }

                    String bizScene = itemS.getBizScene();
                    // For "601" the attribute line shows the sku code, and the spec text moves to
                    // its own view with "规格" directly in front of it. The seller tag is always
                    // hidden in this branch.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        goodsDec.setText("货号：" + itemS.getSkuCode());
                        guigeText.setVisibility(View.VISIBLE);
                        sellerTab01.setVisibility(View.GONE);
                        guigeText.setText("规格" + buffer);
                    } else {
                        guigeText.setVisibility(View.GONE);
                        // In this branch the seller tag is shown only when the row has one.
                        if (!StringUtils.isEmpty(itemS.getCbOrderTypeShow())) {
                            sellerTab01.setText(itemS.getCbOrderTypeShow());
                            sellerTab01.setVisibility(View.VISIBLE);
                        } else {
                            sellerTab01.setVisibility(View.GONE);
                        }
                        goodsDec.setText(buffer);
                    }


                    // The price string is shown as returned. The quantity falls back to "0"
                    // through formatString.
                    goodsPrice.setText(itemS.getPrice());
                    goodsNum.setText(StringUtils.formatString(itemS.getTotalQuantity(), "0"));

                    String distributionTag = itemS.getDistributionTag();
                    // distributionTag "1" hides the per-line return button in every screen mode
                    // and for every order status.
                    if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                        btnApplyReturnMoney.setVisibility(View.GONE);
                    } else {
                        // Outside mode 2 this method does not touch the button's visibility, so it
                        // stays as the layout or an earlier bind left it.
                        if (mScreenMode == 2) {
                            // A switch on a String needs getOrderStatus() to be non-null. Codes
                            // 1001, 2001, 8001 and 9001 hide the button, 3001 decides below, and
                            // any other code leaves the button as it was.
                            switch (itemS.getOrderStatus()) {
                                case "1001": //待付款
                                case "2001"://待发货
                                case "9001"://已关闭
                                    btnApplyReturnMoney.setVisibility(View.GONE);
                                    break;
                                case "3001"://待收货
                                    // With the after-sale switch off, the button is hidden even
                                    // while the order is awaiting receipt.
                                    if (itemS.isReverseSwitch()) {
                                        String orderLineRefundStatus = itemS.getOrderLineRefundStatus();
                                        // A non-empty line refund status always shows the button;
                                        // its text and tag then depend on the refund status and
                                        // canReverseType.
                                        if (!StringUtils.isEmpty(orderLineRefundStatus)) {
                                            btnApplyReturnMoney.setVisibility(View.VISIBLE);
                                            // For "5000", canReverseType 1 offers a new
                                            // application (apply tag); any other value shows
                                            // "退款成功" with the look tag. "6000" works the same way
                                            // but uses the look-after-sale string, and every other
                                            // refund status goes straight to look-after-sale.
                                            if ("5000".equals(orderLineRefundStatus)) {
                                                //如果!canReverseType，售后按钮查看售后详情
                                                if (itemS.canReverseType == 1) {
                                                    btnApplyReturnMoney.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                                    btnApplyReturnMoney.setTag("order_button_status_apply_return_money");
                                                } else {
                                                    btnApplyReturnMoney.setText("退款成功");
                                                    btnApplyReturnMoney.setTag("order_button_status_look_return_money");
                                                }
                                            } else if ("6000".equals(orderLineRefundStatus)) {
                                                //如果!canReverseType，售后按钮查看售后详情
                                                if (itemS.canReverseType == 1) {
                                                    btnApplyReturnMoney.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                                    btnApplyReturnMoney.setTag("order_button_status_apply_return_money");
                                                } else {
                                                    btnApplyReturnMoney.setText(getContext().getResources().getString(R.string.order_status_type_look_after_sale_order));
                                                    btnApplyReturnMoney.setTag("order_button_status_look_return_money");
                                                }
                                            } else {
                                                btnApplyReturnMoney.setText(getContext().getResources().getString(R.string.order_status_type_look_after_sale_order));
                                                btnApplyReturnMoney.setTag("order_button_status_look_return_money");
                                            }
                                        } else { //售后没有，可以申请售后
                                            btnApplyReturnMoney.setVisibility(View.VISIBLE);
                                            btnApplyReturnMoney.setText(getContext().getResources().getString(R.string.apply_return_money_title));
                                            btnApplyReturnMoney.setTag("order_button_status_apply_return_money");
                                        }
                                    } else {
                                        btnApplyReturnMoney.setVisibility(View.GONE);
                                    }
                                    break;
                                case "8001": // 已完成
                                    btnApplyReturnMoney.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                break;
            case ITEM_TYPE_BOTTOM_ITEM:
                // The red price color is applied on every bind to both the currency symbol and the
                // amount.
                TextView goodsDesc = helper.getView(R.id.goods_dec);
                TextView phone = helper.getView(R.id.tv_phone);
                TextView totalPrice = helper.getView(R.id.goods_total_price);
                TextView tvSymbol = helper.getView(R.id.tv_symbol);
                tvSymbol.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                totalPrice.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                // The bar container and its three button slots are looked up here and shown,
                // hidden, relabelled and tagged per status below.
                llBottom = helper.getView(R.id.ll_bottom);
                btnStatus01 = helper.getView(R.id.bottom_status_01);
                btnStatus02 = helper.getView(R.id.bottom_status_02);
                btnStatus03 = helper.getView(R.id.bottom_status_03);
                TextView tvFeeText = helper.getView(R.id.tv_fee_text);
                if (item instanceof CommonOrderItemBottomBean) {
                    final CommonOrderItemBottomBean itemB = (CommonOrderItemBottomBean) item;
                    goodsDesc.setText(itemB.getGoodsDesc());
                    // An empty total leaves the amount view's previous text in place rather than
                    // clearing it.
                    if (!StringUtils.isEmpty(itemB.getTotalAmount())) {
                        totalPrice.setText(itemB.getTotalAmount());
                    }
                    // The receiver line is the name, ": ", then the mobile number passed through
                    // getAsteriskPhone.
                    phone.setText(itemB.getReceiverName() + ": " + StringUtils.getAsteriskPhone(itemB.getReceiverMobile()));
                    String bizScene = itemB.getBizScene();

                    // For "601" the fee line is hidden. Otherwise it reads "含运费¥" followed by
                    // getPostFee(), whatever the order status.
                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                        tvFeeText.setVisibility(View.GONE);
                    } else {
                        tvFeeText.setText("含运费¥" + itemB.getPostFee());
                        tvFeeText.setVisibility(View.VISIBLE);
                    }
                    // Mode 3 ignores the order status. It shows only slot 3 with the
                    // chat_send_order label and the "order_button_send" tag; slots 1 and 2 are
                    // hidden.
                    if (mScreenMode == 3) {
                        llBottom.setVisibility(View.VISIBLE);
                        btnStatus03.setVisibility(View.VISIBLE);
                        btnStatus01.setVisibility(View.GONE);
                        btnStatus02.setVisibility(View.GONE);
                        btnStatus03.setText(getContext().getResources().getString(R.string.chat_send_order));
                        btnStatus03.setTag("order_button_send");
                    } else {
                        // distributionTag "1" hides the whole bar for 1001 and 2001. For 3001 it
                        // only hides the confirm-receipt button in slot 3.
                        String distributionTag = itemB.getDistributionTag();

                        orderStatus = itemB.getOrderStatus();
                        // The same non-null status requirement applies here. A status with no case
                        // leaves the bottom bar as previously bound; 3002 is treated like 8001, as
                        // in the title.
                        switch (orderStatus) {
                            // Awaiting payment: slot 3 is the blue pay button. Slot 2 becomes the
                            // grey close-order button, except for "601", where slot 2 is hidden
                            // and only pay remains.
                            case "1001":
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    llBottom.setVisibility(View.GONE);
                                } else {
                                    llBottom.setVisibility(View.VISIBLE);
                                    btnStatus03.setVisibility(View.VISIBLE);
                                    btnStatus01.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                        btnStatus02.setVisibility(View.GONE);
                                    } else {
                                        btnStatus02.setVisibility(View.VISIBLE);
                                        btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_close));
                                        btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                        btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                        btnStatus02.setTag("order_button_status_close_order");
                                    }
                                    btnStatus03.setText(getContext().getResources().getString(R.string.order_btn_status_type_waiting_pay));
                                    btnStatus03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                    btnStatus03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                    btnStatus03.setTag("order_button_status_to_pay");
                                }
                                break;
                            // Code 1002 never shows the bar.
                            case "1002":
                                llBottom.setVisibility(View.GONE);
                                break;
                            case "2001":
                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                    llBottom.setVisibility(View.GONE);
                                } else {
                                    // For "601" the bar is shown and then hidden at once, so the
                                    // net result is hidden.
                                    llBottom.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                        llBottom.setVisibility(View.GONE);
                                    }
                                    else {
                                        // After-sale on with a refund status other than "1" (null
                                        // included) shows one grey apply-refund button in slot 3.
                                        // With refund status "1" all three slots are hidden while
                                        // the bar stays visible; the style and tag given to slot 1
                                        // there are not visible until another bind shows that
                                        // slot.
                                        if (itemB.isReverseSwitch()) {
                                            if (!"1".equals(itemB.getRefundStatus())) {
                                                btnStatus01.setVisibility(View.GONE);
                                                btnStatus02.setVisibility(View.GONE);
                                                btnStatus03.setVisibility(View.VISIBLE);
                                                btnStatus03.setText(getContext().getResources().getString(R.string.order_btn_status_type_apply_return_money));
                                                btnStatus03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                btnStatus03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                                btnStatus03.setTag("order_button_status_apply_return_money");
                                            } else {
                                                btnStatus01.setVisibility(View.GONE);
                                                btnStatus02.setVisibility(View.GONE);
                                                btnStatus03.setVisibility(View.GONE);
                                                btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                btnStatus01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                                btnStatus01.setTag("order_button_status_look_return_money");
                                            }
                                        } else {
                                            // After-sale off hides all three slots but leaves the
                                            // bar container visible.
                                            btnStatus01.setVisibility(View.GONE);
                                            btnStatus02.setVisibility(View.GONE);
                                            btnStatus03.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                break;
                            // The bar is always shown for 3001. For "601" only slot 1 appears, as
                            // buy-again.
                            case "3001":
                                llBottom.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    btnStatus01.setVisibility(View.VISIBLE);
                                    btnStatus02.setVisibility(View.GONE);
                                    btnStatus03.setVisibility(View.GONE);
                                    bugAgain(btnStatus01);
                                } else {
                                    // Outside "601", slot 2 is always the grey look-logistics
                                    // button. Slot 3 adds the blue confirm-receipt button unless
                                    // distributionTag is "1" or the fulfillment check below picks
                                    // the logistics-only layout.
                                    if (itemB.isReverseSwitch()) {
                                        // The fulfillment check runs only when the refund status
                                        // is null. With after-sale on and any refund status, for
                                        // example "1" with fulfillment "2003" and no distribution
                                        // tag, the else branch still shows logistics plus confirm
                                        // receipt.
                                        if(itemB.getRefundStatus() == null){
                                            // 只显示查看物流
                                            if("2003".equals(itemB.getFulfillmentStatus())){
                                                btnStatus01.setVisibility(View.GONE);
                                                btnStatus02.setVisibility(View.VISIBLE);
                                                btnStatus03.setVisibility(View.GONE);
                                                btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                                btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                                btnStatus02.setTag("order_button_status_look_logistic");
                                            }else{
                                                btnStatus01.setVisibility(View.GONE);
                                                btnStatus02.setVisibility(View.VISIBLE);
                                                if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                                    btnStatus03.setVisibility(View.GONE);
                                                } else {
                                                    btnStatus03.setVisibility(View.VISIBLE);
                                                    btnStatus03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                                    btnStatus03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                                    btnStatus03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                                    btnStatus03.setTag("order_button_status_confirm_order");
                                                }

                                                btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                                btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                                btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                                btnStatus02.setTag("order_button_status_look_logistic");
                                            }
                                        }else{
                                            btnStatus01.setVisibility(View.GONE);
                                            btnStatus02.setVisibility(View.VISIBLE);
                                            if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                                btnStatus03.setVisibility(View.GONE);
                                            } else {
                                                btnStatus03.setVisibility(View.VISIBLE);
                                                btnStatus03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                                btnStatus03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                                btnStatus03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                                btnStatus03.setTag("order_button_status_confirm_order");
                                            }

                                            btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                            btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                            btnStatus02.setTag("order_button_status_look_logistic");
                                        }
                                    } else {
                                        // 判断是不是半发货
                                        if("2003".equals(itemB.getFulfillmentStatus())){
                                            // Fulfillment "2003" gets logistics only, the same
                                            // result as the null-refund path above.
                                            btnStatus01.setVisibility(View.GONE);
                                            btnStatus02.setVisibility(View.VISIBLE);
                                            btnStatus03.setVisibility(View.GONE);
                                            btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                            btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                            btnStatus02.setTag("order_button_status_look_logistic");
                                        } else{
                                            // Any other fulfillment value shows logistics and,
                                            // unless distributionTag is "1", confirm receipt.
                                            btnStatus01.setVisibility(View.GONE);
                                            btnStatus02.setVisibility(View.VISIBLE);
                                            btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                            btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                            btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                            btnStatus02.setTag("order_button_status_look_logistic");
                                            if (!TextUtils.isEmpty(distributionTag) && "1".equals(distributionTag)) {
                                                btnStatus03.setVisibility(View.GONE);
                                            } else {
                                                btnStatus03.setVisibility(View.VISIBLE);
                                                btnStatus03.setText(getContext().getResources().getString(R.string.order_btn_status_type_confirm_receiver));
                                                btnStatus03.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_blue_1);
                                                btnStatus03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
                                                btnStatus03.setTag("order_button_status_confirm_order");
                                            }

                                        }

                                    }
                                }
                                break;
                            case "3002":
                            case "8001":
                                // For "601" only the buy-again button in slot 1 is shown.
                                // Otherwise only look-logistics in slot 2 is shown.
                                llBottom.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    btnStatus01.setVisibility(View.VISIBLE);
                                    btnStatus02.setVisibility(View.GONE);
                                    btnStatus03.setVisibility(View.GONE);
                                    bugAgain(btnStatus01);
                                } else {
                                    btnStatus02.setVisibility(View.VISIBLE);
                                    btnStatus03.setVisibility(View.GONE);
                                    btnStatus01.setVisibility(View.GONE);
                                    btnStatus02.setText(getContext().getResources().getString(R.string.order_btn_status_type_look_logistic));
                                    btnStatus02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                                    btnStatus02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                                    btnStatus02.setTag("order_button_status_look_logistic");
                                }
                                break;
                            // Closed orders keep the bar only for "601", where it shows buy-again.
                            // Any other bizScene hides the bar.
                            case "9001":
                                if (!TextUtils.isEmpty(bizScene) && "601".equals(bizScene)) {
                                    llBottom.setVisibility(View.VISIBLE);
                                    btnStatus01.setVisibility(View.VISIBLE);
                                    btnStatus02.setVisibility(View.GONE);
                                    btnStatus03.setVisibility(View.GONE);
                                    bugAgain(btnStatus01);
                                } else {
                                    llBottom.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
                break;
            // Shows the buyer remark, or an empty string when formatString replaces a missing
            // remark.
            case ITEM_TYPE_REMARK_ITEM:
                mTvGoodsTextDesc = helper.getView(R.id.goods_remark);
                if (item instanceof OrderDetailsRemarkBean) {
                    final OrderDetailsRemarkBean itemR = (OrderDetailsRemarkBean) item;
                    mTvGoodsTextDesc.setText(StringUtils.formatString(itemR.getBuyerRemark(), ""));
                }
                break;
        }
    }

    //        设置订单状态
    private void setOrderStatus(CommonOrderItemTitleBean titleBean, TextView tvStatus) {
        // A null title bean returns without touching the view. A non-null bean must have a
        // non-null status, because the switch below is on a String. Codes 1001, 1002, 2001 and
        // 3001 are shown in red; 3002, 8001 and 9001 are shown in grey.
        if (titleBean == null) {
            return;
        }
        switch (titleBean.getOrderStatus()) {
            case "1001": //待付款
                tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_pay));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "1002"://待确认
                tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_confirm));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "2001"://待发货
                tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_send_goods));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "3001"://待收货
                // Only fulfillment "2003" selects the half-shipped label. "2004", null and every
                // other value select the same waiting-receiver label, and all three get the red
                // color set after the if.
                if (titleBean.getFulfillmentStatus() != null && titleBean.getFulfillmentStatus().equals("2003")) {
                    tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_send_goods_half));
                } else if (titleBean.getFulfillmentStatus() != null && titleBean.getFulfillmentStatus().equals("2004")) {
                    tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_receiver));
                } else {
                    tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_waiting_receiver));
                }
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF4746));
                break;
            case "3002":
            case "8001": // 已完成
                tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_done));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                break;
            case "9001": //已关闭
                tvStatus.setText(getContext().getResources().getString(R.string.order_status_type_close_tips));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                break;
        }
    }


    /**
     * Styles slot 1 as buy-again: label, radius-6 blue stroke background, blue text and the
     * "order_button_status_buy_again" tag. Callers set the slot's visibility themselves.
     */
    private void bugAgain(TextView btnStatus01) {
        btnStatus01.setText(getContext().getResources().getString(R.string.order_status_type_buy_again));
        btnStatus01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_6_stroke_blue_1);
        btnStatus01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_656EFE));
        btnStatus01.setTag("order_button_status_buy_again");
    }
}
