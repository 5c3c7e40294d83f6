package com.library.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Holds a horizontally scrolling list and a "more" view at its right edge. Once the list is
 * scrolled to its end, dragging further left pulls the list aside and slides the "more" view in.
 * Releasing after the "more" view is fully in reports onReleaseFingerToUpload; a shorter pull
 * springs back.
 */
public class PulToLeftViewGroupl extends RelativeLayout {

    private View mMoveView;
    private int mMoveViewWidth;
    private int mMaxPullWidth;
    private OnPullToLeftListener mListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mPullStartX;
    private boolean mPulling;
    private boolean mOverThreshold;
    private float mOffset;
    private ValueAnimator mBackAnimator;

    public PulToLeftViewGroupl(Context context) {
        this(context, null);
    }

    public PulToLeftViewGroupl(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * moveView is the "more" view aligned to the right edge; it is moved out of sight by its width,
     * moveViewWidthDp, and comes in as the list is pulled. The pull stops at maxPullDp.
     */
    public void setMoveViews(RelativeLayout moveView, int moveViewWidthDp, int maxPullDp) {
        float density = getResources().getDisplayMetrics().density;
        mMoveView = moveView;
        mMoveViewWidth = (int) (moveViewWidthDp * density + 0.5f);
        mMaxPullWidth = (int) (maxPullDp * density + 0.5f);
        applyOffset(0);
    }

    public void setOnPullToLeftListener(OnPullToLeftListener listener) {
        mListener = listener;
    }

    /**
     * Ends a pull that was released past the "more" view: the list springs back.
     */
    public void completeToUpload() {
        springBack();
    }

    /**
     * The scrolling list: the first child that is not the "more" view.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mMoveView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMoveView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = mDownX - ev.getX();
                float dy = Math.abs(ev.getY() - mDownY);
                View content = getContentView();
                // Only a leftward drag on a list that cannot scroll further right starts a pull.
                if (dx > mTouchSlop && dx > dy && content != null && !content.canScrollHorizontally(1)) {
                    startPull(ev.getX());
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMoveView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && mDownX - event.getX() > mTouchSlop) {
                    startPull(event.getX());
                }
                if (mPulling) {
                    // Half the finger's travel, so the pull feels heavy.
                    float offset = (mPullStartX - event.getX()) / 2;
                    applyOffset(Math.max(0, Math.min(offset, mMaxPullWidth)));
                    boolean overThreshold = mOffset >= mMoveViewWidth;
                    if (overThreshold && !mOverThreshold && mListener != null) {
                        mListener.onStartToUpload();
                    }
                    mOverThreshold = overThreshold;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mOffset >= mMoveViewWidth && mListener != null) {
                        mListener.onReleaseFingerToUpload();
                    } else {
                        springBack();
                    }
                    mOverThreshold = false;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startPull(float x) {
        mPulling = true;
        mPullStartX = x;
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(-offset);
        }
        if (mMoveView != null) {
            mMoveView.setTranslationX(Math.max(0, mMoveViewWidth - offset));
        }
    }

    private void springBack() {
        if (mBackAnimator != null) {
            mBackAnimator.cancel();
        }
        mBackAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mBackAnimator.setDuration(200);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mBackAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A spring-back cut short by a new pull has not ended.
                if (!canceled && mListener != null) {
                    mListener.onAnEnd();
                }
            }
        });
        mBackAnimator.start();
    }

    public interface OnPullToLeftListener {

        /**
         * The finger was lifted with the "more" view fully in.
         */
        void onReleaseFingerToUpload();

        /**
         * The pull has just reached the full width of the "more" view.
         */
        void onStartToUpload();

        /**
         * The list has sprung back to its place.
         */
        void onAnEnd();
    }
}
