/* Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin): result of the one-pass
 * authorisation. */
package com.netease.nis.quicklogin.listener;

import org.json.JSONObject;

public abstract class QuickLoginTokenListener {

    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    /**
     * Extra fields sent with the result; false leaves them unhandled.
     */
    public boolean onExtendMsg(JSONObject extendMsg) {
        return false;
    }
}
