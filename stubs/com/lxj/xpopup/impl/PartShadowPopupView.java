/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup attached to a view
 * (XPopup.Builder.atView). It covers only the part of the screen on one side of that view - below it
 * with PopupPosition.Bottom, otherwise on the side with more room - dims that part, and shows its
 * content full width against the view's edge; the rest of the screen stays usable. Without an atView
 * it behaves like a bottom popup. Written from the project's callers. */
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public abstract class PartShadowPopupView extends BasePopupView {

    /** Whether the current show opens below the atView. */
    private boolean showBelow;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupType getDefaultPopupType() {
        return PopupType.Bottom;
    }

    @Override
    protected FrameLayout.LayoutParams getHostLayoutParams(Activity activity) {
        FrameLayout.LayoutParams params = super.getHostLayoutParams(activity);
        View atView = popupInfo.atView;
        if (atView == null) {
            showBelow = false;
            return params;
        }
        // Both hosts (the decor view and the full-screen dialog) start where the activity's decor does.
        View decor = activity.getWindow().getDecorView();
        int[] hostLocation = new int[2];
        decor.getLocationOnScreen(hostLocation);
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        int top = location[1] - hostLocation[1];
        int bottom = top + atView.getHeight();
        int hostHeight = decor.getHeight();
        showBelow = popupInfo.popupPosition == PopupPosition.Bottom || top < hostHeight - bottom;
        if (showBelow) {
            params.topMargin = bottom;
        } else {
            params.height = top;
        }
        return params;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams contentParams) {
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentParams.gravity = showBelow ? Gravity.TOP : Gravity.BOTTOM;
    }
}
