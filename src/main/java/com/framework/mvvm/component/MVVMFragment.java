/*
 * Fragment counterpart of the base activity: it creates MVVMLifecycle in onCreate with itself as
 * both arguments, serves as its own view and LifecycleOwner, and returns null from createPresenter
 * unless overridden. mActivity is set in both onAttach variants and set again in
 * onActivityCreated, so it is available from attachment on. Launch helpers build intents from
 * getContext and go through the fragment's own startActivity methods, so results return to the
 * fragment; isDelayClick lets through at most one click per 1.5 seconds.
 */
package com.framework.mvvm.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.MVVMLifecycle;
import com.framework.mvvm.delegate.IMVVMDelegate;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;

public class MVVMFragment<V extends IMVVMView, P extends IPresenter<V>> extends SupportFragment implements IMVVMView, IMVVMDelegate<V, P> {

    protected Activity mActivity;

    public int mCurrentPage = 1;

    private MVVMLifecycle<V, P> mMVVMLifecycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMVVMLifecycle = new MVVMLifecycle<>(this, this);
    }

    @Override
    public P getMVVMPresenter() {
        // Throws NullPointerException before onCreate, the only place mMVVMLifecycle is assigned.
        return mMVVMLifecycle.getPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        mActivity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        mActivity = activity;
    }


    /**
     * Fragment 跳转
     */
    public void startActivity(Class<? extends Activity> className) {
        startActivity(new Intent(getContext(), className));
    }

    /**
     * Fragment 跳转 & 数据传递
     */
    public void startActivity(Class<? extends Activity> className, Bundle bundle) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * &  数据回调
     */
    public void startActivityForResult(Class<? extends Activity> className, int requestCode) {
        startActivityForResult(new Intent(getContext(), className), requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private long lastClickTime = 0;
    private static final int DELAY = 1500;

    /**
     * 点击事件延时
     */
    public boolean isDelayClick() {
        long curClickTime = System.currentTimeMillis();
        // A click is accepted only after more than 1500 ms since the last accepted one; rejected
        // clicks leave lastClickTime unchanged, so tapping once a second passes every other tap.
        if ((curClickTime - lastClickTime) > DELAY) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    @Override
    public V getMVVMView() {
        // Unchecked cast; a subclass must implement V.
        return (V) this;
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
