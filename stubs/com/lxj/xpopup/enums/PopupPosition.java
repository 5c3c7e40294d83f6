/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: where an attached
 * (PartShadowPopupView) popup opens relative to its atView. Without a position it opens on the side
 * of the atView that has more room. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /** Below the atView. */
    Bottom
}
