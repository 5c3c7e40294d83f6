/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: the options a
 * TimePickerBuilder collects for its TimePickerView. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Shown after the values of year, month, day, hour, minute, second. */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    /** null: from 1900 / up to 2100. */
    public Calendar startDate;
    public Calendar endDate;
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    /** sp */
    public int textSizeTitle = 18;
    /** sp */
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient = false;
    /** Shown in a dialog window, rather than over the bottom of the activity. */
    public boolean isDialog = false;
}
