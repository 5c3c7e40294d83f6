/* Stand-in for React Native (com.facebook.react.devsupport.DevSettingsActivity): the developer settings screen
 * (dev server host, JS debugging). React Native's JS engine needs Android-only native libraries and no dev
 * server exists here, so the screen only says that these settings are unavailable. */
package com.facebook.react.devsupport;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DevSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("React Native developer settings are not available: no JS engine or dev server runs here.");
        setContentView(text);
    }
}
