/*
 * Lays out every adapter item in one left-to-right row and moves the row with scrollTo instead of
 * recycling views. onMeasure rebuilds all children from the adapter on each pass. onLayout then
 * places them side by side and clamps the scroll, with getMaxScrollX as the limit that layout,
 * setSelection and dragging all use. onInterceptTouchEvent and onTouchEvent share mDownX, mLastX
 * and mDragging: a horizontal move past the touch slop starts a drag that scrolls the row, and an
 * up without a drag counts as a tap on the child under the finger.
 */
package com.library.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, left to right, that scrolls sideways with a horizontal drag. Every
 * item of the adapter gets its view; taps on an item go to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Any data change or invalidation just requests a layout, and that makes onMeasure fetch every
     * view again.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };
    /**
     * System touch slop in pixels; horizontal movement must exceed it before a press becomes a
     * drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    /**
     * X of the previous move during a drag; each move scrolls by the distance travelled since
     * then.
     */
    private float mLastX;
    /**
     * Set once the finger has passed the slop in the current gesture; cleared on down, up and
     * cancel.
     */
    private boolean mDragging;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so that its changes no longer trigger a layout of this
        // view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter always starts at the left end.
        scrollTo(0, 0);
        requestLayout();
    }

    /**
     * No item is ever selected in this list.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at position starts at the left edge.
     */
    @Override
    public void setSelection(int position) {
        // position is checked against the current children, so the call does nothing before the
        // first measure.
        if (position >= 0 && position < getChildCount()) {
            // Clamped so the row never scrolls past its end; an item whose left edge is 600 with a
            // maximum of 400 scrolls to 400.
            scrollTo(Math.min(getChildAt(position).getLeft(), getMaxScrollX()), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are rebuilt from scratch on every measure, with a null convertView, so no view
        // is reused.
        removeAllViewsInLayout();
        // Children may be as tall as this view allows (AT_MOST), or any height when the height is
        // unbounded.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        // An unspecified width lets each child take its natural width, so the row can be wider
        // than the view.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int totalWidth = 0;
        int maxHeight = 0;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // addViewInLayout adds the child inside the measure pass without requesting another
            // layout.
            addViewInLayout(child, i, lp, true);
            child.measure(childWidthSpec, childHeightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize fits the summed width and the tallest height to the parent's spec. For
        // example, three 200px items with padding 10+10 under an AT_MOST 400 spec give 400,
        // leaving 220 to scroll.
        setMeasuredDimension(resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children sit edge to edge with no gaps, all top-aligned below the top padding.
        int childLeft = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // Pulls the scroll back when the content has shrunk, so no empty space shows past the last
        // item.
        scrollTo(Math.min(getScrollX(), getMaxScrollX()), 0);
    }

    private int getMaxScrollX() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Right edge of the content in content coordinates; minus the view width, it gives how far
        // the row can scroll, or 0 when everything fits.
        int contentRight = getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
        return Math.max(0, contentRight - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, so vertical motion never starts a drag.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // mLastX restarts where the drag began, so the first scroll step does not jump
                    // by the slop distance.
                    mLastX = ev.getX();
                    // Stops parents, such as a vertical scroller, from taking the gesture once
                    // dragging has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the touched child, which then receives
        // a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                // The down must be consumed for the moves and the up that follow to arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path runs when no child took the down, so the slop check happens here
                // rather than in onInterceptTouchEvent.
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left raises scrollX; with mLastX at 300 and x at 280, the
                    // content moves 20px further along, clamped to 0 and the maximum.
                    int target = getScrollX() + (int) (mLastX - event.getX());
                    scrollTo(Math.max(0, Math.min(target, getMaxScrollX())), 0);
                    mLastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // A tap: the item under the finger, in content coordinates.
                    int x = (int) event.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            // Fires the item click listener with the position and the adapter's
                            // item id; only the first child hit is used.
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
