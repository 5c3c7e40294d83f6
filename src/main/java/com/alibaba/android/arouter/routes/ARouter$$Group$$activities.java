/*
 * Registers FrameActivity as an activity route in group "activities" in the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.activities.FrameActivity;

import java.util.Map;

public class ARouter$$Group$$activities implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the other routes, this key has only two segments: the group "activities" and the
    // class name.
    atlas.put("/activities/FrameActivity", RouteMeta.build(RouteType.ACTIVITY, FrameActivity.class, "/activities/frameactivity", "activities", null, -1, -2147483648));
  }
}
