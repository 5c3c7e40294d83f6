/* Stand-in for the Umeng OPPO push channel (org.android.agoo.oppo), which no registry here serves.
 * The vendor push service is absent, so registering only logs that it is not available. */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "OPPO push channel is not available");
    }
}
