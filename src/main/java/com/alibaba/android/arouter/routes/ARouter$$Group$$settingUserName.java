/*
 * Registers SettingUserNameActivity as an activity route in group "settingusername" in the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.SettingUserNameActivity;

public class ARouter$$Group$$settingUserName implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's first segment "settingUserName" is mixed case; the group argument passed alongside
    // it is fully lower case.
    atlas.put("/settingUserName/activities/SettingUserNameActivity", RouteMeta.build(RouteType.ACTIVITY, SettingUserNameActivity.class, "/settingusername/activities/settingusernameactivity", "settingusername", null, -1, -2147483648));
  }
}
