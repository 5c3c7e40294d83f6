/*
 * Declares the binding type for the one-click login layout and exposes its fast-register button,
 * order-login button and relative container as non-null fields. The static inflate and bind
 * overloads end in two entry points: one inflates the layout, the other attaches to an existing
 * view. The shorter overloads supply the default binding component, and the concrete subclass is
 * created through ViewDataBinding.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

public abstract class LoginOneClickDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFastRegister;

    @NonNull
    public final TextView btnOrderLogin;

    @NonNull
    public final RelativeLayout relative;

    /**
     * Stores the three view references that the subclass supplies after mapping the layout;
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected LoginOneClickDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnFastRegister, TextView btnOrderLogin, RelativeLayout relative) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFastRegister = btnFastRegister;
        this.btnOrderLogin = btnOrderLogin;
        this.relative = relative;
    }

    @NonNull
    public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginOneClickDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login, root, attachToRoot, component);
    }

    @NonNull
    public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOneClickDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the layout is inflated with a null root and never attached, so the caller
        // must add the returned root view itself.
        return ViewDataBinding.<LoginOneClickDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login, null, false, component);
    }

    public static LoginOneClickDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginOneClickDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of activity_one_click_login.
        return (LoginOneClickDataBinding)bind(component, view, R.layout.activity_one_click_login);
    }
}
