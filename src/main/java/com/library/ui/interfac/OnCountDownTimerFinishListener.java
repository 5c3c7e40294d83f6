/*
 * Countdown callbacks: ticks report the milliseconds remaining, and a separate call signals the
 * end.
 */
package com.library.ui.interfac;

public interface OnCountDownTimerFinishListener {

    void onCountDownTimerTick(long millisUntilFinished);

    void onCountDownTimerFinish();
}
