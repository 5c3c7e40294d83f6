package com.library.common.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One tab of AHBottomNavigation: a title and an icon drawable resource. The icon may be a
 * selector; the tab view is marked selected when the tab is the current one.
 */
public class AHBottomNavigationItem {

    private String title;
    private int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
