/*
 * Puts one activity route for SplashActivity, in group "splash", into the route map passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.activities.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$Splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The RouteMeta keeps "/splash/activities/splashactivity" as its path, the lower-case form of
    // the key.
    atlas.put("/Splash/activities/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/activities/splashactivity", "splash", null, -1, -2147483648));
  }
}
