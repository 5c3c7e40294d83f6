/*
 * Keeps a drawn clear icon in the end compound-drawable slot. A text watcher and the focus
 * callback both work out visibility from focus and length. A release near the right edge clears
 * the text, which fires the watcher again and hides the icon.
 */
package com.library.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field with a clear button at its right end. The button shows only while the field has
 * focus and holds text; tapping it empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 16 dp to pixels, so at density 3 the icon is 48 px square. Bounds must be set
        // because compound drawables are drawn with their own bounds.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mDelDrawable = new ClearDrawable();
        mDelDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText("") from a clear tap.
                setDelVisible(hasFocus() && length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setDelVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDelVisible(focused && length() > 0);
    }

    private void setDelVisible(boolean visible) {
        // The slots are 0 start, 1 top, 2 end and 3 bottom. The other three are passed back, so
        // drawables set elsewhere are kept.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mDelDrawable : null, drawables[3]);
    }

    /**
     * An ACTION_UP inside the clear button's area (the right padding strip) empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon shows, so a hidden icon takes no taps.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit zone runs from one icon width plus the drawable padding left of the right
            // padding edge out to the view's right edge. For example, width 600, right padding 30,
            // icon 48 and padding 8 give x from 514 to 600.
            int left = right - mDelDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                setText("");
                // Consuming the release keeps the base class from handling it too.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The radius is half the shorter side, so the circle fits. The stroke r/5 and the
            // cross arm d = 0.4r scale with it: 48 px bounds give r 24, stroke 4.8 and arm 9.6.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
