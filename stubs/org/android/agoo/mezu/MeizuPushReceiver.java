/* Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu), which no registry here serves:
 * the receiver of Meizu push broadcasts. The vendor push service is absent, so whatever arrives is
 * only logged. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MeizuPushReceiver", "Meizu push channel is not available, ignored " + intent.getAction());
    }
}
