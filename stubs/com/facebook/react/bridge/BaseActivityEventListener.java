/* Stand-in for React Native (com.facebook.react.bridge.BaseActivityEventListener): React Native's engine needs
 * Android-only native libraries, so this plain stand-in is used. A listener that overrides only what it needs. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public class BaseActivityEventListener implements ActivityEventListener {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
