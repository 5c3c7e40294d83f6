package com.library.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input rule for money fields: digits with at most one dot and at most decimalLength digits after
 * it (2 unless set). The integer part must be present and has no leading zero, so "0.5" and "12.3"
 * are accepted while ".5", "05" and "1.234" are refused.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private Pattern pattern = buildPattern();

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
        pattern = buildPattern();
    }

    private Pattern buildPattern() {
        if (decimalLength <= 0) {
            return Pattern.compile("^(0|[1-9]\\d*)$");
        }
        return Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0," + decimalLength + "})?$");
    }

    /**
     * Checks the text the edit would produce. A refused edit leaves the field as it was: inserted
     * text is dropped and deleted text is kept.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.length() == 0 || pattern.matcher(result).matches()) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
