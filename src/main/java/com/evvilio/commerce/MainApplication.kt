/*
 * Application class that hands React Native its host from RNSingleManager and, in onCreate,
 * initializes RNSingleManager with a config supplying five React packages and this application
 * instance.
 */
package com.evvilio.commerce

import android.app.Application
import com.RNFetchBlob.RNFetchBlobPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.library.ui.rn.rnpackage.XYAppPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.zyu.ReactNativeWheelPickerPackage
import fr.greweb.reactnativeviewshot.RNViewShotPackage
import xy.rn.core.RNInitConfig
import xy.rn.core.RNSingleManager

class MainApplication: AppLoader(), ReactApplication {

    /**
     * Delegates to RNSingleManager instead of building a host here, so the host returned is
     * whatever that manager holds.
     */
    override fun getReactNativeHost(): ReactNativeHost {
        return RNSingleManager.getReactNativeHost()
    }

    override fun onCreate() {
        // AppLoader's own startup runs before the React Native configuration.
        super.onCreate()
        RNSingleManager.init(object : RNInitConfig() {
            // Builds a new ArrayList on every call.
            override fun getReactPackages(): ArrayList<ReactPackage> {
                return ArrayList(
                    listOf(
                        RNFetchBlobPackage(),
                        ReactNativeWheelPickerPackage(),
                        RNViewShotPackage(),
                        ReanimatedPackage(),
                        XYAppPackage()
                    )
                )
            }

            override fun getApplication(): Application {
                // The qualified this is needed because a plain this would refer to the anonymous
                // RNInitConfig object.
                return this@MainApplication
            }

        })
    }
}
