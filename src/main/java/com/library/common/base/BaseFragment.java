/*
 * Abstract fragment base that inflates its layout once into a cached root view and reuses it until
 * onDestroyView clears the view, binding and permission helper. onViewCreated sets up the
 * immersive status bar and then passes the cached root to initView, logging any exception instead
 * of throwing it. EventBus registration, when isUseEventBus returns true, is made in onCreate,
 * made again in onViewCreated if needed, and dropped in onDestroyView. Toast, loading-dialog and
 * permission handling follow the activity base but go through the host activity.
 */
package com.library.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.framework.mvvm.component.MVVMFragment;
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
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.loading.LoaderDialogCommerce;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/*******
 * 描述：Fragment 基类
 */
public abstract class BaseFragment<V extends IMVVMView, P extends IPresenter<V>,
    T extends ViewDataBinding> extends MVVMFragment<V, P> implements IBinding<T>,
    EasyPermissions.PermissionCallbacks {

    private static final String TAG = "BaseFragment";
    private ViewDataBinding mViewDataBinding;
    private EasyPermissionApply mEasyPermissionApply = null;
    /**
     * Holds the ImmersionBar built in initImmersionBar; null when immersion is disabled.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Cached root returned by onCreateView and getView; null before the first inflate and after
     * onDestroyView.
     */
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, but onDestroyView unregisters. A view recreated
        // without a new onCreate is registered again in onViewCreated.
        final boolean hasRegister = EventBusUtils.isRegister(this);
        if (isUseEventBus() && !hasRegister) {
            EventBusUtils.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The view is inflated once and then reused until onDestroyView. The non-binding
        // path inflates with no parent, so container layout params are not applied.
        if (mView == null) {
            if (useDataBinding()) {
                mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container,
                    false);
                mView = mViewDataBinding.getRoot();
            } else {
                mView = View.inflate(getActivity(), getLayoutResId(), null);
            }
        }
        return mView;
    }

    /**
     * 初始化沉浸式并调用 initView
     *
     * @param view  View 根布局
     * @param savedInstanceState Bundle 保存的状态
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logs.logError(TAG,"跳转界面--->>" +getClass().getSimpleName());
        // Covers a view recreated after onDestroyView unregistered the fragment while onCreate did
        // not run again.
        if (isUseEventBus() && !EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }
        // Failures in immersion setup or initView are only logged, so the fragment still shows a
        // partly set-up view.
        try {
            if (isImmersionBarEnabled()) {
                initImmersionBar(view);
            }
            // mView is the same root that onCreateView returned, so it matches the view parameter.
            initView(mView, savedInstanceState);
        } catch (Exception e) {
            Logs.logError(TAG,"Exception--->>" +e);
            e.printStackTrace();
        }
    }

    /***
     *  初始化沉浸式模式
     */
    protected void initImmersionBar(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        View statusBarView = view.findViewById(R.id.status_bar_view);
        // A layout with a status_bar_view placeholder uses it for status-bar padding; otherwise
        // the toolbar is treated as the title bar.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }

        // Unlike the activity, the keyboard flag is always true here, and KitKat navigation-bar
        // handling is turned off.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.
            keyboardEnable(true)
            .statusBarDarkFont(true)
            .navigationBarWithKitkatEnable(false)
            .init();
    }

    protected abstract int getLayoutResId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    /***
     * 是否使用沉浸式
     * return true 使用沉浸式， return false 不使用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        // Subclasses return false to skip initImmersionBar entirely.
        return true;
    }

    protected EasyPermissionApply getPermissionApply() {
        if (mEasyPermissionApply == null) {
            // Built with the current context; onDestroyView drops it, so the next view lifecycle
            // builds a new one.
            mEasyPermissionApply = new EasyPermissionApply(getContext(), this);
        }
        return mEasyPermissionApply;
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean useDataBinding() {
        return true;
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
        // Checks the host activity, so no toast appears while it is finishing or destroyed.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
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
        // UN_LOADING hides the dialog, the same as hideLoading; a null argument throws at the
        // switch.
        switch (dialogType) {
            case FORBID_LOADING:
                LoaderDialogCommerce.show(mActivity, DialogType.FORBID_LOADING);
                break;
            case NORMAL_LOADING:
                LoaderDialogCommerce.show(mActivity, DialogType.NORMAL_LOADING);
                break;
            case UN_LOADING:
                LoaderDialogCommerce.hide();
                break;
        }
    }

    /**
     * 隐藏整个背景的加载
     */
    public void hideLoading() {
        LoaderDialogCommerce.hide();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    @Override
    public T getViewDataBinding() {
        return (T) mViewDataBinding;
    }

    @Override
    public View getView() {
        // Returns the cached view, which is cleared in onDestroyView.
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mView is cleared with the binding, so the next onCreateView inflates both again.
        mViewDataBinding = null;
        mView = null;

        // Permission results after onDestroyView are ignored until getPermissionApply is called
        // again.
        if (mEasyPermissionApply != null) {
            mEasyPermissionApply = null;
        }

        // Since only onViewCreated registers again, events are missed between onDestroyView and
        // the next onViewCreated.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }
    }

    /**
     * Empty default handlers so registration finds subscriber methods; the sticky one receives the
     * latest sticky BaseEvent on registration.
     */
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
}
