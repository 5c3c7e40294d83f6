package xy.rn.core

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import xy.rn.core.models.BundleInfo
import xy.rn.utils.Helper

/**
 * Activity that runs one RN page. The page URI travels as the intent action, e.g.
 * "bbmall://union.com/rn/bbmall/pages/search/index?mainEntry=1": the module name ("bbmall")
 * is the component, and the launch options carry path, params and moduleName (Helper).
 * Everything else is forwarded to XYReactActivityDelegate.
 */
open class XYReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    private val mDelegate: XYReactActivityDelegate = XYReactActivityDelegate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchOptions = Helper.bundleFormatFromUri(Uri.parse(intent.action))
        val moduleName = launchOptions.getString("moduleName")

        // As in XYReactFragment: the module's bundle picks the host before the delegate takes it,
        // and is loaded here only when the React context already exists.
        val bundleInfo: BundleInfo? = RNSingleManager.getLoadConfig().getBundleByModuleName(moduleName!!)
        if (bundleInfo != null && !TextUtils.isEmpty(bundleInfo.bundleId)) {
            RNSingleManager.setCurrHost(bundleInfo.bundleId!!)
        }
        if (bundleInfo != null && RNSingleManager.isReactContextInitialized()) {
            XYJSBundleLoader.loadScriptFromAssets(bundleInfo.relativePath, true)
        }

        mDelegate.setMainComponentName(moduleName)
        mDelegate.setLaunchOptions(launchOptions)
        mDelegate.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        mDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDelegate.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mDelegate.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event)
    }

    /**
     * React takes the back press first; when it does not, the activity handles it as usual.
     */
    override fun onBackPressed() {
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mDelegate.onWindowFocusChanged(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDelegate.onConfigurationChanged(newConfig)
    }

    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener) {
        mDelegate.requestPermissions(permissions, requestCode, listener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
