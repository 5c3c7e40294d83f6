/*
 * Loads JS bundle files from assets into the current React context's catalyst instance, at most
 * once per relative path, tracking loaded paths in a shared set. markAsLoaded records a path
 * without loading it, so later loads of that path are skipped.
 */
package xy.rn.core

import android.annotation.SuppressLint

import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.ReactContext

import xy.rn.utils.LogUtils

object XYJSBundleLoader {

  private val sLoadedScript = HashSet<String>()

  @SuppressLint("CheckResult")
  fun loadScriptFromAssets(relativePath: String, isSync: Boolean) {
    if (hasScriptLoaded(relativePath)) {
      LogUtils.d("$relativePath has been loaded, ignore repetitive load")
      return
    }

    val reactContext: ReactContext? = RNSingleManager.currentReactContext
    if (reactContext == null) {
      LogUtils.e("Can not get react context, it's null")
      return
    }
    val catalystInstance: CatalystInstance = reactContext.catalystInstance
    catalystInstance.loadScriptFromAssets(reactContext.assets, "assets://$relativePath", isSync)
    // The path is recorded only after the load call, so an early return on a null context leaves
    // it open to a retry.
    sLoadedScript.add(relativePath)
  }

  fun hasScriptLoaded(relativePath: String): Boolean {
    return sLoadedScript.contains(relativePath)
  }

  fun markAsLoaded(relativePath: String) {
    if (hasScriptLoaded(relativePath)) {
      return
    }

    sLoadedScript.add(relativePath)
  }
}
