package com.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Pay-password field: six boxes in a row, each typed character shown as a dot in its box. The
 * text itself is limited to six letters or digits, as the pay-password screen sets them, and never
 * drawn.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#DCDEE0"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Draws the boxes and dots only; the plain text is not drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - half * 2;
        float height = getHeight() - half * 2;
        float boxWidth = width / PASSWORD_LENGTH;
        float radius = 4 * getResources().getDisplayMetrics().density;
        mRect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, half + height, mBorderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        float dotRadius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < count && i < PASSWORD_LENGTH; i++) {
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, half + height / 2, dotRadius, mDotPaint);
        }
    }

    /**
     * Receives the six characters once they are all typed.
     */
    public interface PasswordFullListener {
        void passwordFull(String password);
    }
}
