/*
 * Registers MyWalletActivity as an activity route in group "mywallet" in the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.MyWalletActivity;

public class ARouter$$Group$$myWallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first key segment "myWallet" has a capital W, but the group argument is the lower-case
    // "mywallet".
    atlas.put("/myWallet/activities/MyWalletActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/mywallet/activities/mywalletactivity", "mywallet", null, -1, -2147483648));
  }
}
