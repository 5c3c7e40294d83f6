/*
 * Abstract activity base that forces portrait mode and a hidden soft keyboard, inflates the
 * subclass layout (through data binding unless useDataBinding returns false), injects routing
 * arguments, then calls initView and applies an immersive status bar. Each instance is pushed on
 * the shared ActivityManager stack in onCreate and removed in onDestroy. EventBus registration,
 * when isUseEventBus is overridden to return true, happens in onStart and is undone in onDestroy.
 * Permission results go to a lazily built EasyPermissionApply, and a static click window drops
 * touch-down events that arrive within 500 ms of the last accepted one.
 */
package com.library.common.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.framework.mvvm.component.MVVMAppCompatActivity;
import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.framework.mvvm.viewmodel.IBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.library.common.R;
import com.library.common.enumtype.DialogType;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.log.Logs;
import com.library.common.permission.EasyPermissionApply;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.loading.LoaderDialogCommerce;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<V extends IMVVMView, P extends IPresenter<V>, T extends ViewDataBinding>
    extends MVVMAppCompatActivity<V, P> implements IBinding<T>, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "BaseActivity";

    /**
     * 点击事件 阀门时间
     */
    private static long lastClickTime = System.currentTimeMillis();
    /**
     * Set only when useDataBinding returns true; otherwise it stays null and getViewDataBinding
     * returns null.
     */
    private ViewDataBinding mViewDataBinding;
    /**
     * Read once, in onCreate after initView, so a subclass must call setImmersionBar(false) in
     * initView or earlier for it to take effect.
     */
    private boolean isImmersionBar = true;
    /**
     * Handed to ImmersionBar only during setup, so calling setKeyboardEnable after onCreate
     * changes nothing on screen.
     */
    private boolean keyboardEnable = true;
    /**
     * Null until getPermissionApply first runs; the permission callbacks below forward only once
     * it exists.
     */
    private EasyPermissionApply mEasyPermissionApply = null;

    private static final long MONITOR_INTERVAL = 160L; //计算间隔
    /**
     * The 160 ms window in nanoseconds: 160 * 1000 * 1000 = 160,000,000.
     */
    private static final long MONITOR_INTERVAL_NANOS = MONITOR_INTERVAL * 1000L * 1000L;
    /**
     * Frame timestamp in nanoseconds that opened the current fps window; 0 means the next frame
     * opens a new window.
     */
    private long mStartFrameTIme = 0;
    private int mFrameCount = 0;

    /**
     * 是否设置沉浸式
     *
     * @param immersionBar true 设置沉浸式
     */
    public void setImmersionBar(boolean immersionBar) {
        isImmersionBar = immersionBar;
    }

    /**
     * 子类是否设置键盘弹出状态栏跟着移动
     *
     * @return true 跟着状态栏移动，false 不跟着状态栏移动
     */
    public boolean isKeyboardEnable() {
        return keyboardEnable;
    }

    /**
     * 子类是否设置键盘弹出状态栏跟着移动
     *
     * @param keyboardEnable true 跟着状态栏移动，false 不跟着状态栏移动
     */
    public void setKeyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logs.logError(TAG,"跳转界面--->>" +getClass().getSimpleName());
        // Paired with remove in onDestroy, so the manager tracks the activity for its whole
        // lifetime.
        com.library.common.manager.ActivityManager.get().push(this);
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait here, so a subclass cannot get rotation without
        // overriding onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (useDataBinding()) {
            mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        } else {
            setContentView(getLayoutResId());
        }
        // Injection runs after the content view is set and before initView, so routed extras are
        // already in their fields when initView reads them.
        ARouterUtils.inject(this);
        // initView receives the window's decor view, not the inflated layout root.
        initView(getWindow().getDecorView(), savedInstanceState);
        // Runs after initView so the toolbar exists and so any setImmersionBar or
        // setKeyboardEnable call made in initView is honoured.
        initImmersionBar();
    }

    /***
     *  初始化沉浸式模式
     *
     */
    private void initImmersionBar() {
        if (isImmersionBar) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            ImmersionBar.with(this) //状态栏文字颜色为深色
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable) // 解决软键盘与底部输入框冲突的问题
                .titleBar(toolbar)
                .init();
        }
    }

    protected EasyPermissionApply getPermissionApply() {
        if (mEasyPermissionApply == null) {
            mEasyPermissionApply = new EasyPermissionApply(this, this);
        }
        return mEasyPermissionApply;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive before getPermissionApply was ever called are dropped, because there
        // is no helper to pass them to.
        if (mEasyPermissionApply != null) {
            mEasyPermissionApply.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (mEasyPermissionApply != null) {
            mEasyPermissionApply.onPermissionsGranted(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (mEasyPermissionApply != null) {
            mEasyPermissionApply.onPermissionsDenied(requestCode, perms);
        }
    }

    /**
     * 退出应用
     */
    public void exit() {
        // The first call shows a toast and records the time; a second call within 2000 ms exits.
        // For example, a call at 10000 ms records 10000, and a call at 11500 ms gives 1500 ≤ 2000,
        // so the app closes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastHelper.showMsgShort(this, R.string.cancel_app);
            exitTime = System.currentTimeMillis();
        } else {
            try {
                // Any RuntimeException during shutdown is only printed, leaving the activity open.
                com.library.common.manager.ActivityManager.get().exitApp(this);
                this.finish();
                System.exit(0);
                System.gc();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    public void showToast(String msg) {
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        // A toast is not shown for an activity that is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            ToastHelper.showMsgShort(mActivity, msg);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        showLoading(DialogType.FORBID_LOADING);
    }

    /**
     * 加载loading
     */
    protected void showLoading(DialogType dialogType) {
        // Only the two loading types open a dialog; any other DialogType does nothing, and a null
        // argument throws NullPointerException at the switch.
        switch (dialogType) {
            case FORBID_LOADING:
                LoaderDialogCommerce.show(mActivity, DialogType.FORBID_LOADING);
                break;
            case NORMAL_LOADING:
                LoaderDialogCommerce.show(mActivity, DialogType.NORMAL_LOADING);
                break;
        }
    }

    /**
     * 隐藏整个背景的加载
     */
    public void hideLoading() {
        LoaderDialogCommerce.hide();
    }

    /**
     * 存储权限检查
     */
    @AfterPermissionGranted(ManifestPermission.groupSTORAGECode)
    public void checkStorage() {
        // The code groupSTORAGECode must match the @AfterPermissionGranted value, so that EasyPermissions calls
        // this method again once the storage group is granted.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupSTORAGECode,
            ManifestPermission.getGroupSTORAGE())) {
            Logs.logPint("权限申请成功++++++++++++++++++++++++++++");
        } else {
            Logs.logPint("权限获取失败++++++++++++++++++++++++++++");
        }
    }

    @Override
    public T getViewDataBinding() {
        // Unchecked cast to the subclass binding type; it returns null when data binding is
        // disabled.
        return (T) mViewDataBinding;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so the check keeps
        // EventBus from registering the same instance twice.
        final boolean hasRegister = EventBusUtils.isRegister(this);
        if (isUseEventBus() && !hasRegister) {
            EventBusUtils.register(this);
        }
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean useDataBinding() {
        return true;
    }

    protected abstract int getLayoutResId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.library.common.manager.ActivityManager.get().remove(this);

        // The registration check avoids unregistering an instance that never subscribed, which
        // happens when isUseEventBus returns false.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }

        ToastHelper.cancelToast();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEventMain(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceiveEventBackground(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReceiveEventAsync(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveEventPosting(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveEventMainOrdered(BaseEvent event) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 过滤快速连续点击事件
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A rejected ACTION_DOWN is consumed here and never reaches the views; moves and ups still
        // go to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断双击时间是否合法
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Rejected taps leave lastClickTime unchanged. With one lastClickTime shared by all
        // instances: down at 1000 ms is accepted, down at 1300 ms (300 ms gap) is dropped, and
        // down at 1600 ms (600 ms gap) is accepted. A zero or negative gap is accepted.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    private void getFps() {
        // Choreographer needs API level 16.
        if (android.os.Build.VERSION.SDK_INT < 16) {
            return;
        }

        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The first frame of a window only sets its start time; its interval is 0, so it
                // adds one to the count.
                if (mStartFrameTIme == 0) {
                    mStartFrameTIme = frameTimeNanos;
                }

                float interval = (frameTimeNanos - mStartFrameTIme) / 1000000.0f;
                // At about 16.7 ms per frame, frames 0 to 9 raise the count to 10, and frame 10 at
                // 166.7 ms exceeds 160 and logs 10 * 1000 / 166.7 ≈ 60 fps.
                if (interval > MONITOR_INTERVAL) {
                    double fps = mFrameCount * 1000.0 / interval;
                    Log.e("test", "fps" + ":" + fps);
                    mFrameCount = 0;
                    // Clearing the start time makes the next frame open a fresh window.
                    mStartFrameTIme = 0;
                } else {
                    ++mFrameCount;
                }

                // Each callback posts itself again, so after one getFps call the measurement runs
                // on every frame.
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }
}
