/*
 * Puts one route into the map given to loadInto, binding a path string to AddressEditActivity as
 * an activity in group "addressedit".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.AddressEditActivity;

public class ARouter$$Group$$AddressEdit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, but the path inside RouteMeta is all lower case, so editing
    // one leaves the other as it was.
    atlas.put("/AddressEdit/activities/AddressEditActivity", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/addressedit/activities/addresseditactivity", "addressedit", null, -1, -2147483648));
  }
}
