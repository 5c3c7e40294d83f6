/*
 * Binds the rows of a shopping cart list, where each row's item type picks both its layout and how
 * convert fills it: shop headers, goods, dividers, the invalid goods title and invalid goods. The
 * constructor registers the layouts and the child views whose clicks the adapter reports. convert
 * stores the row's bean as the tag of checkboxes and of the delete and clear views, so a click
 * handler can get it back from the clicked view. Quantity changes in the plus/minus widget are
 * written into the bean and broadcast as an UPDATE_CART_NUM event.
 */
package module.bbmalls.shoppingcart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.MoneyTextView;
import com.library.common.widget.recyclerview.swipeLeft.SwipeLeftItemLayout;

import java.util.Iterator;
import java.util.Map;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.bean.BaseShoppingCartItemBean;
import module.bbmalls.shoppingcart.bean.ShoppingCartMultiItemShopNameBean;

public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType must return one of these values, so that its row gets a registered
     * layout and a branch in convert.
     */
    public static final int ITEM_TYPE_SHOP_NAME = 1;//店名
    public static final int ITEM_TYPE_GOODS_ITEM = 2;//商品
    public static final int ITEM_TYPE_LINE_ITEM = 3;//分隔线
    public static final int ITEM_TYPE_INVALIDATION_TITLE = 5;//失效商品栏
    public static final int ITEM_TYPE_INVALIDATION_GOODS = 6;//失效商品

    public ShoppingCartAdapter() {
        addItemType(ITEM_TYPE_SHOP_NAME, R.layout.fragment_shopping_cart_item_shop_name);
        addItemType(ITEM_TYPE_GOODS_ITEM, R.layout.fragment_shopping_cart_item);
        addItemType(ITEM_TYPE_LINE_ITEM, R.layout.fragment_shopping_cart_item_line);
        addItemType(ITEM_TYPE_INVALIDATION_TITLE, R.layout.fragment_shopping_cart_item_invalidation_title);
        addItemType(ITEM_TYPE_INVALIDATION_GOODS, R.layout.fragment_shopping_cart_item_invalidation);


        // Clicks on these child ids are reported to the adapter's child click listener together
        // with the row position. The tags set in convert let that listener read the bean from
        // check_box_all, single_check_box, tv_delete and tv_clear.
        addChildClickViewIds(R.id.check_box_all);
        addChildClickViewIds(R.id.tv_delete);
        addChildClickViewIds(R.id.single_check_box);
        addChildClickViewIds(R.id.tv_clear);
        addChildClickViewIds(R.id.receive_coupon);
        addChildClickViewIds(R.id.goods_logo);
        addChildClickViewIds(R.id.goods_name);
        addChildClickViewIds(R.id.goods_attr);
        addChildClickViewIds(R.id.goods_type);
        addChildClickViewIds(R.id.goods_price);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {


        // The view type comes from the bound entity, and each branch checks the entity's class
        // with instanceof before casting, so an entity of another class leaves the row's views as
        // they were.
        switch (helper.getItemViewType()) {

            case ITEM_TYPE_SHOP_NAME:      //店招
                TextView shopName = helper.getView(R.id.shop_name);
                //全选
                CheckBox checkBoxAll = helper.getView(R.id.check_box_all);
                if (item instanceof ShoppingCartMultiItemShopNameBean) {
                    ShoppingCartMultiItemShopNameBean beanShopName = (ShoppingCartMultiItemShopNameBean) item;
                    shopName.setText(beanShopName.getShopName());
                    checkBoxAll.setTag(beanShopName);
                    // The header box is checked only when the selected count equals the shop's
                    // goods count. For example, 3 of 3 is checked, 2 of 3 is unchecked, and a shop
                    // with 0 of 0 also shows checked.
                    if (beanShopName.getSelectedNum() == beanShopName.getShopGoodsBeanNum()) {
                        checkBoxAll.setChecked(true);
                    } else {
                        checkBoxAll.setChecked(false);
                    }
                    //领券
                    if ((item.getItemType() != ITEM_TYPE_INVALIDATION_TITLE && item.getItemType() != ITEM_TYPE_INVALIDATION_GOODS) && beanShopName.hasCoupon) {
                        // The coupon button shows only when hasCoupon is set and the entity's type
                        // is neither invalid type. Otherwise it is set to GONE, so a reused header
                        // never keeps a previous shop's button.
                        helper.getView(R.id.receive_coupon).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.receive_coupon).setVisibility(View.GONE);
                    }
                }
                break;

            case ITEM_TYPE_GOODS_ITEM://商品
                LinearLayout llItemGoods = helper.getView(R.id.ll_item_goods);
                SwipeLeftItemLayout swipeMenu = helper.getView(R.id.swipe_menu);
                // These six calls make the row and its swipe layout enabled, clickable and
                // focusable on each bind, whatever state the reused view had.
                llItemGoods.setEnabled(true);
                llItemGoods.setClickable(true);
                llItemGoods.setFocusable(true);
                swipeMenu.setEnabled(true);
                swipeMenu.setClickable(true);
                swipeMenu.setFocusable(true);
                //logo
                ImageView goodsLogo = helper.getView(R.id.goods_logo);
                //商品title
                TextView goodsName = helper.getView(R.id.goods_name);
                //详情
                TextView goodsAttr = helper.getView(R.id.goods_attr);
                //金额
                MoneyTextView moneyTextView = helper.getView(R.id.money_text_view);
                //单选
                CheckBox singleCheckBox = helper.getView(R.id.single_check_box);
                //商品类型
                TextView goodsType = helper.getView(R.id.goods_type);
                //加减器
                AmountView amountView = helper.getView(R.id.amount_view);

                if (item instanceof BaseShoppingCartItemBean) {
                    BaseShoppingCartItemBean goodsBean = (BaseShoppingCartItemBean) item;
                    // Rows marked last get bottom-rounded corners and the others get the normal
                    // background. Both branches set both views, so a reused row never keeps the
                    // wrong shape.
                    if (goodsBean.isLastItem()) {
                        swipeMenu.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                        llItemGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                    } else {
                        llItemGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                        swipeMenu.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                    }
                    String picUrl = StringUtils.formatString(goodsBean.getSkuMainPic(), "");
                    ImageUtil.loadImg(getContext(), picUrl, goodsLogo);
                    goodsName.setText(StringUtils.formatString(goodsBean.getSkuName(), ""));
                    goodsAttr.setText(getAttribute(goodsBean));
                    // The price string must parse as a float, and the stock and minimum quantity
                    // strings below as ints. Otherwise parsing throws out of convert and the row
                    // is not bound.
                    moneyTextView.setAmount(Float.parseFloat(goodsBean.getPrice()));
                    goodsType.setText(goodsBean.getOrderType());

                    //删除
                    helper.getView(R.id.tv_delete).setTag(goodsBean);
                    //商品类型背景
                    setGoodsTypeBg(goodsType, goodsBean.getDealType());
                    //当前商品个数
                    amountView.setCurrentNum(goodsBean.getQuantity());
                    //最大库存
                    String surplusStock=(goodsBean.getSurplusStock());
                    //最小限购
                    String minQuantityLine=goodsBean.getMinQuantityLine();
                    //商品限制个数
                    String buyerLimitCount = goodsBean.getBuyerLimitCount();
                    //商品是否存在限购
                    String hasPromotion = goodsBean.isHasPromotion();

                    amountView.setGoodsStockNum(Integer.parseInt(surplusStock));
                    //存在限购时，按照限购数处理
                    if(!TextUtils.isEmpty(buyerLimitCount) && !TextUtils.isEmpty(hasPromotion) && Boolean.parseBoolean(hasPromotion)){
                        // buyerLimitCount becomes the limit only when it is non-empty and
                        // hasPromotion parses as true, ignoring case. For example, "5" with "true"
                        // gives 5, while "5" with "false", or an empty limit, gives 0.
                        amountView.setBuyerLimitCount(Integer.parseInt(buyerLimitCount));
                    } else {
                        amountView.setBuyerLimitCount(0);
                    }
                    amountView.setMinQuantity(Integer.parseInt(minQuantityLine));
                    singleCheckBox.setTag(goodsBean);
                    if (goodsBean.isSelect()) {
                        singleCheckBox.setChecked(true);
                    } else {
                        singleCheckBox.setChecked(false);
                    }
                    // The listener holds the bean of this bind. When the widget reports an amount
                    // equal to the stored quantity, for example 3 against "3", it returns without
                    // sending an event; errorCode is not read.
                    amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                        @Override
                        public void onAmountChange(View view, int amount, String errorCode) {
                            String curQuantity = goodsBean.getQuantity();
                            if (("" + amount).equals((curQuantity))) {
                                return;
                            }
                            // The bean is updated before the event is sent, so receivers matching
                            // code UPDATE_CART_NUM see the new quantity.
                            goodsBean.setQuantity(amount + "");
                            BaseEvent event = new BaseEvent<>();
                            event.setCode(EventCode.UPDATE_CART_NUM);
                            event.setData(goodsBean);
                            EventBusUtils.sendEvent(event);
                        }

                    });
                }
                break;

            case ITEM_TYPE_LINE_ITEM://分隔线
                break;
            case ITEM_TYPE_INVALIDATION_TITLE:

                TextView clearView = helper.getView(R.id.tv_clear);

                // The clear button's tag carries the title entity so the clear click handler can
                // read it; the tag is set only when that entity is a BaseShoppingCartItemBean.
                if (item instanceof BaseShoppingCartItemBean) {
                    clearView.setTag((BaseShoppingCartItemBean) item);
                }
                break;

            case ITEM_TYPE_INVALIDATION_GOODS://失效商品
                LinearLayout llInGoods = (LinearLayout) helper.getView(R.id.ll_item_goods);
                SwipeLeftItemLayout swipeMenuG = helper.getView(R.id.swipe_menu);
                //logo
                ImageView goodsLogoG = helper.getView(R.id.goods_logo);
                //商品title
                TextView goodsNameG = helper.getView(R.id.goods_name);
                //详情
                TextView goodsAttrG = helper.getView(R.id.goods_attr);
                //金额
                MoneyTextView moneyTextViewG = helper.getView(R.id.money_text_view);
                //单选
                CheckBox singleCheckBoxG = helper.getView(R.id.single_check_box);
                //商品类型
                TextView goodsTypeG = helper.getView(R.id.goods_type);


                if (item instanceof BaseShoppingCartItemBean) {
                    BaseShoppingCartItemBean goodsBean = (BaseShoppingCartItemBean) item;
                    // Invalid goods get grey text and price, and their row and checkbox are
                    // disabled, unclickable and unchecked. No quantity listener is attached in
                    // this branch.
                    goodsNameG.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ff999999));
                    goodsAttrG.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ff999999));
                    moneyTextViewG.setBaseColor(ContextCompat.getColor(getContext(),R.color.color_ff999999));
                    moneyTextViewG.setDecimalsColor(ContextCompat.getColor(getContext(),R.color.color_ff999999));
                    moneyTextViewG.setSymbolColor(ContextCompat.getColor(getContext(),R.color.color_ff999999));
                    llInGoods.setEnabled(false);
                    llInGoods.setClickable(false);
                    singleCheckBoxG.setClickable(false);
                    singleCheckBoxG.setEnabled(false);
                    singleCheckBoxG.setChecked(false);
                    singleCheckBoxG.setFocusable(false);

                    llInGoods.setBackgroundResource(R.drawable.common_bg_radius_gray);
                    swipeMenuG.setBackgroundResource(R.drawable.common_bg_radius_gray);
                    // As with valid goods, the last row gets bottom-rounded corners and the others
                    // get the normal background.
                    if (goodsBean.isLastItem()) {
                        swipeMenuG.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                        llInGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_bottom_left_right_bg);
                    } else {
                        llInGoods.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                        swipeMenuG.setBackgroundResource(R.drawable.shopping_cart_item_corners_normal_bg);
                    }
                    String picUrl = StringUtils.formatString(goodsBean.getSkuMainPic(), "");
                    ImageUtil.loadImg(getContext(), picUrl, goodsLogoG);
                    goodsNameG.setText(StringUtils.formatString(goodsBean.getSkuName(), ""));
                    goodsAttrG.setText(getAttribute(goodsBean));
                    goodsTypeG.setText(goodsBean.getOrderType());
                    //商品类型背景
                    setGoodsTypeBg(goodsTypeG, goodsBean.getDealType());

                    //删除
                    helper.getView(R.id.tv_delete).setTag(goodsBean);
                    // The delete view and the disabled checkbox both carry the bean, so a click
                    // handler can still tell which invalid item a view belongs to.
                    singleCheckBoxG.setTag(goodsBean);


                }
                break;
        }
    }

    /**
     * Deal types "1" and "2" get the bonded label background and its text color. Any other value,
     * including null because equals is called on the literal, gets the normal label look.
     */
    private void setGoodsTypeBg(TextView goodsType, String dealType) {
        if ("1".equals(dealType) || "2".equals(dealType)) {
            goodsType.setBackgroundResource(com.library.ui.R.drawable.goods_label_type_bonded_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ff6269d75));
        } else {
            goodsType.setBackgroundResource(com.library.ui.R.drawable.goods_label_type_normal_bg);
            goodsType.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ffff4444));
        }
    }

    /**
     * Builds the attribute text by turning the bean's attribute into JSON and back into a map,
     * then joining the map's values with semicolons in the map's iteration order.
     */
    private String getAttribute(BaseShoppingCartItemBean bean) {
        StringBuffer sbAttr = new StringBuffer();
        try {

            Map<String, Object> fixedSpecification = GsonUtils.jsonToMap(GsonUtils.toJson(bean.getAttribute()));
            Iterator iterator = fixedSpecification.entrySet().iterator();
            String goodsTypeDesc = bean.getSkuGoodsTypeDesc();
            String goodsType = bean.getSkuGoodsType();
            // The goods type description goes first only when it is non-empty and the goods type
            // is "2" or "5". For example, description D with values Red and XL gives D;Red;XL, and
            // with goods type "1" gives Red;XL.
            if (!TextUtils.isEmpty(goodsTypeDesc)&&("2".equals(goodsType) || "5".equals(goodsType))) {
                sbAttr.append(goodsTypeDesc);
                sbAttr.append(";");
            }
            while (iterator.hasNext()){
                Map.Entry entry = (Map.Entry) iterator.next();
                sbAttr.append(entry.getValue().toString()+";");
            }
            // When the loop finishes and the buffer is non-empty, its last character is the
            // semicolon after the final part, so only that one is removed.
            if(sbAttr.length()>0){
                //删除最后一个；
                sbAttr.deleteCharAt(sbAttr.length()-1);
            }

        } catch (Exception e) {
            // Any failure, such as a null value in the map, is printed and the text built so far
            // is returned. That text may still end with a semicolon, and it is the empty string
            // when nothing was built.
            e.printStackTrace();
        }
        return sbAttr.toString();
    }
}
