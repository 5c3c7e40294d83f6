/* Stand-in for React Native (com.facebook.react.bridge.CatalystInstance): the bridge between JS and the native
 * modules. React Native's JS engine needs Android-only native libraries, so the stand-in (CatalystInstanceImpl)
 * holds the created native modules and the bundles it was given, and runs no JS. */
package com.facebook.react.bridge;

public interface CatalystInstance extends JSBundleLoaderDelegate {
    /** The URL of the first bundle loaded, or null before any. */
    String getSourceURL();

    /** The module JS would reach as NativeModules[name], or null. */
    NativeModule getNativeModule(String name);

    <T extends NativeModule> T getNativeModule(Class<T> moduleClass);
}
