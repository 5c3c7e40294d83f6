/*
 * Shows a centered token-expired popup with a commit button. After the base setup, onCreate finds
 * the button and attaches this view as its click handler. A tap on that button passes the view and
 * two nulls to the listener, if one is set, and then closes the popup. The listener is set through
 * a setter that returns this same popup as a BasePopupView. A separate helper shows a short toast
 * in the middle of the screen.
 */
package com.library.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.library.common.R;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

@SuppressLint("viewConstructor")
@SuppressWarnings("All")
public class TokenExpiredPopupView extends CenterPopupView implements View.OnClickListener {
    private static String TAG = "TokenExpiredPopupView";
    private TextView mBtnCommit;
    private OnPopupWindowListener mOnPopupWindowListener;

    public TokenExpiredPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener is stored and the same instance is returned, so a caller can set it and keep
     * using the popup in one expression.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        mOnPopupWindowListener = onPopupWindowListener;
        return TokenExpiredPopupView.this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_token_expired;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Logs.logError(TAG, "onCreate");
        // Wiring happens once per creation, after the superclass finishes its own onCreate work.
        initWidget();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Logs.logError(TAG, "initPopupContent");
    }

    private void initWidget() {
        mBtnCommit = findViewById(R.id.btn_commit);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored, so the listener fires only for the commit
        // button.
        if (view == mBtnCommit) {
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(view, null, null);
            }
            // Dismissal happens whether or not a listener was set.
            TokenExpiredPopupView.this.dismiss();
        }
    }

    public void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Zero x and y offsets keep the toast exactly centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
