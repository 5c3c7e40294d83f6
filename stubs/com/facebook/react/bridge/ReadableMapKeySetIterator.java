/* Stand-in for React Native (com.facebook.react.bridge.ReadableMapKeySetIterator): walks the keys of a bridged
 * map. React Native's JS engine needs Android-only native libraries, so bridged maps are plain Java maps here. */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
