/* Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei), which no registry here
 * serves. The vendor push service is absent, so registering only logs that it is not available. */
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel is not available");
    }
}
