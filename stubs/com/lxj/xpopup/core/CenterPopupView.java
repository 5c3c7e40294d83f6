/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup whose content sits in
 * the middle of the screen over a dimmed background. Written from the project's callers. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupType getDefaultPopupType() {
        return PopupType.Center;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams contentParams) {
        contentParams.gravity = Gravity.CENTER;
    }
}
