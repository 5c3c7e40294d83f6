/* Stand-in for React Native (com.facebook.react.ReactPackageTurboModuleManagerDelegate): TurboModules run in the
 * JS engine, which needs Android-only native libraries. The Builder type remains for the host's setter; hosts
 * pass null. */
package com.facebook.react;

public abstract class ReactPackageTurboModuleManagerDelegate {

    public abstract static class Builder {
    }
}
