/* Stand-in for the Expo module package expo-camera (expo.modules.camera.CameraPackage): Expo modules serve JS, and
 * React Native's JS engine needs Android-only native libraries, so no JS runs here and the package holds no
 * modules. */
package expo.modules.camera;

import org.unimodules.core.interfaces.Package;

public class CameraPackage implements Package {
}
