/* Stand-in for SoLoader (com.facebook.soloader), React Native's loader of its native libraries. Those libraries
 * are Android-only and cannot load on these machines, and the React Native stand-in needs none, so init has
 * nothing to unpack or load. */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
