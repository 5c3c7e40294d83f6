/* Stand-in for React Native (com.facebook.react.bridge.JSBundleLoaderDelegate): what a JSBundleLoader loads a
 * script into. React Native's JS engine needs Android-only native libraries; the stand-in loads no JS. */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public interface JSBundleLoaderDelegate {
    /** assetURL has the form "assets://<path inside assets>". */
    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);
}
