/* Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin), which no registry here
 * serves. It is a sign-in service that needs the carrier network; here it answers that one-click
 * login is not available, so every request takes the listener's error path and the app falls back
 * to its own login form. */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.util.Log;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static final String TAG = "QuickLogin";
    private static final String UNAVAILABLE = "one-click login is not available";

    private static QuickLogin instance;

    private boolean debugMode;

    private QuickLogin() {
    }

    /**
     * One shared instance; the business id is not used since no request is ever made.
     */
    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void setPrivacyState(boolean isChecked) {
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * The authorisation page is never shown, so the config is not used.
     */
    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    /**
     * No carrier service answers, so no number is prefetched.
     */
    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (debugMode) {
            Log.d(TAG, "prefetchMobileNumber: " + UNAVAILABLE);
        }
        listener.onGetMobileNumberError("", UNAVAILABLE);
    }

    /**
     * No carrier service answers, so no token is issued.
     */
    public void onePass(QuickLoginTokenListener listener) {
        if (debugMode) {
            Log.d(TAG, "onePass: " + UNAVAILABLE);
        }
        listener.onGetTokenError("", UNAVAILABLE);
    }

    /**
     * Closes the authorisation page; none is ever open.
     */
    public void quitActivity() {
    }
}
