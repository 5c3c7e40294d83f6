/*
 * Entry implementing MultiItemEntity, so getItemType hands back the view type stored by
 * setItemType. It carries a shop id and name, two counters, and two public fields that callers
 * read and write directly with no accessor.
 */
package module.bbmalls.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShoppingCartMultiItemShopNameBean implements MultiItemEntity {
    public boolean hasCoupon ;//判断该店铺是否有优惠券可领
    /**
     * Public with no initializer, so it stays null until a caller assigns it directly.
     */
    public ShoppingCarSkuListBean skuListBean;
    private int itemType;

    /**
     * Id and name start non-null, so callers can read them before any setter runs; the setters
     * still accept null.
     */
    private String shopId = "";//店铺id
    private String shopName = "";//店名
    /**
     * The two counters are never checked against each other, so selectedNum can exceed
     * shopGoodsBeanNum or go negative if a caller sets it that way.
     */
    private int selectedNum = 0;//选中的数量
    private int shopGoodsBeanNum = 0;//店铺内的商品数量


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public int getShopGoodsBeanNum() {
        return shopGoodsBeanNum;
    }

    public void setShopGoodsBeanNum(int shopGoodsBeanNum) {
        this.shopGoodsBeanNum = shopGoodsBeanNum;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
