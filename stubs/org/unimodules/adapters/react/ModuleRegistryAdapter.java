/* Stand-in for Expo unimodules (org.unimodules.adapters.react.ModuleRegistryAdapter): the React package through
 * which JS reaches the Expo modules (one proxy module and their views). React Native's JS engine and renderer
 * need Android-only native libraries, so no JS runs here and the adapter contributes no native modules or view
 * managers. */
package org.unimodules.adapters.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ModuleRegistryAdapter implements ReactPackage {

    private final ReactModuleRegistryProvider mModuleRegistryProvider;

    public ModuleRegistryAdapter(ReactModuleRegistryProvider moduleRegistryProvider) {
        mModuleRegistryProvider = moduleRegistryProvider;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
