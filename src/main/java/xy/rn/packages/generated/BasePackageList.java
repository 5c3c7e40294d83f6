/*
 * Supplies the fixed set of Expo unimodule packages to register: audio/video, barcode scanning,
 * brightness, camera, constants, file system, image loading and picking, keep-awake, permissions
 * and sensors.
 */
package xy.rn.packages.generated;

import expo.modules.av.AVPackage;
import expo.modules.barcodescanner.BarCodeScannerPackage;
import expo.modules.brightness.BrightnessPackage;
import expo.modules.camera.CameraPackage;
import expo.modules.constants.ConstantsPackage;
import expo.modules.filesystem.FileSystemPackage;
import expo.modules.imageloader.ImageLoaderPackage;
import expo.modules.imagepicker.ImagePickerPackage;
import expo.modules.keepawake.KeepAwakePackage;
import expo.modules.permissions.PermissionsPackage;
import expo.modules.sensors.SensorsPackage;

import org.unimodules.core.interfaces.Package;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
  public List<Package> getPackageList() {
    // Each call builds eleven new package instances. Arrays.asList returns a fixed-size list, so
    // callers cannot add or remove entries.
    return Arrays.<Package>asList(
        new AVPackage(),
        new BarCodeScannerPackage(),
        new BrightnessPackage(),
        new CameraPackage(),
        new ConstantsPackage(),
        new FileSystemPackage(),
        new ImageLoaderPackage(),
        new ImagePickerPackage(),
        new KeepAwakePackage(),
        new PermissionsPackage(),
        new SensorsPackage()
    );
  }
}
