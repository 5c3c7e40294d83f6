package com.library.ui.bean;

import java.util.List;

/**
 * Coupon list result. list is public because the cart reads the field directly.
 */
public class CouponListBean {
    public List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }
}
