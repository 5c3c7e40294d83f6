/* Stand-in for the Expo module package expo-keep-awake (expo.modules.keepawake.KeepAwakePackage): Expo modules
 * serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the package
 * holds no modules. */
package expo.modules.keepawake;

import org.unimodules.core.interfaces.Package;

public class KeepAwakePackage implements Package {
}
