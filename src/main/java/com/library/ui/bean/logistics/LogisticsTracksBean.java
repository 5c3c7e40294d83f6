package com.library.ui.bean.logistics;

import java.io.Serializable;

/**
 * One logistics track entry; Serializable because ShippingOrdersBean is passed in a Bundle.
 */
public class LogisticsTracksBean implements Serializable {
    /**
     * Time stamp text, formatted by DateTimeUtils.formatTimeStamp.
     */
    private String trackTime;
    /**
     * Track description.
     */
    private String context;

    public String getTrackTime() {
        return trackTime;
    }

    public String getContext() {
        return context;
    }
}
