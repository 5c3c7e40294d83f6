/*
 * Adds two activity routes to the caller's map, both in group "logisticslist": one for
 * LogisticsDetailActivity and one for LogisticsListActivity. Each key starts with
 * "/LogisticsList/activities/".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.LogisticsDetailActivity;
import com.library.ui.activities.LogisticsListActivity;

import java.util.Map;

public class ARouter$$Group$$LogisticsList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key spells "LogisticsDetails" and does not follow the class name, so a lookup must use
    // this exact string, case included.
    atlas.put("/LogisticsList/activities/LogisticsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsDetailActivity.class, "/logisticslist/activities/logisticsdetailsactivity", "logisticslist", null, -1, -2147483648));
    // The key differs from the one above, so the two puts do not overwrite each other and the map
    // gains two entries.
    atlas.put("/LogisticsList/activities/LogisticsListActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsListActivity.class, "/logisticslist/activities/logisticslistactivity", "logisticslist", null, -1, -2147483648));
  }
}
