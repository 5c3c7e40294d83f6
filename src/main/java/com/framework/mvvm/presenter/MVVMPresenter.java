/*
 * Holds the attached view through a WeakReference, so the presenter does not keep the view alive;
 * detachView clears it.
 */
package com.framework.mvvm.presenter;

import com.framework.mvvm.view.IView;

import java.lang.ref.WeakReference;

public class MVVMPresenter<V extends IView> implements IPresenter<V> {

    private WeakReference<V> mWeakReference;

    @Override
    public void attachView(V v) {
        mWeakReference = new WeakReference<V>(v);
    }

    @Override
    public void detachView() {
        if (null != mWeakReference) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    public V getView() {
        // Throws NullPointerException before attachView or after detachView; check isAttached
        // first.
        return mWeakReference.get();
    }

    public boolean isAttached() {
        return mWeakReference != null && mWeakReference.get() != null;
    }
}
