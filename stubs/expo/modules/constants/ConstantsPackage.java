/* Stand-in for the Expo module package expo-constants (expo.modules.constants.ConstantsPackage): Expo modules
 * serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the package
 * holds no modules. */
package expo.modules.constants;

import org.unimodules.core.interfaces.Package;

public class ConstantsPackage implements Package {
}
