/*
 * Holds two lists, one of BaseShoppingCartItemBean and one of ShoppingCarSkuListBean. Neither
 * field has an initializer, so each getter returns null until its setter runs. The setters keep
 * the caller's list reference rather than copying it.
 */
package module.bbmalls.shoppingcart.bean;

import java.util.List;

public class ShoppingCartManagerBean {
    private List<BaseShoppingCartItemBean> failShopCartList;
    private List<ShoppingCarSkuListBean> shopCartList;

    public List<ShoppingCarSkuListBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShoppingCarSkuListBean> shopCartList) {
        this.shopCartList = shopCartList;
    }

    public List<BaseShoppingCartItemBean> getFailShopCartList() {
        return failShopCartList;
    }

    public void setFailShopCartList(List<BaseShoppingCartItemBean> failShopCartList) {
        this.failShopCartList = failShopCartList;
    }
}
