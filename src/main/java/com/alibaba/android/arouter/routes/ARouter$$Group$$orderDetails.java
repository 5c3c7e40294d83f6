/*
 * Adds two activity routes in group "orderdetails": OrderConfirmActivity, and OrderListActivity
 * under a key ending in "OrderDetailsActivity". Both keys start with "/orderDetails/activities/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.activities.OrderListActivity;

import java.util.Map;

public class ARouter$$Group$$orderDetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the class name match here, and the path is the key in lower case.
    atlas.put("/orderDetails/activities/OrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/orderdetails/activities/orderconfirmactivity", "orderdetails", null, -1, -2147483648));
    // The destination is OrderListActivity even though the key names OrderDetailsActivity, so a
    // lookup by this key leads to that class.
    atlas.put("/orderDetails/activities/OrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/orderdetails/activities/orderdetailsactivity", "orderdetails", null, -1, -2147483648));
  }
}
