/*
 * Base for custom LinearLayout views that inflate their content while being constructed, either
 * through data binding or by calling a static inflate(LayoutInflater) on the binding class given
 * as the type argument, and then pass the root to the subclass's initView. Every constructor runs
 * the same setup, which also registers the view with EventBus and creates a permission helper.
 * Events arrive on the main thread through two subscriber methods and are forwarded to overridable
 * hooks. onDestroyAllView is the one method here that passes the view to EventBusUtils.unregister.
 */
package com.library.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.permission.EasyPermissionApply;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 自定义LinearLayout基类
 */
public abstract class BaseLinearLayout<T extends ViewDataBinding> extends LinearLayout {

    private static final String TAG = "BaseLinearLayout";
    /**
     * Root given to initView: the binding root when a binding exists, otherwise this layout
     * itself. Stays null when getLayoutResId returns -1.
     */
    private View view = null;
    private Context mContext;
    /**
     * 权限处理
     */
    private EasyPermissionApply mEasyPermissionApply = null;
    /**
     * 防连续点击
     */
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two clicks that isDelayClick accepts.
     */
    private static final int DELAY = 1500;

    /**
     * Null when getLayoutResId returns -1 or the reflective inflation fails, so getViewDataBinding
     * can return null.
     */
    private T mViewDataBinding;

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public BaseLinearLayout(Context context) {
        super(context);
        mContext = context;
        // This runs inside the constructor, so subclass overrides such as getLayoutResId and
        // initView are called before the subclass's own fields are initialized.
        this.initWidget();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.initWidget();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.initWidget();
    }

    /**
     * 初始化
     */
    private void initWidget() {
        // A value of -1 skips inflation and initView, but the EventBus registration and the
        // permission helper below still run.
        if (this.getLayoutResId() != -1) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (useDataBinding()) {
                // Passing this with attachToParent true makes the inflated layout a direct child
                // of this view.
                mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), this, true);
            } else {
                try {
                    // Reads T from the concrete class's direct superclass: class Foo extends
                    // BaseLinearLayout<FooBinding> yields FooBinding, and its static inflate is
                    // invoked with a null receiver. Any failure is caught and only logged, leaving
                    // the binding null. Examples are a superclass that is not parameterized, or a
                    // binding class without that method.
                    Type type = getClass().getGenericSuperclass();
                    if (type != null) {
                        Method method = ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).getDeclaredMethod("inflate", LayoutInflater.class);
                        ViewDataBinding mDataBinding = (ViewDataBinding) method.invoke(null, inflater);
                        mViewDataBinding = (T) mDataBinding;
                        if (mDataBinding != null) {
                            // This inflate variant does not attach the root, so it is added here
                            // and set to fill the layout.
                            addView(mDataBinding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "ViewBinding Exception ：\t" + e.getMessage());
                }
            }
            // initView receives the root that is attached to this layout.
            this.view = mViewDataBinding != null ? mViewDataBinding.getRoot() : this;
            this.initView(this.view, null);
        }

        // With the default isRegisterEventBus, registration happens only if this instance is not
        // already registered.
        if (this.isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        if (null == this.mEasyPermissionApply) {
            this.mEasyPermissionApply = new EasyPermissionApply(mContext, mContext);
        }
    }

    /**
     * Override to return false to use the reflective inflate path instead of DataBindingUtil.
     */
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * get the layout resource
     */
    public abstract int getLayoutResId();

    /**
     * initialize
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 是否开启EventBus
     */
    protected boolean isRegisterEventBus() {
        // Subclasses can override this to return false and skip registration.
        return !EventBus.getDefault().isRegistered(this);
    }

    /**
     * 接收EventBus
     */
    protected void receiveEvent(BaseEvent baseEvent) {
    }

    /**
     * 接收EventBus
     */
    protected void receiveStickyEvent(BaseEvent baseEvent) {
    }

    /**
     * 完成eventBus接收（粘性）消息订阅
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BaseEvent baseEvent) {
        // Because the subscription is sticky, the latest sticky BaseEvent posted before
        // registration is also delivered here.
        if (null != baseEvent) {
            receiveStickyEvent(baseEvent);
        }
    }

    /**
     * 完成eventBus接收消息订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent baseEvent) {
        // Null events are dropped before they reach receiveEvent.
        if (null != baseEvent) {
            receiveEvent(baseEvent);
        }
    }

    /**
     * 开启activity
     */
    public void startActivity(Class<? extends Activity> className) {
        Intent intent = new Intent(this.getContext(), className);
        this.getContext().startActivity(intent);
    }

    /**
     * 开启activity
     */
    public void startActivity(Class<? extends Activity> className, Bundle bundle) {
        Intent intent = new Intent(this.getContext(), className);
        intent.putExtras(bundle);
        this.getContext().startActivity(intent);
    }

    /**
     * 开启activity
     */
    public void startActivityForResult(Class<? extends Activity> className, int requestCode) {
        // The view's context must be an Activity, or the cast below throws a ClassCastException.
        Intent intent = new Intent(this.getContext(), className);
        ((Activity) this.getContext()).startActivityForResult(intent, requestCode);
    }

    /**
     * 开启activity
     */
    public void startActivityForResult(Class<? extends Activity> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, className);
        intent.putExtras(bundle);
        ((Activity) this.getContext()).startActivityForResult(intent, requestCode);
    }


    /**
     * 防连续点击
     */
    public boolean isDelayClick() {
        long currentTime = System.currentTimeMillis();
        // Example: lastClickTime starts at 0, so the first call passes. After a click is accepted
        // at 10000 ms, a call at 11000 returns false and leaves lastClickTime unchanged. A call at
        // 11501 returns true, because 1501 exceeds 1500.
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 回收操作
     */
    public void onDestroyAllView() {
        // Registration is checked first, so a view that never registered, or was already
        // destroyed, is not unregistered again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusUtils.unregister(this);
        }
        if (null != this.mEasyPermissionApply) {
            // The helper is created only during initialization, so nothing here recreates it after
            // this.
            this.mEasyPermissionApply = null;
        }
    }

}
