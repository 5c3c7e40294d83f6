/*
 * Caps the height spec given to RecyclerView at half the display height, read once at
 * construction.
 */
package com.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its content but grows no taller than half the screen height; past that
 * it scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMaxHeight = getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(heightSpec);
        // An UNSPECIFIED spec, or one larger than the cap, becomes AT_MOST the cap, so wrap
        // content grows with the items up to it. On a 2000 px display a 1400 px spec becomes
        // AT_MOST 1000, while a 600 px spec is kept.
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
