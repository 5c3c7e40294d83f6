/*
 * Puts OrderConfirmChildActivity into the caller's map as an activity route in group
 * "orderconfirm".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.OrderConfirmChildActivity;

import java.util.Map;

public class ARouter$$Group$$orderconfirm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "orderconfirm" is separate from "orderdetails", which holds the
    // OrderConfirmActivity route.
    atlas.put("/orderconfirm/activities/OrderConfirmChildActivity", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmChildActivity.class, "/orderconfirm/activities/orderconfirmchildactivity", "orderconfirm", null, -1, -2147483648));
  }
}
