/*
 * Hosts one React Native component inside a fragment. The Builder collects a component name and
 * launch options, and newInstance stores them as fragment arguments. onCreate reads them back,
 * looks up that module's bundle in RNSingleManager's load config, and builds a ReactDelegate
 * around RNSingleManager's host. onCreateView then loads the app and returns its root view, and
 * later lifecycle, activity-result, back, key and permission calls are forwarded to that delegate,
 * so onCreate must have run before any of them or the `!!` reads throw. Permission requests keep
 * their listener in a field until the result arrives.
 */
package xy.rn.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactNativeHost
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.framework.mvvm.component.SupportFragment
import xy.rn.core.models.BundleInfo

open class XYReactFragment : SupportFragment(), PermissionAwareActivity {

    /**
     * Stays null until onCreate runs; every later forwarding method dereferences it with `!!`.
     */
    private var reactDelegate: ReactDelegate? = null
    /**
     * Holds at most one pending listener, since a new request replaces it.
     */
    private var mPermissionListener: PermissionListener? = null

    companion object {
        protected const val ARG_COMPONENT_NAME = "arg_component_name"
        protected const val ARG_LAUNCH_OPTIONS = "arg_launch_options"


        /**
         * @return A new [XYReactFragment] carrying the component name and launch options as
         * arguments.
         */
        private fun newInstance(componentName: String?, launchOptions: Bundle?): XYReactFragment {
            // Private, so Builder.build is the only way to create a fragment that carries
            // arguments.
            val fragment = XYReactFragment()
            val args = Bundle()
            args.putString(ARG_COMPONENT_NAME, componentName)
            args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions)
            fragment.arguments = args
            return fragment
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var componentName: String? = null
        var launchOptions: Bundle? = null

        val args = arguments
        if (args != null) {
            // Reaching here needs arguments, and either key may still be missing, which leaves its
            // value null.
            componentName = requireArguments().getString(ARG_COMPONENT_NAME)
            launchOptions = requireArguments().getBundle(ARG_LAUNCH_OPTIONS)
        }

        // Throws IllegalStateException when the fragment has no arguments or no component name,
        // before any bundle lookup.
        checkNotNull(componentName) { "Cannot loadApp if component name is null" }

        val bundleInfo: BundleInfo? = RNSingleManager.getLoadConfig().getBundleByModuleName(componentName)
        // A missing bundle entry or a null or empty bundleId leaves the current host unchanged.
        if (bundleInfo != null && !TextUtils.isEmpty(bundleInfo.bundleId)){
            // Runs before ReactDelegate is built with getReactNativeHost() below, so this call
            // happens first.
            RNSingleManager.setCurrHost(bundleInfo.bundleId!!)
        }

        if (bundleInfo != null) {
            val relativePath: String = bundleInfo.relativePath
            // If the React context is not initialized yet, this fragment loads no module script
            // from assets.
            if (RNSingleManager.isReactContextInitialized()){
                XYJSBundleLoader.loadScriptFromAssets(relativePath, true)
            }
        }
        reactDelegate = ReactDelegate(
                activity,
                getReactNativeHost(),
                componentName,
                launchOptions)

    }

    /**
     * Returns a new Bundle whose "path" key holds the given value, which may be null.
     */
    open fun getLaunchOptions(path: String?): Bundle {
        val bundle =
            Bundle()
        bundle.putString("path", path)
        return bundle
    }

    private fun getReactNativeHost(): ReactNativeHost {
        return RNSingleManager.getReactNativeHost()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // loadApp runs each time the view is created, and the delegate's root view becomes this
        // fragment's view.
        reactDelegate!!.loadApp()
        return reactDelegate!!.getReactRootView()
    }

    override fun onResume() {
        super.onResume()
        reactDelegate!!.onHostResume()
    }

    override fun onPause() {
        super.onPause()
        reactDelegate!!.onHostPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        reactDelegate!!.onHostDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The final false is passed through to the delegate unchanged.
        reactDelegate!!.onActivityResult(requestCode, resultCode, data, false)
    }

    /**
     * Fragment has no back callback of its own, so the host activity must call this and gets the
     * delegate's answer.
     */
    fun onBackPressed(): Boolean {
        return reactDelegate!!.onBackPressed()
    }

    /**
     * Also not a Fragment override; it returns whatever the delegate decides for this key event.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return reactDelegate!!.shouldShowDevMenuOrReload(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The listener is cleared only when it returns true, so a listener that returns false
        // still gets later results.
        mPermissionListener?.let { listener ->
            if (listener.onRequestPermissionsResult(
                    requestCode, permissions, grantResults)) mPermissionListener = null
        }
    }

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        // Both permission checks go to the attached activity, and requireActivity throws if the
        // fragment is detached.
        return requireActivity().checkPermission(permission, pid, uid);
    }

    override fun checkSelfPermission(permission: String): Int {
        return requireActivity().checkSelfPermission(permission)
    }

    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        // Stored before the request is sent so that onRequestPermissionsResult can find it.
        mPermissionListener = listener;
        // Resolves to Fragment's two-argument requestPermissions rather than this three-argument
        // override, so it does not recurse.
        requestPermissions(permissions, requestCode)
    }

    /** Builder class for [XYReactFragment]  */
    class Builder
    {

        fun setComponentName(componentName: String?): Builder {
            mComponentName = componentName
            return this
        }

        fun setLaunchOptions(launchOptions: Bundle?): Builder {
            mLaunchOptions = launchOptions
            return this
        }

        fun build(): XYReactFragment {
            return newInstance(mComponentName, mLaunchOptions)
        }

        // Both default to null, so build() without setComponentName yields a fragment whose
        // onCreate throws.
        var mComponentName: String? = null
        var mLaunchOptions: Bundle? = null
    }

}
