/* Stand-in for React Native (com.facebook.react.bridge.Callback): a JS function handed to native code. No JS
 * engine runs here (it needs Android-only native libraries), so callbacks are plain Java lambdas. */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
