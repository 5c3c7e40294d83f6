package com.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that measures to the full height of its items, for use inside a scrolling parent
 * where it would otherwise get an unbounded or clipped height.
 */
public class MeasureRecycleView extends RecyclerView {

    public MeasureRecycleView(Context context) {
        super(context);
    }

    public MeasureRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
