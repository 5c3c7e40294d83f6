/* Stand-in for React Native (com.facebook.react.ReactApplication): React Native's engine needs Android-only
 * native libraries, so a plain stand-in is used. An Application that owns a ReactNativeHost. */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
