/* Stand-in for React Native (com.facebook.react.bridge.ReactMarker): React Native's engine needs Android-only
 * native libraries, so a plain stand-in is used. Markers go to performance listeners; none is registered here,
 * so a marker is dropped. */
package com.facebook.react.bridge;

public class ReactMarker {

    public static void logMarker(ReactMarkerConstants name) {
    }
}
