/* Stand-in for the Expo module package expo-file-system (expo.modules.filesystem.FileSystemPackage): Expo modules
 * serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the package
 * holds no modules. */
package expo.modules.filesystem;

import org.unimodules.core.interfaces.Package;

public class FileSystemPackage implements Package {
}
