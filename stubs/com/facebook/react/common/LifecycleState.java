/* Stand-in for React Native (com.facebook.react.common.LifecycleState): React Native's engine needs Android-only
 * native libraries, so a plain stand-in is used. Where the host activity is in its lifecycle. */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
