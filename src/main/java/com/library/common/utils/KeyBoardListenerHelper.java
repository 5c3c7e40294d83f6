package com.library.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, from the height the keyboard
 * takes off the activity's visible window area.
 */
public class KeyBoardListenerHelper {

    private final View mContentView;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private OnKeyBoardChangeListener mOnKeyBoardChangeListener;
    private boolean mKeyBoardShown = false;

    public KeyBoardListenerHelper(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                mContentView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = mContentView.getRootView().getHeight();
                int keyBoardHeight = rootHeight - visible.bottom;
                // More than a quarter of the screen hidden: a keyboard, not just a navigation bar.
                boolean shown = keyBoardHeight > rootHeight / 4;
                if (shown != mKeyBoardShown) {
                    mKeyBoardShown = shown;
                    if (mOnKeyBoardChangeListener != null) {
                        mOnKeyBoardChangeListener.OnKeyBoardChange(shown, shown ? keyBoardHeight : 0);
                    }
                }
            }
        };
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        mOnKeyBoardChangeListener = listener;
    }

    /**
     * Stops listening; call when the activity or popup goes away.
     */
    public void destroy() {
        mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        mOnKeyBoardChangeListener = null;
    }

    public interface OnKeyBoardChangeListener {
        void OnKeyBoardChange(boolean isShow, int keyBoardHeight);
    }
}
