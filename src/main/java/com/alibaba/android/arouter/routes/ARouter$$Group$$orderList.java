/*
 * Registers a single activity route in group "orderlist" whose destination class is
 * OrderDetailsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.OrderDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$orderList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in "OrderListActivity" while the class passed is OrderDetailsActivity; the key
    // string alone picks this entry.
    atlas.put("/orderList/activities/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/orderlist/activities/orderlistactivity", "orderlist", null, -1, -2147483648));
  }
}
