package xy.rn.utils

import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.CatalystInstance

object ScriptLoadUtil {

    /**
     * The bridge of the host's current React context; null while no context has been created.
     */
    fun getCatalystInstance(host: ReactNativeHost): CatalystInstance? {
        val reactContext = host.reactInstanceManager.currentReactContext ?: return null
        return reactContext.catalystInstance
    }
}
