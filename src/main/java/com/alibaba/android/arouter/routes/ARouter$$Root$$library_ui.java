package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of this module (normally written by ARouter's compiler): maps each group name to its
 * group class. ARouter.init finds it by its package and name prefix.
 */
public class ARouter$$Root$$library_ui implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("goodsDetails", ARouter$$Group$$goodsDetails.class);
    routes.put("goodsList", ARouter$$Group$$goodsList.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("LogisticsList", ARouter$$Group$$LogisticsList.class);
    routes.put("orderconfirm", ARouter$$Group$$orderconfirm.class);
    routes.put("orderDetails", ARouter$$Group$$orderDetails.class);
    routes.put("orderList", ARouter$$Group$$orderList.class);
    routes.put("register", ARouter$$Group$$register.class);
  }
}
