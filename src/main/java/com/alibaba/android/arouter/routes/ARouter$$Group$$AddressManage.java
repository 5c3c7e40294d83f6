/*
 * Adds a single activity route for AddressManageActivity, in group "addressmanage", to the
 * caller's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.AddressManageActivity;

public class ARouter$$Group$$AddressManage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments in order are the route type, destination class, lower-cased path, group, a null
    // parameter-type map, priority -1 and a final int flag; put replaces any value already held
    // under this key.
    atlas.put("/AddressManage/activities/AddressManageActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/addressmanage/activities/addressmanageactivity", "addressmanage", null, -1, -2147483648));
  }
}
