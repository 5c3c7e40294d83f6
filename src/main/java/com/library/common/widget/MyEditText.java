/*
 * Wraps the input connection the keyboard talks to, so that after the normal finishComposingText
 * work is done the one registered listener is told that composing has ended.
 */
package com.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports when the input method finishes composing (finishComposingText), which
 * the keyboard does when it is closed or its done key is pressed.
 */
public class MyEditText extends AppCompatEditText {

    /**
     * Only one listener is held: setting another replaces it, and null turns the callback off.
     */
    private OnFinishComposingListener mFinishComposingListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        mFinishComposingListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // Without a connection from the base class there is nothing to wrap, so null is passed on.
        if (target == null) {
            return null;
        }
        // A new wrapper is made for each connection, and the field is read when the call arrives,
        // so a listener set after the keyboard opened still fires; false means the wrapped target
        // cannot be swapped later.
        return new InputConnectionWrapper(target, false) {
            @Override
            public boolean finishComposingText() {
                // The base call runs first, so the composed text is already committed when the
                // listener runs, and its result is returned unchanged.
                boolean result = super.finishComposingText();
                if (mFinishComposingListener != null) {
                    mFinishComposingListener.finishComposing();
                }
                return result;
            }
        };
    }

    public interface OnFinishComposingListener {
        void finishComposing();
    }
}
