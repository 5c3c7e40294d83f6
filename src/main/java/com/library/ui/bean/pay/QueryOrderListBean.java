package com.library.ui.bean.pay;

/**
 * Order entry of PayOrderManagerBean.queryOrderList.
 */
public class QueryOrderListBean {
}
