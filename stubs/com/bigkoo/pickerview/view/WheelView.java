/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: one wheel of
 * a TimePickerView. It shows the numbers min..max (each followed by its label) in rows, the current one
 * in the middle between two divider lines; dragging it up or down moves the current value row by row. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

class WheelView extends View {

    interface OnValueChangedListener {
        void onValueChanged(WheelView wheel, int value);
    }

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mVisibleCount;
    private final float mItemHeight;
    private final boolean mAlphaGradient;
    private final String mLabel;
    private int mMin;
    private int mMax;
    private int mValue;
    private float mScrollOffset;
    private float mLastY;
    private OnValueChangedListener mListener;

    WheelView(Context context, String label, float textSizeSp, int visibleCount, float lineSpacingMultiplier,
              int dividerColor, boolean alphaGradient) {
        super(context);
        mLabel = label == null ? "" : label;
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(dividerColor);
        mDividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        mVisibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        mItemHeight = mTextPaint.getTextSize() * lineSpacingMultiplier;
        mAlphaGradient = alphaGradient;
    }

    void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    /** Sets the range and the value, moved into the range. */
    void setRange(int min, int max, int value) {
        mMin = min;
        mMax = max;
        mValue = Math.max(min, Math.min(max, value));
        invalidate();
    }

    int getValue() {
        return mValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mItemHeight * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = mVisibleCount / 2;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = -half - 1; i <= half + 1; i++) {
            int value = mValue + i;
            if (value < mMin || value > mMax) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / (mItemHeight * (half + 1));
            if (distance >= 1f) {
                continue;
            }
            boolean current = Math.abs(y - centerY) < mItemHeight / 2;
            // The centre and outer colours are fixed here, whereas the library's wheel lets
            // callers set both; these values match the library's defaults.
            mTextPaint.setColor(current ? 0xFF2A2A2A : 0xFFA8A8A8);
            if (mAlphaGradient) {
                mTextPaint.setAlpha((int) (255 * (1f - distance)));
            }
            String text = (value < 10 ? "0" + value : String.valueOf(value)) + mLabel;
            canvas.drawText(text, centerX, y + baselineShift, mTextPaint);
        }
        float top = centerY - mItemHeight / 2;
        float bottom = centerY + mItemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, mDividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings smaller values to the middle.
                while (mScrollOffset > mItemHeight / 2 && mValue > mMin) {
                    mValue--;
                    mScrollOffset -= mItemHeight;
                }
                while (mScrollOffset < -mItemHeight / 2 && mValue < mMax) {
                    mValue++;
                    mScrollOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps straight to the current row and reports it, with no fling or
                // animated settle as the library's wheel has.
                mScrollOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onValueChanged(this, mValue);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
