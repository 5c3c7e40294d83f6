/* Stand-in for the Umeng vivo push channel (org.android.agoo.vivo), which no registry here serves.
 * The vendor push service is absent, so registering only logs that it is not available. */
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    public static void register(Context context) {
        Log.i("VivoRegister", "vivo push channel is not available");
    }
}
