package com.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load progress bar for web pages: a coloured strip from the left edge whose width
 * follows the progress (0 to 100).
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#656EFE"));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Makes the bar visible and starts it from zero.
     */
    public void show() {
        mProgress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setWebProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * Fills the bar and hides it.
     */
    public void hide() {
        mProgress = 100;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
