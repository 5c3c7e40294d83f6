/* Stand-in for React Native (com.facebook.react.ReactInstanceManager): React Native's JS engine and renderer need
 * Android-only native libraries, so a plain stand-in is used. Creating the React context really builds it:
 * every package is asked for its native modules with a ReactApplicationContext, the bundle loader is handed the
 * bridge (which checks and records the bundle but runs no JS), and listeners hear of the new context. This
 * happens on the calling thread, not in the background. Host lifecycle, activity results, intents and back
 * presses are passed on; with no JS to take a back press, it goes to the activity's default handler. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactInstanceManager {

    private static final String TAG = "ReactNative";

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final JSBundleLoader mBundleLoader;
    private final CopyOnWriteArraySet<ReactInstanceEventListener> mReactInstanceEventListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArrayList<ReactRootView> mAttachedRootViews = new CopyOnWriteArrayList<>();

    private volatile LifecycleState mLifecycleState;
    private volatile boolean mHasStartedCreatingInitialContext;
    private volatile ReactContext mCurrentReactContext;
    private volatile String mSourceUrl;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonHandler;

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    ReactInstanceManager(Application application, List<ReactPackage> packages, JSBundleLoader bundleLoader,
                         LifecycleState initialLifecycleState) {
        mApplication = application;
        mPackages = new ArrayList<>(packages);
        mBundleLoader = bundleLoader;
        mLifecycleState = initialLifecycleState;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.add(listener);
    }

    /** Builds the one React context; later calls do nothing. */
    public void createReactContextInBackground() {
        synchronized (this) {
            if (mHasStartedCreatingInitialContext) {
                return;
            }
            mHasStartedCreatingInitialContext = true;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        CatalystInstanceImpl catalystInstance = new CatalystInstanceImpl(modules);
        reactContext.initializeWithInstance(catalystInstance);
        mSourceUrl = mBundleLoader.loadScript(catalystInstance);
        FLog.i(TAG, "React context created with " + modules.size() + " native modules, bundle " + mSourceUrl
                + " (the stand-in runs no JS)");

        Activity activity;
        synchronized (this) {
            mCurrentReactContext = reactContext;
            activity = mLifecycleState == LifecycleState.RESUMED ? mCurrentActivity : null;
        }
        if (activity != null) {
            reactContext.onHostResume(activity);
        }
        for (ReactInstanceEventListener listener : mReactInstanceEventListeners) {
            listener.onReactContextInitialized(reactContext);
        }
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /** What the bundle loader returned for the context's bundle, or null before the context exists. */
    public String getSourceUrl() {
        return mSourceUrl;
    }

    /** Root views whose application runs on this instance. */
    public List<ReactRootView> getAttachedRootViews() {
        return new ArrayList<>(mAttachedRootViews);
    }

    void attachRootView(ReactRootView rootView) {
        mAttachedRootViews.addIfAbsent(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonHandler) {
        ReactContext reactContext;
        synchronized (this) {
            mCurrentActivity = activity;
            mDefaultBackButtonHandler = defaultBackButtonHandler;
            mLifecycleState = LifecycleState.RESUMED;
            reactContext = mCurrentReactContext;
        }
        if (reactContext != null) {
            reactContext.onHostResume(activity);
        }
    }

    /** Only the activity that was last resumed moves the state back. */
    public synchronized void onHostPause(Activity activity) {
        if (activity == mCurrentActivity) {
            mLifecycleState = LifecycleState.BEFORE_RESUME;
        }
    }

    public void onHostDestroy(Activity activity) {
        ReactContext reactContext;
        synchronized (this) {
            if (activity != mCurrentActivity) {
                return;
            }
            mCurrentActivity = null;
            mDefaultBackButtonHandler = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
            reactContext = mCurrentReactContext;
        }
        if (reactContext != null) {
            reactContext.onHostDestroy();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactContext reactContext = mCurrentReactContext;
        if (reactContext != null) {
            reactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        ReactContext reactContext = mCurrentReactContext;
        Activity activity;
        synchronized (this) {
            activity = mCurrentActivity;
        }
        if (reactContext != null && activity != null) {
            reactContext.onNewIntent(activity, intent);
        }
    }

    /** JS would get the back press first; none runs here, so the activity's default handling takes it. */
    public void onBackPressed() {
        DefaultHardwareBackBtnHandler handler;
        synchronized (this) {
            handler = mDefaultBackButtonHandler;
        }
        if (handler != null) {
            handler.invokeDefaultOnBackPressed();
        }
    }

    /** Focus changes are only reported to JS, which does not run here. */
    public void onWindowFocusChange(boolean hasFocus) {
    }

    /** Configuration changes (appearance) are only reported to JS, which does not run here. */
    public void onConfigurationChanged(Context updatedContext, Configuration newConfig) {
    }

    /** The developer menu needs the JS engine and a dev server; there is none, so nothing is shown. */
    public void showDevOptionsDialog() {
    }
}
