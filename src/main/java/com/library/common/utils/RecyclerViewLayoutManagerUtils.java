/*
 * Static helpers that give a RecyclerView a linear, grid or staggered-grid layout manager in
 * either orientation, each with a DefaultItemAnimator. They also read the first or last visible
 * adapter position from whichever of those managers the list holds. Staggered managers report one
 * position per span, so those readers reduce the array through findMin or findMax.
 */
package com.library.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewLayoutManagerUtils {

    public static void initLinearLayoutVertical(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The only setup here that leaves hasFixedSize false; every other helper sets it true.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void initLinearLayoutHorizontal(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void initStaggeredGridLayoutVertical(RecyclerView recyclerView, int spanCount) {
        // spanCount is the number of columns, one slot per column in the position arrays read
        // later.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        //防止item 交换位置
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void initStaggeredGridLayoutHorizontal(RecyclerView recyclerView, int spanCount) {
        // Unlike the vertical staggered setup, this keeps the manager's default gap strategy.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * count becomes the grid's span count, the number of columns for this vertical grid.
     */
    public static void initGridLayoutManagerLayoutVertical(Context mContext, RecyclerView recycle_view, int count) {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, count);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_view.setHasFixedSize(true);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(gridLayoutManager);
    }

    public static void initGridLayoutManagerLayoutHorizontal(Context mContext, RecyclerView recycle_view, int count) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, count);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recycle_view.setHasFixedSize(true);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(gridLayoutManager);
    }


    /**
     * The array must have at least one element, or reading index 0 throws. A span with nothing
     * visible reports -1, which is skipped unless every span reports it.
     */
    private static int findMin(int[] array) {
        int minValue = array[0];
        for (int i : array) {
            // Example {-1, 7, 3}: the start value -1 is replaced by 7 because minValue is
            // negative, then 3 is smaller, giving 3.
            if (i >= 0 && (minValue < 0 || i < minValue)) minValue = i;
        }
        return minValue;
    }

    /**
     * Needs a non-empty array. A -1 from an empty span never beats a real position, so {12, -1,
     * 15} gives 15 and only an all -1 array gives -1.
     */
    private static int findMax(int[] array) {
        int maxValue = array[0];
        for (int i : array) {
            if (i > maxValue) maxValue = i;
        }
        return maxValue;
    }


    /**
     * GridLayoutManager 继承 LinearLayoutManager
     * 获取第一个可见的位置
     */
    public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int firstVisiableIndex;
        // GridLayoutManager is a LinearLayoutManager, so this branch and the else branch call the
        // same method. Any manager that is neither kind fails the cast in the else branch.
        if (layoutManager instanceof GridLayoutManager) {
            //通过LayoutManager找到当前显示的第一个item
            firstVisiableIndex = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //因为StaggeredGridLayoutManager的特殊性可能导致第一个显示的item存在多个，所以这里取到的是一个数组 得到这个数组后再取到数组中position值最小的那个
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Sized to the span count so the manager can write one first position per span.
            int[] findFirstVisibleItemPositions = new int[mStaggeredGridLayoutManager.getSpanCount()];
            mStaggeredGridLayoutManager.findFirstVisibleItemPositions(findFirstVisibleItemPositions);
            //获取数组中的最小值，也就是第一个可见的item位置
            firstVisiableIndex = findMin(findFirstVisibleItemPositions);
        } else {
            //通过LayoutManager找到当前显示的第一个item
            firstVisiableIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        // -1 only when nothing is visible.
        return firstVisiableIndex;
    }

    /**
     * GridLayoutManager 继承 LinearLayoutManager
     * 获取最后一个可见的位置
     */
    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int lastVisiableIndex;
        if (layoutManager instanceof GridLayoutManager) {
            //通过LayoutManager找到当前显示的最后的item的position
            lastVisiableIndex = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组 得到这个数组后再取到数组中position值最大的那个
            StaggeredGridLayoutManager mStaggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span; the largest entry is the last visible item across all columns.
            int[] findLastVisibleItemPositions = new int[mStaggeredGridLayoutManager.getSpanCount()];
            mStaggeredGridLayoutManager.findLastVisibleItemPositions(findLastVisibleItemPositions);
            //获取数组中的最大值，也就是最后一个可见的item位置
            lastVisiableIndex = findMax(findLastVisibleItemPositions);
        } else {
            //通过LayoutManager找到当前显示的最后的item的position
            lastVisiableIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // -1 when nothing is visible, which for the staggered case means every span was empty.
        return lastVisiableIndex;
    }
}
