/*
 * Draws each letter centred in an equal band and maps a touch y back to a band index. ACTION_DOWN
 * reports that a touch began and picks a letter, and MOVE keeps picking. UP or CANCEL clears the
 * highlight and reports the end. touchLetter, shared by DOWN and MOVE, redraws only when the
 * letter changes.
 */
package com.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter bar. The letters share the view height evenly; touching or sliding over one
 * highlights it and reports it, with its index and the touch y, to the listener.
 */
public class IndexBarView extends View {

    private String[] mLetters = new String[0];
    /**
     * -1 means nothing is highlighted, so the first touch always reports.
     */
    private int mTouchedIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor = Color.parseColor("#666666");
    private int mTouchedColor = Color.parseColor("#656EFE");
    private OnIndexBarTouchListener mListener;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setLetters(String[] letters) {
        // Null becomes an empty array, so drawing and touch handling rely on length alone. With no
        // letters the view draws nothing and leaves touches to View. The highlight resets because
        // the old index may not exist in the new array.
        mLetters = letters == null ? new String[0] : letters;
        mTouchedIndex = -1;
        invalidate();
    }

    public void setOnIndexBarTouchListener(OnIndexBarTouchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / mLetters.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves from the band's centre to a baseline that centres the glyphs. Ascent is negative,
        // so ascent -11 and descent 3 give 4.
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mLetters.length; i++) {
            mPaint.setColor(i == mTouchedIndex ? mTouchedColor : mNormalColor);
            canvas.drawText(mLetters[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.length == 0) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onLetterTouching(true);
                }
                touchLetter(y);
                // Returning true on DOWN claims the gesture, so MOVE and UP arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                touchLetter(y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchedIndex = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onLetterTouching(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Reports the letter under y only when it differs from the last one reported.
     */
    private void touchLetter(float y) {
        // y as a fraction of the height, times the count, then clamped, since a finger slid past
        // either end gives y below 0 or above the height. For example, height 260 with 26 letters
        // and y 55 gives 5.5, which truncates to index 5.
        int index = (int) (y / getHeight() * mLetters.length);
        index = Math.max(0, Math.min(mLetters.length - 1, index));
        if (index != mTouchedIndex) {
            mTouchedIndex = index;
            invalidate();
            if (mListener != null) {
                mListener.onLetterChanged(mLetters[index], index, y);
            }
        }
    }

    public interface OnIndexBarTouchListener {
        void onLetterTouching(boolean touching);

        void onLetterChanged(String letter, int index, float y);
    }
}
