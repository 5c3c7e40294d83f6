/* Stand-in for React Native (com.facebook.react.bridge.PromiseImpl): React Native's JS engine needs Android-only
 * native libraries, so no JS promise exists here. This one records how the module settled it (and calls the
 * given callbacks, standing for the JS then/catch), so a test can call a module method as JS would. */
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PromiseImpl implements Promise {

    private final Callback mResolve;
    private final Callback mReject;
    private final CountDownLatch mSettled = new CountDownLatch(1);

    private volatile boolean mResolved;
    private volatile Object mValue;
    private volatile String mCode;
    private volatile String mMessage;
    private volatile Throwable mThrowable;

    /** Either callback may be null. resolve gets (value); reject gets (code, message). */
    public PromiseImpl(Callback resolve, Callback reject) {
        mResolve = resolve;
        mReject = reject;
    }

    @Override
    public void resolve(Object value) {
        // A JS promise settles once; later calls are ignored.
        synchronized (this) {
            if (isSettled()) {
                return;
            }
            mResolved = true;
            mValue = value;
            mSettled.countDown();
        }
        if (mResolve != null) {
            mResolve.invoke(value);
        }
    }

    @Override
    public void reject(String code, String message) {
        settleRejected(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        settleRejected(code, throwable == null ? null : throwable.getMessage(), throwable);
    }

    private void settleRejected(String code, String message, Throwable throwable) {
        synchronized (this) {
            if (isSettled()) {
                return;
            }
            mCode = code;
            mMessage = message;
            mThrowable = throwable;
            mSettled.countDown();
        }
        if (mReject != null) {
            mReject.invoke(code, message);
        }
    }

    /** Waits until the module resolves or rejects; false when the time runs out first. */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return mSettled.await(timeout, unit);
    }

    public boolean isSettled() {
        return mSettled.getCount() == 0;
    }

    public boolean isResolved() {
        return mResolved;
    }

    public boolean isRejected() {
        return isSettled() && !mResolved;
    }

    public Object getValue() {
        return mValue;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }
}
