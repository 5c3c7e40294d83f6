/*
 * Lets the host app supply its Application and optional extra React packages.
 */
package xy.rn.core

import android.app.Application

import com.facebook.react.ReactPackage

abstract class RNInitConfig {
  abstract fun getApplication(): Application
  open fun getReactPackages(): ArrayList<ReactPackage>? {
    return null
  }
}
