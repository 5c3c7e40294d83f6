/* Stand-in for React Native (com.facebook.react.bridge.ReactMarkerConstants): names of performance markers. React
 * Native's engine needs Android-only native libraries, so a plain stand-in is used. */
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    BUILD_REACT_INSTANCE_MANAGER_START,
    BUILD_REACT_INSTANCE_MANAGER_END
}
