/*
 * Adds SettingActivity to the map handed to loadInto as an activity route in group "setting".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.SettingActivity;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put overwrites any earlier entry keyed "/setting/activities/SettingActivity" in the same
    // map.
    atlas.put("/setting/activities/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/activities/settingactivity", "setting", null, -1, -2147483648));
  }
}
