/*
 * Adds ShoppingCartFragment to the caller's map as a fragment route in group "fragment3".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;

public class ARouter$$Group$$fragment3 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This fragment is a separate destination from ShoppingCartActivity, which is registered in
    // group "shoppingcart".
    atlas.put("/fragment3/ShoppingCartFragment", RouteMeta.build(RouteType.FRAGMENT, ShoppingCartFragment.class, "/fragment3/shoppingcartfragment", "fragment3", null, -1, -2147483648));
  }
}
