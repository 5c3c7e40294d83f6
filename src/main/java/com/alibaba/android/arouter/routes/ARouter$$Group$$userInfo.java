/*
 * Adds two activity routes in group "userinfo": UserInfoActivity under its class-named key, and
 * RNCommonActivity under the short key "/userInfo/activities/rn".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.RNCommonActivity;
import module.bbmalls.me.activities.UserInfoActivity;

public class ARouter$$Group$$userInfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lower-cased, and the group matches the key's first segment in
    // lower case.
    atlas.put("/userInfo/activities/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/userinfo/activities/userinfoactivity", "userinfo", null, -1, -2147483648));
    // This key ends in "rn" rather than a class name, so its lower-cased path
    // "/userinfo/activities/rn" differs from the key only in the "I".
    atlas.put("/userInfo/activities/rn", RouteMeta.build(RouteType.ACTIVITY, RNCommonActivity.class, "/userinfo/activities/rn", "userinfo", null, -1, -2147483648));
  }
}
