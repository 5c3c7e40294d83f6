/*
 * Holds a badge text that only the nested Builder sets; there is no setter, so a badge is changed
 * by building a new one.
 */
package com.library.common.bottomnavigation.notification;

import android.text.TextUtils;

/**
 * Badge content for one tab of AHBottomNavigation. Empty text hides the badge.
 */
public class AHNotification {

    private String text;

    public String getText() {
        return text;
    }

    public boolean isEmpty() {
        // True for both null and "".
        return TextUtils.isEmpty(text);
    }

    public static class Builder {
        private String text;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public AHNotification build() {
            AHNotification notification = new AHNotification();
            notification.text = text;
            return notification;
        }
    }
}
