/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: hears each
 * change of the date on a TimePickerView's wheels. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
