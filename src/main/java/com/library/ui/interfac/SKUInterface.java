/*
 * Callbacks for SKU selection: one passes a chosen SKU code, and two pass arrays of attributes
 * that were selected or cleared.
 */
package com.library.ui.interfac;

public interface SKUInterface {

    void sendSkuCode(String skuCode);
    void selectedAttribute(String[] attributes);
    void unCheckAttribute(String[] attributes);
}
