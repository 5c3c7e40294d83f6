/* Stand-in for React Native (com.facebook.react.bridge.JavaScriptExecutorFactory): makes the JS engine, which
 * needs Android-only native libraries. Nothing implements it here; hosts pass null. */
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
}
