/* Stand-in for the Expo module package expo-image-loader (expo.modules.imageloader.ImageLoaderPackage): Expo
 * modules serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the
 * package holds no modules. */
package expo.modules.imageloader;

import org.unimodules.core.interfaces.Package;

public class ImageLoaderPackage implements Package {
}
