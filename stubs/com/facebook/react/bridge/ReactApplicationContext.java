/* Stand-in for React Native (com.facebook.react.bridge.ReactApplicationContext): React Native's engine needs
 * Android-only native libraries; this plain stand-in is the application-wide ReactContext modules are built
 * with. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
