/* Stand-in for the Expo module package expo-barcode-scanner (expo.modules.barcodescanner.BarCodeScannerPackage):
 * Expo modules serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here and
 * the package holds no modules. */
package expo.modules.barcodescanner;

import org.unimodules.core.interfaces.Package;

public class BarCodeScannerPackage implements Package {
}
