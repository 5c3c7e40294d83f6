package com.library.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Text view that shows rounded tag labels in front of its text, e.g. a goods type label before
 * the goods name. The labels are part of the text, so they wrap with it.
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#656EFE");

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the tags, in order, followed by content. An empty or null tag list shows content alone.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = builder.length();
                builder.append(tag);
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * Draws its text small and white on a filled rounded rectangle.
     */
    private class TagSpan extends ReplacementSpan {

        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 4 * density;
        private final float radius = 2 * density;

        private Paint tagPaint(Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * 0.75f);
            tagPaint.setAntiAlias(true);
            return tagPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) (tagPaint(paint).measureText(text, start, end) + 2 * padding);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            float width = tagPaint.measureText(text, start, end) + 2 * padding;
            Paint.FontMetrics fm = tagPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // The label is centred on the line's text, not on the line's full height.
            Paint.FontMetrics lineFm = paint.getFontMetrics();
            float centerY = y + (lineFm.ascent + lineFm.descent) / 2;
            RectF rect = new RectF(x, centerY - textHeight / 2 - density, x + width, centerY + textHeight / 2 + density);
            tagPaint.setColor(TAG_COLOR);
            tagPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, radius, radius, tagPaint);
            tagPaint.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2, tagPaint);
        }
    }
}
