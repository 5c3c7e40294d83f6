/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: receives the
 * date chosen in a TimePickerView when its submit button is tapped, with the view the picker was
 * shown for. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
