/*
 * A row layout whose children sit side by side in one horizontal strip. The content is sized to
 * the row's width and the buttons are placed past its right edge, so the row's own scrollX decides
 * how much of them shows: 0 is closed and getMenuWidth() is fully open. The nested touch listener
 * is attached to the RecyclerView, not to the rows. It finds the row under each ACTION_DOWN and
 * changes only that row's scroll. One open row is remembered across gestures. The per-gesture
 * flags are reset on every down, so a gesture's handling depends on the state left by the previous
 * release.
 */
package com.library.common.widget.recyclerview.swipeLeft;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row with buttons hidden at its right. The first child is the row content and fills the
 * width; the other children are the buttons, laid out in a row right of it, as tall as the
 * content. Swiping the row left (see OnSwipeItemTouchListener) scrolls the buttons into view.
 */
public class SwipeLeftItemLayout extends ViewGroup {

    public SwipeLeftItemLayout(Context context) {
        super(context);
    }

    public SwipeLeftItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLeftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the size of the width spec whatever its mode, so the content and the
        // button offsets follow the width the parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            // Content width is that width minus padding and horizontal margins, floored at 0 and
            // fixed as EXACTLY. For example, width 1080, padding 0 and margins 0 give exactly
            // 1080. Its height comes from the parent's height spec and its own lp.height.
            int contentWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY);
            int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            content.measure(contentWidthSpec, contentHeightSpec);
            // This height includes the content's vertical margins but not padding, and stays 0
            // when there are no children. Padding is added only for the row's own size.
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Every button is forced to this exact height, which is why the buttons are as tall as the
        // content plus its margins.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // A fixed lp.width is kept. MATCH_PARENT and WRAP_CONTENT are both negative, so they
            // fall to UNSPECIFIED and the button takes its natural width.
            int menuWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        // resolveSize respects the parent's spec. Content 120 plus padding 10 + 10 gives 140:
        // under AT_MOST 200 the row is 140, under EXACTLY 100 it is 100.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid left to right from the left padding, each after the previous one's
        // measured width and margins. When the content fills the width, the buttons therefore
        // start beyond the row's visible right edge.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no room here. onMeasure still measures them, but they add no
            // offset to the following children.
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            left += lp.leftMargin;
            // Each child keeps its own measured height, offset by its own top margin, rather than
            // being stretched to the row.
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /**
     * Total width of the buttons, that is how far the row can scroll left.
     */
    public int getMenuWidth() {
        // The sum uses the last measured widths, so it is only meaningful after a measure pass.
        // For example, two visible 80 px buttons without margins give 160.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
                width += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    public boolean isOpen() {
        // Any positive scroll counts, including a row left partly open during a drag.
        return getScrollX() > 0;
    }

    public void open() {
        // Jumps straight to the end position with no animation; scrolling by the menu width shifts
        // the content left by that much.
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Every child ends up with MarginLayoutParams, which the casts in onMeasure, onLayout and
        // getMenuWidth depend on.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added.
        return p instanceof MarginLayoutParams;
    }

    /**
     * Add to the RecyclerView whose rows hold SwipeLeftItemLayouts. A horizontal drag on a row
     * moves its buttons in or out; on release the row opens fully if it is more than half open,
     * else it closes. Only one row stays open: touching any other place in the list first closes
     * it, and that touch goes no further.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Horizontal distance a finger must travel before a move counts as a swipe, taken from the
         * activity's ViewConfiguration.
         */
        private final int mTouchSlop;
        /**
         * The row left fully open by the last release. It persists across gestures and may point
         * at a row that has since closed, which the isOpen check on the next down filters out.
         */
        private SwipeLeftItemLayout mOpened;
        /**
         * Row under the current gesture's down, or null when the touch is between rows or in a row
         * without a SwipeLeftItemLayout.
         */
        private SwipeLeftItemLayout mTouching;
        private float mDownX;
        private float mDownY;
        /**
         * The touched row's scrollX at the down; drag offsets are applied relative to it.
         */
        private int mStartScrollX;
        /**
         * isDragging is set once a horizontal swipe is claimed and cleared on release. isClosing
         * marks a gesture used up by closing the open row and is cleared on the next down.
         */
        private boolean isDragging;
        private boolean isClosing;

        public OnSwipeItemTouchListener(Activity activity) {
            mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                // Each new gesture starts by clearing the previous gesture's flags.
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    isDragging = false;
                    isClosing = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTouching = child == null ? null : findSwipeLayout(child);
                    // With a row open, a touch anywhere except that row's visible buttons closes
                    // it and claims the whole gesture by returning true. onTouchEvent then ignores
                    // the rest of it, so the tap reaches nothing underneath.
                    if (mOpened != null && mOpened.isOpen()) {
                        // A touch on the open row's buttons goes through to them.
                        if (mOpened == mTouching && isOnMenu(rv, mOpened, e.getX())) {
                            // Returning false lets the down reach the buttons so their clicks
                            // work; the start scroll is still recorded in case the gesture turns
                            // into a drag.
                            mStartScrollX = mTouching.getScrollX();
                            return false;
                        }
                        mOpened.close();
                        mOpened = null;
                        isClosing = true;
                        return true;
                    }
                    // With nothing open, the down is never claimed, so row clicks and vertical
                    // scrolling keep working until a horizontal swipe is recognised.
                    if (mTouching != null) {
                        mStartScrollX = mTouching.getScrollX();
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // A closing gesture stays claimed to the end; a gesture without a row is never
                    // claimed.
                    if (mTouching == null || isClosing) {
                        return isClosing;
                    }
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // The swipe is claimed only when horizontal movement beats both the slop and
                    // the vertical movement. With a slop of 16, dx -20 and dy 5 start a drag,
                    // while dx -20 and dy 30 leave the list to scroll vertically. Once set,
                    // isDragging holds until release.
                    if (!isDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        isDragging = true;
                        // Asks the RecyclerView's ancestors not to intercept, so an enclosing
                        // scrolling container does not take over the swipe.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return isDragging;
                default:
                    // Up, cancel and other actions are claimed only when this gesture is dragging
                    // or closing.
                    return isDragging || isClosing;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Gestures used up by closing, or without a row, move nothing.
            if (isClosing || mTouching == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // The offset is measured from the down point, not from where the slop was
                    // passed. For example, start 0, menu 160 and a finger moving from x 500 to 420
                    // give scrollX 80; moving to 300 gives 200, clamped to 160; moving to 550
                    // gives -50, clamped to 0.
                    int scrollX = (int) (mStartScrollX - (e.getX() - mDownX));
                    scrollX = Math.max(0, Math.min(mTouching.getMenuWidth(), scrollX));
                    mTouching.scrollTo(scrollX, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The snap threshold is half the menu width, with a strict comparison. For a
                    // 160 px menu, a scroll of 81 opens and a scroll of 80 closes.
                    if (mTouching.getScrollX() > mTouching.getMenuWidth() / 2) {
                        mTouching.open();
                        // Only an opening release updates mOpened; a closing release leaves it,
                        // relying on isOpen to ignore it later.
                        mOpened = mTouching;
                    } else {
                        mTouching.close();
                    }
                    isDragging = false;
                    break;
                default:
                    break;
            }
        }

        /**
         * Disallow requests from the rows are ignored, so the listener keeps watching every
         * gesture.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * The row's SwipeLeftItemLayout: the item view itself or the first one inside it.
         */
        private static SwipeLeftItemLayout findSwipeLayout(View view) {
            // Depth-first search in child order: the first SwipeLeftItemLayout found wins, and
            // null means the row cannot be swiped.
            if (view instanceof SwipeLeftItemLayout) {
                return (SwipeLeftItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeLeftItemLayout found = findSwipeLayout(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /**
         * True when x (in the RecyclerView) falls on the shown part of the row's buttons.
         */
        private static boolean isOnMenu(RecyclerView rv, SwipeLeftItemLayout layout, float x) {
            // Both window positions are taken so the layout's right edge can be expressed in
            // RecyclerView coordinates, the same frame as x.
            int[] rvLocation = new int[2];
            int[] location = new int[2];
            rv.getLocationInWindow(rvLocation);
            layout.getLocationInWindow(location);
            float right = location[0] - rvLocation[0] + layout.getWidth();
            // The visible buttons fill the last scrollX pixels of the row. A row at 0 with width
            // 1080 and scrollX 160 accepts x from 920 to 1080.
            return x >= right - layout.getScrollX() && x <= right;
        }
    }
}
