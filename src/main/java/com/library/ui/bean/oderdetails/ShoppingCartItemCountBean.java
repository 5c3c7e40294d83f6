/*
 * Cart item count kept as text; null when unset, not zero.
 */
package com.library.ui.bean.oderdetails;

/**
 * Cart count result.
 */
public class ShoppingCartItemCountBean {
    private String itemCount;

    public String getItemCount() {
        return itemCount;
    }
}
