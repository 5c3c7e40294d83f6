/* Stand-in for the React Native package react-native-wheel-picker (com.zyu.ReactNativeWheelPickerPackage): its
 * native module serves JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here.
 * The package contributes no native modules or view managers. */
package com.zyu;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ReactNativeWheelPickerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
