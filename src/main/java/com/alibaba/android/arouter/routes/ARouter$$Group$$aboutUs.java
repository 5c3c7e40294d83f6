/*
 * Registers AboutUsActivity in the caller's map as an activity route in group "aboutus".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.AboutUsActivity;

public class ARouter$$Group$$aboutUs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key begins with "/aboutUs/" in mixed case, while the group and stored path are fully
    // lower-cased.
    atlas.put("/aboutUs/activities/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/aboutus/activities/aboutusactivity", "aboutus", null, -1, -2147483648));
  }
}
