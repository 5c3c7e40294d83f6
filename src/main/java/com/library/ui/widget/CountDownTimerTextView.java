package com.library.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that counts down 60 seconds in 1-second ticks and stays disabled until the countdown
 * ends.
 */
public class CountDownTimerTextView extends TextView {

    private Context mContext;
    private String mText = "获取验证码";
    private String mTextCountDown = "重新获取";
    private String mColor = "#ff656efe";
    private String mColorDown = "#B8C0CC";
    private TimeCountDown mTimeCountDown;

    public CountDownTimerTextView(Context context) {
        this(context, null);
    }


    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mTimeCountDown = new TimeCountDown(60 * 1000, 1000);
        setTextColor(Color.parseColor(mColor));
    }

    /**
     * Disabling the view stops repeated taps from restarting the timer mid-count. Once the view
     * has been detached this does nothing, because the timer is then null.
     */
    public void startCountDown() {
        if (mTimeCountDown != null) {
            setTextColor(Color.parseColor(mColorDown));
            mTimeCountDown.start();
            setClickable(false);
            setEnabled(false);
        }
    }


    public void stopCountDown() {
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            setTextColor(Color.parseColor(mColor));
            setClickable(true);
            setEnabled(true);
            setText(mText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            // onFinish is called directly to restore the idle text and color, because cancel()
            // does not run it.
            mTimeCountDown.onFinish();
            mTimeCountDown = null;
            setClickable(true);
            setEnabled(true);
        }

    }

    public class TimeCountDown extends CountDownTimer {
        public TimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 4,990 ms left shows "4s 重新获取".
            setText((millisUntilFinished / 1000) + "s " + mTextCountDown);
        }

        @Override
        public void onFinish() {
            setText(mText);
            setTextColor(Color.parseColor(mColor));
            setClickable(true);
            setEnabled(true);
        }
    }

}
