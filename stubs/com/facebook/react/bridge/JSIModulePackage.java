/* Stand-in for React Native (com.facebook.react.bridge.JSIModulePackage): JSI modules live in the JS engine, which
 * needs Android-only native libraries. Nothing implements it here; hosts pass null. */
package com.facebook.react.bridge;

public interface JSIModulePackage {
}
