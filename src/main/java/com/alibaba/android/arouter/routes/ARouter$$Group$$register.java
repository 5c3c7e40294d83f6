/*
 * Registers RegisterActivity as an activity route in group "register" in the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored lower-cased path differ only in the capitals of the final class-name
    // segment.
    atlas.put("/register/activities/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/register/activities/registeractivity", "register", null, -1, -2147483648));
  }
}
