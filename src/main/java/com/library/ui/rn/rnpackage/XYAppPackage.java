/*
 * Exposes native features to React Native. When the bridge asks this package for modules, it
 * builds seven native modules, each bound to the same application context, and returns them in a
 * new list. It supplies no native view managers.
 */
package com.library.ui.rn.rnpackage;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.library.ui.rn.XYRNAlbumManager;
import com.library.ui.rn.XYRNAnalysis;
import com.library.ui.rn.XYRNConfig;
import com.library.ui.rn.XYRNPage;
import com.library.ui.rn.XYRNPay;
import com.library.ui.rn.XYRNShare;
import com.library.ui.rn.XYRNUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XYAppPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        //返回list集合中是RN能调用的Native模块，可以建立多个类（每个类负责不同功能），也可以在一个类中创建多个Native模块
        List<NativeModule> modules = new ArrayList<>();
        // 项目原有部分
        modules.add(new XYRNUI(reactContext));
        modules.add(new XYRNAnalysis(reactContext));
        modules.add(new XYRNShare(reactContext));
        // 相册
        modules.add(new XYRNAlbumManager(reactContext));
        // 配置项
        modules.add(new XYRNConfig(reactContext));
        // 页面跳转
        modules.add(new XYRNPage(reactContext));
        // 支付
        modules.add(new XYRNPay(reactContext));
        return modules;
    }


    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // With an empty list, scripts can call the modules above but get no native UI components
        // from this package.
        return Collections.emptyList();
    }
}
