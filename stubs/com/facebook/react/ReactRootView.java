/* Stand-in for React Native (com.facebook.react.ReactRootView): the view a JS component renders into. React
 * Native's JS engine and renderer need Android-only native libraries, so nothing is rendered. Starting an
 * application records the component and its initial props, starts the instance's React context if needed, and
 * shows a plain text naming the component and props, so a screenshot tells which RN page would run. */
package com.facebook.react;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        reactInstanceManager.attachRootView(this);
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground();
        }

        removeAllViews();
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#333333"));
        label.setText("React Native page\ncomponent: " + moduleName + describe(initialProperties, "\n"));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static String describe(Bundle bundle, String indent) {
        if (bundle == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            text.append(indent).append(key).append(": ");
            if (value instanceof Bundle) {
                text.append(describe((Bundle) value, indent + "  "));
            } else {
                text.append(value);
            }
        }
        return text.toString();
    }

    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
            mReactInstanceManager = null;
        }
        removeAllViews();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /** The component started here, or null. */
    public String getJSModuleName() {
        return mJSModuleName;
    }

    /** The initial props handed to the component. */
    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
