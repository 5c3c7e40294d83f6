package com.library.common.interfac;

import android.view.View;

/**
 * Result of a popup: the popup's view, what it returns, and which action produced it.
 */
public interface OnPopupWindowListener {

    void onPopupWindowResult(View view, Object data, String type);
}
