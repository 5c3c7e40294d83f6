/* Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin): holder of the listener
 * for custom views on the authorisation page. */
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
