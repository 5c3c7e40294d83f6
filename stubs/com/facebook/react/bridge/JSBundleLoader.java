/* Stand-in for React Native (com.facebook.react.bridge.JSBundleLoader): picks the JS bundle a new React
 * instance runs. React Native's JS engine needs Android-only native libraries; the stand-in records the bundle
 * and loads no JS. */
package com.facebook.react.bridge;

public abstract class JSBundleLoader {
    /** Loads the bundle into the delegate and returns its source URL. */
    public abstract String loadScript(JSBundleLoaderDelegate delegate);
}
