/* Stand-in for the Expo module package expo-av (expo.modules.av.AVPackage): Expo modules serve JS, and React
 * Native's JS engine needs Android-only native libraries, so no JS runs here and the package holds no modules. */
package expo.modules.av;

import org.unimodules.core.interfaces.Package;

public class AVPackage implements Package {
}
