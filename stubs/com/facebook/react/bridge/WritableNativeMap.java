/* Stand-in for React Native (com.facebook.react.bridge.WritableNativeMap): React Native keeps bridged maps in
 * native memory through Android-only native libraries that cannot load here, so this one is a HashMap-backed
 * ReadableNativeMap. Arguments fills it. */
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    public WritableNativeMap() {
    }
}
