/* Stand-in for the Expo module package expo-permissions (expo.modules.permissions.PermissionsPackage): Expo
 * modules serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and the
 * package holds no modules. */
package expo.modules.permissions;

import org.unimodules.core.interfaces.Package;

public class PermissionsPackage implements Package {
}
