/*
 * Base activity that builds MVVMLifecycle in onCreate with itself as both arguments and reads the
 * presenter from it. It serves as its own view, Activity and LifecycleOwner, and createPresenter
 * returns null unless a subclass overrides it. It also adds helpers for launching activities with
 * extras or result codes, hiding the soft keyboard, and letting through at most one click per 1.5
 * seconds.
 */
package com.framework.mvvm.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.framework.mvvm.MVVMLifecycle;
import com.framework.mvvm.delegate.IMVVMDelegate;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;

public class MVVMAppCompatActivity<V extends IMVVMView, P extends IPresenter<V>> extends SupportActivity implements IMVVMView, IMVVMDelegate<V, P> {
    protected Activity mActivity;
    public int mCurrentPage = 1;
    public long exitTime = 0;
    private InputMethodManager mInputMethodManager;

    private MVVMLifecycle<V, P> mMVVMLifecycle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mMVVMLifecycle = new MVVMLifecycle<>(this, this);
    }

    /**
     * Activity 跳转
     */
    public void startActivity(Class<? extends Activity> className) {
        startActivity(new Intent(this, className));
    }

    /**
     * Activity 跳转 & 数据传递
     */
    public void startActivity(Class<? extends Activity> className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Activity 跳转 & 数据回调
     */
    public void startActivityForResult(Class<? extends Activity> className, int requestCode) {
        startActivityForResult(new Intent(this, className), requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // The manager is fetched once and then cached; if no view has focus nothing is hidden,
        // since the window token comes from that view.
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (view != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private long lastClickTime = 0;
    private static final int DELAY = 1500;

    /**
     * 点击事件延时
     */
    public boolean isDelayClick() {
        long curClickTime = System.currentTimeMillis();
        // Returns true and records the time only when more than 1500 ms passed since the last
        // accepted click; a rejected click does not restart the wait. Example: accepted at 10000,
        // then 11000 gives false and 11600 gives true.
        if ((curClickTime - lastClickTime) > DELAY) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public P getMVVMPresenter() {
        // Throws NullPointerException if called before onCreate, since mMVVMLifecycle is set only
        // there.
        return mMVVMLifecycle.getPresenter();
    }

    @Override
    public V getMVVMView() {
        // Unchecked cast: a subclass must implement V, or the error shows up where the result is
        // used.
        return (V) this;
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any keyboard still open for the focused view while the activity is torn down.
        hideSoftKeyBoard();
    }
}
