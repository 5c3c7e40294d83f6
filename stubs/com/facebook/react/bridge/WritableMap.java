/* Stand-in for React Native (com.facebook.react.bridge.WritableMap): a map native code hands back to JS. React
 * Native's JS engine needs Android-only native libraries, so WritableNativeMap is a HashMap-backed map here;
 * Arguments builds one. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
}
