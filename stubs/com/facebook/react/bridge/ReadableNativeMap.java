/* Stand-in for React Native (com.facebook.react.bridge.ReadableNativeMap): React Native keeps bridged maps in
 * native memory through Android-only native libraries that cannot load here, so this one is backed by a HashMap.
 * Values are held as JS would pass them: Double for every number, Boolean, String, null, a nested
 * ReadableNativeMap for an object and an ArrayList for an array. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {

    final HashMap<String, Object> mValues = new HashMap<>();

    protected ReadableNativeMap() {
    }

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    /** A missing key throws, as does a value of another type; null counts as a value only where JS allows it. */
    private Object getValue(String name, Class<?> type, boolean nullable) {
        if (!mValues.containsKey(name)) {
            throw new IllegalArgumentException("No such key: " + name);
        }
        Object value = mValues.get(name);
        if (value == null) {
            if (nullable) {
                return null;
            }
            throw new IllegalArgumentException("Value for " + name + " is null");
        }
        if (!type.isInstance(value)) {
            throw new ClassCastException("Value for " + name + " is a " + typeOf(value) + ", not a " + type.getSimpleName());
        }
        return value;
    }

    @Override
    public int getInt(String name) {
        // JS numbers are doubles; an int read drops the fraction.
        return ((Double) getValue(name, Double.class, false)).intValue();
    }

    @Override
    public double getDouble(String name) {
        return (Double) getValue(name, Double.class, false);
    }

    @Override
    public String getString(String name) {
        return (String) getValue(name, String.class, true);
    }

    @Override
    public ReadableNativeMap getMap(String name) {
        return (ReadableNativeMap) getValue(name, ReadableNativeMap.class, true);
    }

    @Override
    public ReadableType getType(String name) {
        if (!mValues.containsKey(name)) {
            throw new IllegalArgumentException("No such key: " + name);
        }
        return typeOf(mValues.get(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = mValues.keySet().iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            result.put(entry.getKey(), toJava(entry.getValue()));
        }
        return result;
    }

    private static Object toJava(Object value) {
        if (value instanceof ReadableNativeMap) {
            return ((ReadableNativeMap) value).toHashMap();
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toJava(item));
            }
            return list;
        }
        return value;
    }

    private static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        }
        if (value instanceof Boolean) {
            return ReadableType.Boolean;
        }
        if (value instanceof Double) {
            return ReadableType.Number;
        }
        if (value instanceof String) {
            return ReadableType.String;
        }
        if (value instanceof ReadableNativeMap) {
            return ReadableType.Map;
        }
        return ReadableType.Array;
    }

    @Override
    public String toString() {
        return toHashMap().toString();
    }
}
