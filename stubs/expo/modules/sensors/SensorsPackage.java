/* Stand-in for the Expo module package expo-sensors (expo.modules.sensors.SensorsPackage): Expo modules serve JS,
 * and React Native's JS engine needs Android-only native libraries, so no JS runs here and the package holds no
 * modules. */
package expo.modules.sensors;

import org.unimodules.core.interfaces.Package;

public class SensorsPackage implements Package {
}
