/*
 * Declares the binding type for the registration layout. It exposes the account and password
 * inputs, the countdown code view, the next-step button, the layout containers, a plain tempView
 * and two included bindings for the title bar and the privacy section. The subclass maps the
 * inflated views and passes them to the protected constructor, which stores each one in a public
 * final field. The static inflate and bind overloads create the binding for activity_register or
 * attach it to an existing root view, and the overloads without a component use the default one.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;
import com.library.ui.R;
import com.library.ui.widget.CountDownTimerTextView;

public abstract class RegisterDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnNextStep;

    @NonNull
    public final EditTextWithDel editAccount;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final EditTextWithDel editPwd;

    /**
     * This is a nested binding for the included privacy layout, not a view; its root view sits
     * inside this layout.
     */
    @NonNull
    public final LayoutPrivacyBinding includeLayoutPrivacy;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llPwdMsgLayout;

    @NonNull
    public final View tempView;

    /**
     * This is also a nested binding, for the included title layout.
     */
    @NonNull
    public final LayoutTitleBinding toolbarLayout;

    @NonNull
    public final CountDownTimerTextView tvCode;

    /**
     * The parameter order must match the subclass's call, and each argument is stored as given.
     */
    protected RegisterDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnNextStep, EditTextWithDel editAccount, LinearLayout editLayout,
        EditTextWithDel editPwd, LayoutPrivacyBinding includeLayoutPrivacy,
        LinearLayout llCode, LinearLayout llPwdMsgLayout, View tempView,
        LayoutTitleBinding toolbarLayout, CountDownTimerTextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextStep = btnNextStep;
        this.editAccount = editAccount;
        this.editLayout = editLayout;
        this.editPwd = editPwd;
        this.includeLayoutPrivacy = includeLayoutPrivacy;
        this.llCode = llCode;
        this.llPwdMsgLayout = llPwdMsgLayout;
        this.tempView = tempView;
        this.toolbarLayout = toolbarLayout;
        this.tvCode = tvCode;
    }

    @NonNull
    public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both parent and attachToRoot pass straight through to inflateInternal along with the
        // registration layout id.
        return ViewDataBinding.<RegisterDataBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RegisterDataBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static RegisterDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base lookup for activity_register, so the view must be that
        // layout's root.
        return (RegisterDataBinding)bind(component, view, R.layout.activity_register);
    }
}
