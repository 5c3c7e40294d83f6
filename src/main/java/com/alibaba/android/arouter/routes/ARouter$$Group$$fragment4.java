/*
 * Registers a fragment route in group "fragment4" whose destination class is UserFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.fragment.UserFragment;

public class ARouter$$Group$$fragment4 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names "MeFragment" but the class is UserFragment, so the key must be used exactly as
    // written here.
    atlas.put("/fragment4/MeFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/fragment4/mefragment", "fragment4", null, -1, -2147483648));
  }
}
