/* Stand-in for React Native (com.facebook.react.bridge.ReactContextBaseJavaModule): base of native modules that
 * need the React context. React Native's engine needs Android-only native libraries; in this plain stand-in a
 * module is an ordinary object whose methods tests call as JS would. */
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    /** The activity the React host last resumed, or null. */
    protected final Activity getCurrentActivity() {
        return mReactApplicationContext == null ? null : mReactApplicationContext.getCurrentActivity();
    }
}
