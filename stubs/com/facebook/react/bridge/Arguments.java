/* Stand-in for React Native (com.facebook.react.bridge.Arguments): builds the maps handed between native code
 * and JS. React Native's JS engine needs Android-only native libraries, so the maps are HashMap-backed here. */
package com.facebook.react.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /**
     * Converts a Java map the way values cross to JS: every Number becomes a Double, nested maps become maps,
     * collections and arrays become lists. A null map gives an empty one.
     */
    public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (objects == null) {
            return nativeMap;
        }
        for (Map.Entry<String, Object> entry : objects.entrySet()) {
            nativeMap.mValues.put(entry.getKey(), toBridgeValue(entry.getValue()));
        }
        return nativeMap;
    }

    @SuppressWarnings("unchecked")
    private static Object toBridgeValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toBridgeValue(item));
            }
            return list;
        }
        if (value.getClass().isArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(toBridgeValue(Array.get(value, i)));
            }
            return list;
        }
        throw new IllegalArgumentException("Could not convert " + value.getClass());
    }
}
