/*
 * Registers ModifySecurityTypeActivity as one activity route, in group "modifysecurity", in the
 * map handed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.ModifySecurityTypeActivity;

public class ARouter$$Group$$ModifySecurity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in "ModifySecurityTypeActivity" while its first segment is "ModifySecurity".
    // The stored path is the same text in lower case.
    atlas.put("/ModifySecurity/activities/ModifySecurityTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ModifySecurityTypeActivity.class, "/modifysecurity/activities/modifysecuritytypeactivity", "modifysecurity", null, -1, -2147483648));
  }
}
