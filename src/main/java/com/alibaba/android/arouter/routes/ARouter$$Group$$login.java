/*
 * Puts LoginActivity into the caller's route map as an activity in group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key is already lower case apart from the class name, so the key and stored path
    // differ only in that part.
    atlas.put("/login/activities/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activities/loginactivity", "login", null, -1, -2147483648));
  }
}
