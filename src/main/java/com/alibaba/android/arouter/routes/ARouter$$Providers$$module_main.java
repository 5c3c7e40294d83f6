package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$module_main implements IProviderGroup {
  /**
   * The main module offers no provider services through routing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
