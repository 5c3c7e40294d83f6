package com.library.common.interfac;

import android.view.View;

/**
 * Item chosen in an IOSDialog; type names the item (e.g. "IOS_DIALOG_TYPE_FROM_CAMERA").
 */
public interface OnIosDialogListener {

    void onIosDialogItemSelector(View view, String type);
}
