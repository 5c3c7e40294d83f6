/*
 * Forwards an Activity's lifecycle, key, intent and permission callbacks to a ReactDelegate bound
 * to RNSingleManager's current host. Callers set launch options, and optionally a main component
 * name, before onCreate. onCreate then builds the delegate and, when a name is set, loads that
 * component as the content view. Permission results are stored as a callback and run on the next
 * onResume, after the host has resumed.
 */
package xy.rn.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent

import com.facebook.infer.annotation.Assertions
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.core.PermissionListener

open class XYReactActivityDelegate(private val mActivity: Activity) {
  private var mMainComponentName: String? = null
  private var mReactDelegate: ReactDelegate? = null
  private var mPermissionListener: PermissionListener? = null
  private var mPermissionsCallback: Callback? = null

  /**
   * Declared lateinit, so setLaunchOptions must be called before onCreate reads it.
   */
  private lateinit var mBundle: Bundle

  /**
   * @return the launch options set via setLaunchOptions.
   */
  protected fun getLaunchOptions(): Bundle? {
    return mBundle
  }

  /**
   * Set launch Options
   *
   * @param bundle
   */
  fun setLaunchOptions(bundle: Bundle) {
    mBundle = bundle
  }

  /**
   * Set Main Component Name
   *
   * @param componentName
   */
  fun setMainComponentName(componentName: String?) {
    mMainComponentName = componentName
  }

  protected fun createRootView(): ReactRootView {
    return ReactRootView(getContext())
  }

  fun getReactNativeHost(): ReactNativeHost {
    return RNSingleManager.getReactNativeHost()
  }

  fun getReactInstanceManager(): ReactInstanceManager {
    return mReactDelegate!!.reactInstanceManager
  }

  fun onCreate(savedInstanceState: Bundle?) {
    // The anonymous subclass routes root view creation to this class's createRootView, so
    // subclasses can override it.
    mReactDelegate = object : ReactDelegate(plainActivity, getReactNativeHost(), mMainComponentName, getLaunchOptions()) {
      override fun createRootView(): ReactRootView {
        return this@XYReactActivityDelegate.createRootView()
      }
    }
    if (mMainComponentName != null) {
      loadApp(mMainComponentName!!)
    }
  }

  /**
   * Load Application, you have to implement loadApp func if mainComponentName does not equal null
   *
   * @param appKey
   */
  fun loadApp(appKey: String?) {
    if (mReactDelegate != null) {
      mReactDelegate!!.loadApp(appKey)
    }
    // Replaces the activity's content with the delegate's root view once loadApp has started the
    // app.
    plainActivity.setContentView(mReactDelegate?.reactRootView)
  }

  fun onPause() {
    try {
      if (mReactDelegate != null) {
        mReactDelegate!!.onHostPause()
      }
    } catch (e: Exception) {

    }
  }

  fun onResume() {
    if (mReactDelegate != null) {
      mReactDelegate!!.onHostResume()
    }
    if (mPermissionsCallback != null) {
      // Cleared after one run, so a later resume does not deliver the same result again.
      mPermissionsCallback!!.invoke()
      mPermissionsCallback = null
    }
  }

  fun onDestroy() {
    if (mReactDelegate != null) {
      mReactDelegate!!.onHostDestroy()
    }
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (mReactDelegate != null) {
      mReactDelegate!!.onActivityResult(requestCode, resultCode, data, true)
    }
  }

  fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Works only with developer support on and an existing instance: tracking the fast-forward key
    // down lets the system deliver onKeyLongPress, which opens the dev options dialog.
    return if (getReactNativeHost().hasInstance() && getReactNativeHost().useDeveloperSupport && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
      event.startTracking()
      true
    } else false
  }

  fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
    return if (getReactNativeHost().hasInstance() && getReactNativeHost().useDeveloperSupport && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
      getReactNativeHost().reactInstanceManager.showDevOptionsDialog()
      true
    } else false
  }

  fun onBackPressed(): Boolean {
    try {
      return mReactDelegate!!.onBackPressed()
    } catch (e: Exception) {

    }
    return true
  }

  fun onNewIntent(intent: Intent?): Boolean {
    // Returns true only when an instance existed to receive the intent.
    return if (getReactNativeHost().hasInstance()) {
      getReactNativeHost().reactInstanceManager.onNewIntent(intent)
      true
    } else false
  }

  fun onWindowFocusChanged(hasFocus: Boolean) {
    if (getReactNativeHost().hasInstance()) {
      getReactNativeHost().reactInstanceManager.onWindowFocusChange(hasFocus)
    }
  }

  fun onConfigurationChanged(newConfig: Configuration?) {
    if (getReactNativeHost().hasInstance()) {
      // Uses the delegate's instance manager, so onCreate must have run first.
      getReactInstanceManager().onConfigurationChanged(getContext(), newConfig)
    }
  }

  fun requestPermissions(permissions: Array<String>?, requestCode: Int, listener: PermissionListener?) {
    // The listener is kept until its result handler returns true.
    mPermissionListener = listener
    plainActivity.requestPermissions(permissions!!, requestCode)
  }

  fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray?
  ) {
    // Deferred to onResume; the listener is dropped only when it reports the request as handled.
    mPermissionsCallback = Callback { _ ->
      if (mPermissionListener != null) {
        if (mPermissionListener!!.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
          mPermissionListener = null
        }
      }
    }
  }

  protected fun getContext(): Context? {
    // Every context and plainActivity lookup goes through this cast of the wrapped activity.
    return Assertions.assertNotNull(mActivity) as Context
  }

  protected val plainActivity: Activity
    protected get() = getContext() as Activity
}
