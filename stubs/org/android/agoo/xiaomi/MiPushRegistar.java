/* Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi), which no registry here
 * serves. The vendor push service is absent, so registering only logs that it is not available. */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "Xiaomi push channel is not available");
    }
}
