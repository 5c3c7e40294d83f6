/* Stand-in for Expo unimodules (org.unimodules.core.interfaces.SingletonModule): an app-wide Expo module. Expo
 * modules serve JS, and React Native's JS engine needs Android-only native libraries; the type remains for
 * ReactModuleRegistryProvider's signature. */
package org.unimodules.core.interfaces;

public interface SingletonModule {
}
