/* Stand-in for React Native (com.facebook.react.bridge.ReadableMap): a JS object handed to native code. React
 * Native's JS engine needs Android-only native libraries, so ReadableNativeMap is a HashMap-backed map here. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    int getInt(String name);

    double getDouble(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    ReadableType getType(String name);

    ReadableMapKeySetIterator keySetIterator();

    /** Nested objects become HashMaps and arrays ArrayLists; JS numbers are Doubles. */
    HashMap<String, Object> toHashMap();
}
