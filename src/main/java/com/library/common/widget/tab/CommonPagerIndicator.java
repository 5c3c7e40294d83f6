package com.library.common.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that draws a drawable at the bottom under the current title and slides it along
 * while the pager scrolls. In MODE_EXACTLY the drawable is drawableWidth wide, centred under the
 * title; in any other mode it spans the whole title. It is drawableHeight tall (the view height
 * when not set).
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private Drawable mIndicatorDrawable;
    private float mDrawableHeight;
    private float mDrawableWidth;
    private int mMode;
    private List<PositionData> mPositionDataList;
    private float mLeft;
    private float mRight;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        invalidate();
    }

    public void setDrawableHeight(float drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setDrawableWidth(float drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int current = Math.min(position, mPositionDataList.size() - 1);
        int next = Math.min(position + 1, mPositionDataList.size() - 1);
        float[] from = bounds(mPositionDataList.get(current));
        float[] to = bounds(mPositionDataList.get(next));
        mLeft = from[0] + (to[0] - from[0]) * positionOffset;
        mRight = from[1] + (to[1] - from[1]) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * Left and right of the drawable under one title.
     */
    private float[] bounds(PositionData data) {
        if (mMode == MODE_EXACTLY) {
            float center = data.mLeft + (data.mRight - data.mLeft) / 2f;
            return new float[]{center - mDrawableWidth / 2, center + mDrawableWidth / 2};
        }
        return new float[]{data.mLeft, data.mRight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndicatorDrawable == null || mRight <= mLeft) {
            return;
        }
        float height = mDrawableHeight > 0 ? mDrawableHeight : getHeight();
        mIndicatorDrawable.setBounds((int) mLeft, (int) (getHeight() - height), (int) mRight, getHeight());
        mIndicatorDrawable.draw(canvas);
    }
}
