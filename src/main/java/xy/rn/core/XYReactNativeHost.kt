/*
 * Supplies the React Native host configuration with developer support turned off and the entry
 * module named "index". The isSecond flag picks which base bundle from RNSingleManager's load
 * config is used, and getJSBundleFile checks for it in assets. createReactInstanceManager builds
 * the manager with the composed package list and a custom JSBundleLoader. When the manager runs
 * that loader, it marks the bundle as loaded in XYJSBundleLoader and loads it from the app's
 * assets.
 */
package xy.rn.core

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.common.LifecycleState
import org.unimodules.adapters.react.ModuleRegistryAdapter
import org.unimodules.adapters.react.ReactModuleRegistryProvider
import xy.rn.packages.XYRNCommonPackage
import xy.rn.packages.generated.BasePackageList
import xy.rn.utils.LogUtils

class XYReactNativeHost(application: Application?, private val mReactPackages: ArrayList<ReactPackage>?, private val isSecond: Boolean = false) : ReactNativeHost(application) {

    /**
     * Built once per host and shared by every getPackages call through the adapter.
     */
    private val mModuleRegistryProvider: ReactModuleRegistryProvider = ReactModuleRegistryProvider(BasePackageList().packageList, null)

    override fun getPackages(): List<ReactPackage> {
        // Order of the result: autolinked packages, then the module registry adapter, then
        // caller-supplied packages, then XYRNCommonPackage last.
        val packages: MutableList<ReactPackage> = PackageList(this).packages
        packages.addAll(listOf<ReactPackage>(ModuleRegistryAdapter(mModuleRegistryProvider)))
        mReactPackages?.let { packages.addAll(it) }
        packages.add(XYRNCommonPackage())
        return packages
    }

    override fun getJSMainModuleName(): String {
        return "index"
    }

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    /**
     * Returns a path relative to the assets folder, or null when the selected base bundle is
     * absent.
     */
    override fun getJSBundleFile(): String? {
        val baseBundle = if (!isSecond){
            RNSingleManager.getLoadConfig().baseBundle
        }else {
            RNSingleManager.getLoadConfig().baseBundleFrom23
        }
        return if (baseBundle == null) {
            // 基础包加载失败。
            LogUtils.e("Get base bundle failed !!!")
            null
        } else {
            val baseBundleRelPath = baseBundle.relativePath
            try {
                // Opening and closing the asset only probes that it exists, and a failure is
                // logged while the path is still returned.
                application.resources.assets.open(baseBundleRelPath).close()
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            baseBundleRelPath
        }
    }

    override fun createReactInstanceManager(): ReactInstanceManager {
        LogUtils.d("XYReactNativeHost -> createReactInstanceManager()")
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START)
        val builder = ReactInstanceManager
                .builder()
                .setApplication(application)
                .setJSMainModulePath(jsMainModuleName)
                .setUseDeveloperSupport(useDeveloperSupport)
                .setRedBoxHandler(redBoxHandler)
                .setJavaScriptExecutorFactory(javaScriptExecutorFactory)
                .setUIImplementationProvider(uiImplementationProvider)
                .setJSIModulesPackage(jsiModulePackage)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .setReactPackageTurboModuleManagerDelegateBuilder(reactPackageTurboModuleManagerDelegateBuilder)
        // packages calls getPackages() again, so each manager gets a freshly built list.
        packages.forEach {
            builder.addPackage(it)
        }
        // A custom loader is used in place of a plain bundle file, so the steps in mJSBundleLoader
        // run when the script loads.
        builder.setJSBundleLoader(mJSBundleLoader)
        val reactInstanceManager = builder.build()
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END)
        return reactInstanceManager
    }

    private val mJSBundleLoader: JSBundleLoader = object : JSBundleLoader() {
        override fun loadScript(delegate: JSBundleLoaderDelegate?): String? {
            // Each read of jsBundleFile calls getJSBundleFile() again, and with it the asset
            // probe, and a null result loads nothing.
            jsBundleFile ?: return null

            XYJSBundleLoader.markAsLoaded(jsBundleFile!!)
            val assetsPath = "assets://$jsBundleFile"

            LogUtils.d("XYReactNativeHost:mJSBundleLoader:loadScript() -> assetsPath: $assetsPath")
            // The final true asks the delegate to load the script synchronously from the
            // application's AssetManager.
            delegate?.loadScriptFromAssets(application?.assets, assetsPath, true)
            return assetsPath
        }
    }
}
