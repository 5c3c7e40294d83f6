/*
 * Adds an activity route for GoodsListActivity, in group "goodslist", to the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.GoodsListActivity;

import java.util.Map;

public class ARouter$$Group$$goodsList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and a null parameter map are passed here, the same as for every other route in
    // these groups.
    atlas.put("/goodsList/activities/GoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/goodslist/activities/goodslistactivity", "goodslist", null, -1, -2147483648));
  }
}
