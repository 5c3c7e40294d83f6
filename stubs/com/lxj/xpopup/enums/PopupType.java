/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the popup kinds the code passes
 * to XPopup.Builder.popupType. In the stand-in the kind picks the enter animation (Center fades and
 * scales in, Bottom slides up); where the content sits is decided by the popup's class. */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center,
    Bottom
}
