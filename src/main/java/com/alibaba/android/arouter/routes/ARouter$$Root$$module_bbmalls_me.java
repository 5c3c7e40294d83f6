package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of this module (normally written by ARouter's compiler): maps each group name to its
 * group class. ARouter.init finds it by its package and name prefix.
 */
public class ARouter$$Root$$module_bbmalls_me implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("aboutUs", ARouter$$Group$$aboutUs.class);
    routes.put("accountSecurity", ARouter$$Group$$accountSecurity.class);
    routes.put("AddressEdit", ARouter$$Group$$AddressEdit.class);
    routes.put("AddressManage", ARouter$$Group$$AddressManage.class);
    routes.put("fragment4", ARouter$$Group$$fragment4.class);
    routes.put("ModifyLoginPwd", ARouter$$Group$$ModifyLoginPwd.class);
    routes.put("ModifySecurity", ARouter$$Group$$ModifySecurity.class);
    routes.put("myWallet", ARouter$$Group$$myWallet.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("settingUserName", ARouter$$Group$$settingUserName.class);
    routes.put("userInfo", ARouter$$Group$$userInfo.class);
  }
}
