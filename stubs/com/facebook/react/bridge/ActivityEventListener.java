/* Stand-in for React Native (com.facebook.react.bridge.ActivityEventListener): React Native's engine needs
 * Android-only native libraries, so this plain stand-in passes the host activity's events to modules. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
