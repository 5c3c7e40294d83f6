/*
 * Registers the request and router bridge modules with React Native as one package, adding no
 * native views.
 */
package xy.rn.packages

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import xy.rn.bridges.XYRNRequest
import xy.rn.bridges.XYRNRouter

open class XYRNCommonPackage : ReactPackage {
    /**
     * A fresh module list is built for each React context passed in.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules = arrayListOf<NativeModule>()
        modules.add(XYRNRequest(reactContext))
        modules.add(XYRNRouter(reactContext))
        return modules
    }

    /**
     * Empty list: this package supplies no view managers.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return emptyList()
    }
}
