package com.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Corner label for the top-right corner: the view's upper-right half is filled as a triangle and
 * the text (android:text, textColor, textSize) is drawn along it at 45 degrees.
 */
public class SlantedTextView extends AppCompatTextView {

    private final Paint mSlantedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SlantedTextView(Context context) {
        super(context);
        init();
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSlantedPaint.setStyle(Paint.Style.FILL);
        mSlantedPaint.setColor(Color.parseColor("#FF4444"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mSlantedPaint);

        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The text sits on the line through the triangle's middle, parallel to the slanted edge.
        canvas.save();
        canvas.translate(w * 0.75f, h * 0.25f);
        canvas.rotate(45);
        canvas.drawText(text.toString(), 0, -(fm.ascent + fm.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
