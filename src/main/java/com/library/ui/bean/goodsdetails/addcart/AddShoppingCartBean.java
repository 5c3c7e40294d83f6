package com.library.ui.bean.goodsdetails.addcart;

/**
 * Add-to-cart result; itemCount is the cart count afterwards.
 */
public class AddShoppingCartBean {
    private String itemCount;

    public String getItemCount() {
        return itemCount;
    }
}
