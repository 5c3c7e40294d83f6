/* Stand-in for React Native's generated com.facebook.react.PackageList: the React Native Gradle plugin writes it
 * from the autolinked npm packages, and no such build runs here (React Native's engine also needs Android-only
 * native libraries). It lists React Native's own core package; the app adds its other packages itself. */
package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

public class PackageList {

    /** The host is what the generated list hands to packages that need settings; MainReactPackage needs none. */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /** A new modifiable list on every call. */
    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new MainReactPackage()
        ));
    }
}
