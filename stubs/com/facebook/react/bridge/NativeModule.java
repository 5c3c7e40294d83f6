/* Stand-in for React Native (com.facebook.react.bridge.NativeModule): React Native's JS engine and native
 * renderer need Android-only native libraries, so a plain Java stand-in takes their place. A native module is
 * known to JS by its name. */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
