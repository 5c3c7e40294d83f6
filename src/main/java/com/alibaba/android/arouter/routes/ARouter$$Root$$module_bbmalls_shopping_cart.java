package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of this module (normally written by ARouter's compiler): maps each group name to its
 * group class. ARouter.init finds it by its package and name prefix.
 */
public class ARouter$$Root$$module_bbmalls_shopping_cart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("fragment3", ARouter$$Group$$fragment3.class);
    routes.put("ShoppingCart", ARouter$$Group$$ShoppingCart.class);
  }
}
