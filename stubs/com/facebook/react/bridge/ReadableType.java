/* Stand-in for React Native (com.facebook.react.bridge.ReadableType): the JS type of a bridged value. React
 * Native's JS engine needs Android-only native libraries, so bridged maps are plain Java maps here. */
package com.facebook.react.bridge;

public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array
}
