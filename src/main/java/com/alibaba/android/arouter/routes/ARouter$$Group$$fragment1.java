/*
 * Registers HomeFragment as a fragment route, not an activity, in group "fragment1".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.home.fragment.HomeFragment;

public class ARouter$$Group$$fragment1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the destination class as a fragment, while the rest of the
    // arguments match the activity routes.
    atlas.put("/fragment1/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/fragment1/homefragment", "fragment1", null, -1, -2147483648));
  }
}
