package module.bbmalls.shoppingcart.bean;

/**
 * Goods entry of ShoppingCartMultiBean's goods list. Nothing reads its contents.
 */
public class ShoppingCartMultiItemGoodsBean {
}
