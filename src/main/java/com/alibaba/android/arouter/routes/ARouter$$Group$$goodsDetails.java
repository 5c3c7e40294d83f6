/*
 * Registers GoodsDetailsActivity as an activity route in group "goodsdetails" in the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.GoodsDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$goodsDetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is "/goodsDetails/..." in mixed case, while the stored RouteMeta path is fully
    // lower-cased.
    atlas.put("/goodsDetails/activities/GoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/goodsdetails/activities/goodsdetailsactivity", "goodsdetails", null, -1, -2147483648));
  }
}
