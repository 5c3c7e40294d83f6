/* Stand-in for React Native (com.facebook.react.ReactDelegate): runs one component for an activity or fragment
 * on a host's ReactInstanceManager. React Native's JS engine and renderer need Android-only native libraries, so
 * a plain stand-in is used: loadApp starts the component on a ReactRootView, and the host events are passed to
 * the instance manager. */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactDelegate {

    private final Activity mActivity;
    private final ReactNativeHost mReactNativeHost;
    private final String mMainComponentName;
    private final Bundle mLaunchOptions;
    private ReactRootView mReactRootView;

    public ReactDelegate(Activity activity, ReactNativeHost reactNativeHost, String appKey, Bundle launchOptions) {
        mActivity = activity;
        mReactNativeHost = reactNativeHost;
        mMainComponentName = appKey;
        mLaunchOptions = launchOptions;
    }

    public void loadApp() {
        loadApp(mMainComponentName);
    }

    /** A new root view each time; one made before is unmounted. */
    public void loadApp(String appKey) {
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        mReactRootView = createRootView();
        mReactRootView.startReactApplication(getReactInstanceManager(), appKey, mLaunchOptions);
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(mActivity);
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactNativeHost.getReactInstanceManager();
    }

    public void onHostResume() {
        if (mReactNativeHost.hasInstance()) {
            DefaultHardwareBackBtnHandler handler = mActivity instanceof DefaultHardwareBackBtnHandler
                    ? (DefaultHardwareBackBtnHandler) mActivity : null;
            mReactNativeHost.getReactInstanceManager().onHostResume(mActivity, handler);
        }
    }

    public void onHostPause() {
        if (mReactNativeHost.hasInstance()) {
            mReactNativeHost.getReactInstanceManager().onHostPause(mActivity);
        }
    }

    public void onHostDestroy() {
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (mReactNativeHost.hasInstance()) {
            mReactNativeHost.getReactInstanceManager().onHostDestroy(mActivity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        if (mReactNativeHost.hasInstance() && shouldForwardToReactInstance) {
            mReactNativeHost.getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    /** True when the instance manager took the back press. */
    public boolean onBackPressed() {
        if (mReactNativeHost.hasInstance()) {
            mReactNativeHost.getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    /** The dev menu and reload need the JS engine and a dev server; there is none, so the key is not taken. */
    public boolean shouldShowDevMenuOrReload(int keyCode, KeyEvent event) {
        return false;
    }
}
