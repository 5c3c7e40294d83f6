package com.library.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * Shows an amount as "¥" + integer part + "." + two decimals. The symbol and the decimals are
 * drawn smaller than the integer part, and each part has its own colour (all three start as the
 * view's text colour). For example 12.5f shows as ¥12.50.
 */
public class MoneyTextView extends AppCompatTextView {

    private static final String SYMBOL = "¥";
    private static final float SMALL_SIZE = 0.7f;

    private int baseColor;
    private int decimalsColor;
    private int symbolColor;
    private float amount;
    private boolean withDecimals = true;

    public MoneyTextView(Context context) {
        super(context);
        init();
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        baseColor = getCurrentTextColor();
        decimalsColor = baseColor;
        symbolColor = baseColor;
        showAmount();
    }

    public void setAmount(float amount) {
        setAmount(amount, true);
    }

    /**
     * withDecimals false shows only the integer part, for example 0.0f as ¥0.
     */
    public void setAmount(float amount, boolean withDecimals) {
        this.amount = amount;
        this.withDecimals = withDecimals;
        showAmount();
    }

    public void setBaseColor(int color) {
        baseColor = color;
        showAmount();
    }

    public void setDecimalsColor(int color) {
        decimalsColor = color;
        showAmount();
    }

    public void setSymbolColor(int color) {
        symbolColor = color;
        showAmount();
    }

    private void showAmount() {
        // Float.toString keeps the short decimal form (12.5f -> "12.5"), so rounding starts from
        // the value as written rather than its binary expansion.
        BigDecimal value = new BigDecimal(Float.toString(amount)).setScale(withDecimals ? 2 : 0, BigDecimal.ROUND_HALF_UP);
        String text = value.toPlainString();
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimals = dot < 0 ? "" : text.substring(dot);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SYMBOL);
        builder.setSpan(new ForegroundColorSpan(symbolColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(SMALL_SIZE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        builder.append(integer);
        builder.setSpan(new ForegroundColorSpan(baseColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (decimals.length() > 0) {
            start = builder.length();
            builder.append(decimals);
            builder.setSpan(new ForegroundColorSpan(decimalsColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(SMALL_SIZE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
