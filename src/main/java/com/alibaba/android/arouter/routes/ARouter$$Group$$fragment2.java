/*
 * Puts one fragment route for ClassifyFragment, in group "fragment2", into the route map passed
 * in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.classify.fragment.ClassifyFragment;

public class ARouter$$Group$$fragment2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/fragment2/ClassifyFragment" has no "activities" segment; the group comes from its
    // first segment.
    atlas.put("/fragment2/ClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, ClassifyFragment.class, "/fragment2/classifyfragment", "fragment2", null, -1, -2147483648));
  }
}
