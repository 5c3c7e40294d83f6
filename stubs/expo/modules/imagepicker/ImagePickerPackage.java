/* Stand-in for the Expo module package expo-image-picker (expo.modules.imagepicker.ImagePickerPackage): Expo
 * modules serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the
 * package holds no modules. */
package expo.modules.imagepicker;

import org.unimodules.core.interfaces.Package;

public class ImagePickerPackage implements Package {
}
