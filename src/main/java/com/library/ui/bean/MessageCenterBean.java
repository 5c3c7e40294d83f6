package com.library.ui.bean;

/**
 * Message center summary.
 */
public class MessageCenterBean {
    /**
     * Unread message count as text, e.g. "3".
     */
    private String count;

    public String getCount() {
        return count;
    }
}
