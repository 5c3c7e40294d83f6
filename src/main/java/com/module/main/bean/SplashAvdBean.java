/*
 * Wraps the list of advert module items, which stays null if never set.
 */
package com.module.main.bean;

import java.util.List;

public class SplashAvdBean {
    private List<AvdBeanItem> itemList;


    public List<AvdBeanItem> getItemList() {
        return itemList;
    }

}
