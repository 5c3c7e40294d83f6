/*
 * Registers two activity routes in the shared group "modifyloginpwd": the login-password screen
 * and the pay-password screen. Both keys begin with "/ModifyLoginPwd/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.ModifyLoginPwdActivity;
import module.bbmalls.me.activities.ModifyPayPwdActivity;

public class ARouter$$Group$$ModifyLoginPwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Besides the class, the arguments are a lower-cased copy of the key as the path, the group,
    // no parameter map (null), priority -1 and a final int.
    atlas.put("/ModifyLoginPwd/activities/ModifyLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPwdActivity.class, "/modifyloginpwd/activities/modifyloginpwdactivity", "modifyloginpwd", null, -1, -2147483648));
    // The pay-password screen belongs to this group because its group argument is
    // "modifyloginpwd", not a group of its own.
    atlas.put("/ModifyLoginPwd/activities/ModifyPayPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/modifyloginpwd/activities/modifypaypwdactivity", "modifyloginpwd", null, -1, -2147483648));
  }
}
