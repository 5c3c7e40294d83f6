package module.bbmalls.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Map;

/**
 * One goods line of the cart (valid or expired), also used as the expired-goods title row. The
 * fragment sets the item type (2 goods, 5 expired title, 6 expired goods), the shop id of valid
 * lines, the selection and the last-line flag; the rest comes from the server. Numbers arrive as
 * text and are parsed where used.
 */
public class BaseShoppingCartItemBean implements MultiItemEntity {
    private int itemType;
    private boolean select;
    private boolean lastItem;

    private String shoppingCartId;//购物车行id
    private String itemId;
    private String spuId;
    private String cspuId;
    private String skuId;
    private String skuCode;
    private String internationalCode;
    private String shopId;
    private String skuName;
    private String skuMainPic;
    /**
     * Spec name to spec value, e.g. {"颜色":"红"}.
     */
    private Map<String, Object> attribute;
    private String skuGoodsType;
    private String skuGoodsTypeDesc;
    private String price;//单价
    private String quantity;
    private String totalPrice;//单价 x 数量
    private String surplusStock;//剩余库存
    private String minQuantityLine;//最小起购数
    private String buyerLimitCount;//限购数
    private String hasPromotion;//"true" 时限购生效
    private String orderType;//贸易类型名称
    private String dealType;//贸易类型 1、2 为保税

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getCspuId() {
        return cspuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuMainPic() {
        return skuMainPic;
    }

    public Map<String, Object> getAttribute() {
        return attribute;
    }

    public String getSkuGoodsType() {
        return skuGoodsType;
    }

    public String getSkuGoodsTypeDesc() {
        return skuGoodsTypeDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSurplusStock() {
        return surplusStock;
    }

    public String getMinQuantityLine() {
        return minQuantityLine;
    }

    public String getBuyerLimitCount() {
        return buyerLimitCount;
    }

    public String isHasPromotion() {
        return hasPromotion;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDealType() {
        return dealType;
    }
}
