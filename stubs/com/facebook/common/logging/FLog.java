/* Stand-in for FLog (com.facebook.common.logging), the logger React Native uses; it ships with React Native,
 * whose native parts cannot run here. Messages go to android.util.Log when at or above the minimum level. */
package com.facebook.common.logging;

import android.util.Log;

public class FLog {

    private static volatile int sMinimumLoggingLevel = Log.WARN;

    /** Levels are android.util.Log's (VERBOSE = 2 ... ASSERT = 7); 0 lets every message through. */
    public static void setMinimumLoggingLevel(int level) {
        sMinimumLoggingLevel = level;
    }

    public static void i(String tag, String msg) {
        if (sMinimumLoggingLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }
}
