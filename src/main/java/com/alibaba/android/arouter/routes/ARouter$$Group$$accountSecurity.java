/*
 * Adds an activity route for AccountSecurityActivity, in group "accountsecurity", to the map
 * supplied to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.AccountSecurityActivity;

public class ARouter$$Group$$accountSecurity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital S of "accountSecurity"; the group string and path do not, so they
    // can't be used in its place.
    atlas.put("/accountSecurity/activities/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/accountsecurity/activities/accountsecurityactivity", "accountsecurity", null, -1, -2147483648));
  }
}
