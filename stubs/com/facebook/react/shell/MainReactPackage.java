/* Stand-in for React Native (com.facebook.react.shell.MainReactPackage): React Native's core modules and views
 * (networking, storage, text, images...) serve JS, and the JS engine and renderer need Android-only native
 * libraries. No JS runs here, so this core package contributes no modules or view managers. */
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class MainReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
