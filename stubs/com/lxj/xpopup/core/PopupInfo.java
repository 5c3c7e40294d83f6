/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the options an XPopup.Builder
 * collects and hands to the popup it builds. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    /** Drop the inflated content on dismiss, so a later show() builds it (and runs onCreate) again. */
    public boolean isDestroyOnDismiss = false;
    /** true: the popup is added to the activity's decor view; false: it is shown in its own dialog window. */
    public boolean isViewMode = false;
    /** Recorded only: the stand-in's bottom popups cannot be dragged (every caller turns dragging off). */
    public boolean enableDrag = false;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    /** Open the soft keyboard on the first EditText when shown. */
    public boolean autoOpenSoftInput = false;
    /** Give the first EditText the focus when shown. */
    public boolean autoFocusEditText = false;
    /** null: the popup's own kind. */
    public PopupType popupType;
    public PopupPosition popupPosition;
    /** The view an attached popup (PartShadowPopupView) opens against. */
    public View atView;
}
