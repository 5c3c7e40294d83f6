/* Stand-in for the Expo module package expo-brightness (expo.modules.brightness.BrightnessPackage): Expo modules
 * serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the package
 * holds no modules. */
package expo.modules.brightness;

import org.unimodules.core.interfaces.Package;

public class BrightnessPackage implements Package {
}
