/* Stand-in for React Native (com.facebook.react.ReactPackage): React Native's engine needs Android-only native
 * libraries, so a plain stand-in is used. A package gives the native modules (and view managers) a React
 * instance registers; the stand-in ReactInstanceManager really asks every package for its modules. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
