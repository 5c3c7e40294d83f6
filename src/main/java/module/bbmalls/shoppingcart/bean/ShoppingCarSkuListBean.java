package module.bbmalls.shoppingcart.bean;

import java.util.List;

/**
 * One shop of the cart list with its goods lines.
 */
public class ShoppingCarSkuListBean {
    public boolean hasCoupon;//该店铺是否有优惠券可领
    private String shopId;
    private String shopName;
    private List<BaseShoppingCartItemBean> skuList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public List<BaseShoppingCartItemBean> getSkuList() {
        return skuList;
    }
}
