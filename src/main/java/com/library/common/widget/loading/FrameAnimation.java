/*
 * Runs by reposting one Runnable on the ImageView: each run shows the current frame, moves mIndex
 * on and schedules the next run after mDuration. isPause is the only stop signal, set by
 * pauseAnimation, by the end of a non-repeating run, or at construction when there are no frames;
 * nothing clears it again.
 */
package com.library.common.widget.loading;

import android.widget.ImageView;

/**
 * Plays drawable frames on an ImageView, one every duration ms, starting at once. With isRepeat it
 * loops until pauseAnimation; otherwise it stops on the last frame.
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean isRepeat;
    private boolean isPause;
    private int mIndex;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            // Checked first so that a run already queued when the animation stopped draws nothing.
            if (isPause) {
                return;
            }
            mImageView.setImageResource(mFrameRes[mIndex]);
            // With 3 frames and no repeat it shows frames 0, 1 and 2, then stops on frame 2
            // without posting again.
            if (mIndex == mFrameRes.length - 1) {
                if (!isRepeat) {
                    isPause = true;
                    return;
                }
                mIndex = 0;
            } else {
                mIndex++;
            }
            mImageView.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = imageView;
        this.mFrameRes = frameRes;
        this.mDuration = duration;
        this.isRepeat = isRepeat;
        if (frameRes.length > 0) {
            // Posted rather than run directly, so the first frame is set from the view's message
            // queue.
            mImageView.post(mNextFrame);
        } else {
            isPause = true;
        }
    }

    public boolean isPause() {
        return isPause;
    }

    public void pauseAnimation() {
        isPause = true;
        mImageView.removeCallbacks(mNextFrame);
    }
}
