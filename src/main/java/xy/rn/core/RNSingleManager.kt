/*
 * Owns the React Native setup shared across the app. init loads native libraries, reads the load
 * config from assets and builds two XYReactNativeHost instances from the same package list. One of
 * the two is the current host, switched by setCurrHost. The instance manager and context accessors
 * read through that current host. init must run before any other member, because the hosts,
 * application, config and versionName are lateinit.
 */
package xy.rn.core

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.facebook.common.logging.FLog
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.soloader.SoLoader

import xy.rn.core.models.LoadConfig
import xy.rn.utils.LogUtils
import xy.rn.utils.ScriptLoadUtil

/**
 * @description: rn 单例类
 */
object RNSingleManager {

  /**
   * 所有的Packages
   */
  var mPackages: kotlin.collections.ArrayList<ReactPackage>? = null
  lateinit var application: Application

  lateinit var mReactNativeHostFirst: XYReactNativeHost
  lateinit var mReactNativeHostSecond: XYReactNativeHost

  /**
   * 当前展示的bundle对应的Host
   */
  lateinit var mReactNativeHost: XYReactNativeHost
  private lateinit var mLoadConfig: LoadConfig
  fun getReactNativeHost(): XYReactNativeHost {
    return mReactNativeHost
  }

  /**
   * Order matters here: application must be set before SoLoader and the hosts use it, and the
   * first host starts as current.
   */
  fun init(rnInitConfig: RNInitConfig) {
    FLog.setMinimumLoggingLevel(0)

    application = rnInitConfig.getApplication()
    mPackages = rnInitConfig.getReactPackages()
    SoLoader.init(application, false)
    mLoadConfig = LoadConfig.readFileFormAssets()
    mReactNativeHostFirst = XYReactNativeHost(application, mPackages, false)
    mReactNativeHostSecond = XYReactNativeHost(application, mPackages, true)
    mReactNativeHost = mReactNativeHostFirst
    getVersionName_2()
    LogUtils.d("RNSingleManager inited")
  }

  fun isReactContextInitialized(): Boolean {
    // True only once context creation has started and the current host already has a catalyst
    // instance.
    return (getReactInstanceManager().hasStartedCreatingInitialContext()
        && ScriptLoadUtil.getCatalystInstance(mReactNativeHost!!) != null)
  }

  /**
   * 异步创建ReactContext
   */
  fun createReactContext(reactInstanceEventListener: ReactInstanceManager.ReactInstanceEventListener) {
    LogUtils.d("RNSingleManager -> createReactContext()")
    // The listener is registered before creation starts, so it is in place before the background
    // work can finish.
    getReactInstanceManager().addReactInstanceEventListener(reactInstanceEventListener)
    getReactInstanceManager().createReactContextInBackground()
  }

  fun getReactInstanceManager(): ReactInstanceManager {
    return mReactNativeHost!!.reactInstanceManager
  }

  fun getLoadConfig(): LoadConfig {
    return mLoadConfig
  }

  val currentReactContext: ReactContext?
    get() {
      // A null context is only logged; callers such as XYJSBundleLoader must handle the null
      // themselves.
      if (mReactNativeHost!!.reactInstanceManager!!
          .currentReactContext == null
      ) {
        LogUtils.e("currentReactContext is null")
      }
      return mReactNativeHost!!.reactInstanceManager.currentReactContext
    }

  fun setCurrHost(baseBundleName: String) {
    // Only the exact string "22" selects the first host; any other name selects the second.
    mReactNativeHost = if ("22" == baseBundleName) mReactNativeHostFirst else mReactNativeHostSecond
  }

  lateinit var versionName :String

  fun getVersionName_2() {
    val packageManager: PackageManager = application!!.packageManager
    try {
      val packageInfo: PackageInfo = packageManager.getPackageInfo(application.packageName, 0) //获取app的所有相关信息
      // A missing version name or a failed lookup leaves an empty string, so versionName is set
      // after init.
      versionName = packageInfo.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      versionName = ""
    }
  }
}
