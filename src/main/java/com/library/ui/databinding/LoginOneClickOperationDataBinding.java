/*
 * Declares the binding type for the one-click login operation layout and exposes the fast-register
 * and forgot-password text views and their RelativeLayout container. Callers either inflate the
 * layout through the inflate overloads, which all end in inflateInternal with
 * activity_one_click_login_operation, or bind an already inflated view through bind. The overloads
 * without a component argument fill in the default component.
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

public abstract class LoginOneClickOperationDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFastRegister;

    @NonNull
    public final TextView btnForgetPwd;

    @NonNull
    public final RelativeLayout rlFastOperationLayout;

    /**
     * Receives views already located by the subclass and only stores them; the base constructor
     * records the root and the number of observed fields.
     */
    protected LoginOneClickOperationDataBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnFastRegister, TextView btnForgetPwd,
        RelativeLayout rlFastOperationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFastRegister = btnFastRegister;
        this.btnForgetPwd = btnForgetPwd;
        this.rlFastOperationLayout = rlFastOperationLayout;
    }

    @NonNull
    public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged, so attachment follows the usual
        // LayoutInflater rules.
        return ViewDataBinding.<LoginOneClickOperationDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login_operation, root, attachToRoot, component);
    }

    @NonNull
    public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginOneClickOperationDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must attach
        // the returned root.
        return ViewDataBinding.<LoginOneClickOperationDataBinding>inflateInternal(inflater, R.layout.activity_one_click_login_operation, null, false, component);
    }

    public static LoginOneClickOperationDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginOneClickOperationDataBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base-class bind maps the view against this layout id, and the result is cast to this
        // type.
        return (LoginOneClickOperationDataBinding)bind(component, view, R.layout.activity_one_click_login_operation);
    }
}
