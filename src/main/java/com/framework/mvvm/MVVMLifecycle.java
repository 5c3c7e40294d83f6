package com.framework.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.delegate.IMVVMDelegate;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;

/**
 * Ties a presenter to a screen's lifecycle: the delegate's presenter is created and attached to its
 * view at once, and detached when the view's LifecycleOwner is destroyed.
 */
public class MVVMLifecycle<V extends IMVVMView, P extends IPresenter<V>> implements LifecycleEventObserver {

    private final P mPresenter;

    public MVVMLifecycle(IMVVMView view, IMVVMDelegate<V, P> delegate) {
        mPresenter = delegate.createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(delegate.getMVVMView());
        }
        view.getLifecycleOwner().getLifecycle().addObserver(this);
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            if (mPresenter != null) {
                mPresenter.detachView();
            }
        }
    }
}
