/*
 * Entry for a multi-type list built on BaseRecyclerViewAdapterHelper: the adapter reads the view
 * type from getItemType, which returns whatever setItemType stored (0 by default). The entry also
 * carries a name string, an int flag and two child lists, one of shop-name entries and one of
 * goods entries.
 */
package module.bbmalls.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartMultiBean implements MultiItemEntity {
    private int flag = 0;
    private int itemType;
    private String shop_name;
    /**
     * Both lists start as empty ArrayLists, so their getters return a non-null list unless a
     * setter is handed null. The setters replace the reference rather than copying the list.
     */
    private List<ShoppingCartMultiItemShopNameBean> shopNameList = new ArrayList<>();
    private List<ShoppingCartMultiItemGoodsBean> goodsList = new ArrayList<>();

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<ShoppingCartMultiItemShopNameBean> getShopNameList() {
        return shopNameList;
    }

    public void setShopNameList(List<ShoppingCartMultiItemShopNameBean> shopNameList) {
        this.shopNameList = shopNameList;
    }

    public List<ShoppingCartMultiItemGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ShoppingCartMultiItemGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
