/* Stand-in for the Sobot chat SDK's web view (com.sobot.chat.widget), which the goods-details layout
 * uses to show the description HTML: a plain android.webkit.WebView. */
package com.sobot.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SobotWebview extends WebView {

    public SobotWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
