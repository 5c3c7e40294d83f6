/* Stand-in for React Native (com.facebook.react.ReactNativeHost): React Native's JS engine and renderer need
 * Android-only native libraries, so a plain stand-in is used. The host lazily makes one ReactInstanceManager
 * through createReactInstanceManager, which subclasses build from getPackages, the bundle settings and a
 * bundle loader. */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;
import com.facebook.react.uimanager.UIImplementationProvider;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = createReactInstanceManager();
        }
        return mReactInstanceManager;
    }

    /** True once getReactInstanceManager has made the instance manager. */
    public synchronized boolean hasInstance() {
        return mReactInstanceManager != null;
    }

    protected abstract ReactInstanceManager createReactInstanceManager();

    protected final Application getApplication() {
        return mApplication;
    }

    /** No red box: developer support has no JS engine to report from. */
    protected RedBoxHandler getRedBoxHandler() {
        return null;
    }

    /** Null: the stand-in has no JS engine to make. */
    protected JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
        return null;
    }

    /** Null: the stand-in has no renderer. */
    protected UIImplementationProvider getUIImplementationProvider() {
        return null;
    }

    protected JSIModulePackage getJSIModulePackage() {
        return null;
    }

    protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
        return null;
    }

    /** Module path asked of a dev server; only used in developer mode. */
    protected abstract String getJSMainModuleName();

    /** Path of the bundle to run, or null. */
    protected abstract String getJSBundleFile();

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}
