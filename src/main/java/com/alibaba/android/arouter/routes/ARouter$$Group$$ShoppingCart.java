/*
 * Adds the ShoppingCartActivity screen to the given route map as an activity in group
 * "shoppingcart".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;

public class ARouter$$Group$$ShoppingCart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // If the map already holds "/ShoppingCart/activities/ShoppingCartActivity", put replaces that
    // value with this new RouteMeta.
    atlas.put("/ShoppingCart/activities/ShoppingCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShoppingCartActivity.class, "/shoppingcart/activities/shoppingcartactivity", "shoppingcart", null, -1, -2147483648));
  }
}
