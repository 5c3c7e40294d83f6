/*
 * Declares the binding type for the platform-assurance item layout in goods details; it exposes
 * the title view and holds one bindable variable, a PlatformAssureBean. Subclasses implement
 * setItemBean to store the bean and schedule a rebind, and getItemBean returns whatever was last
 * stored. The inflate and bind overloads create or attach the binding for
 * pop_goods_details_platform_assure_item, and the shorter ones use the default component.
 */
package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;

public abstract class PopPlatformAssureBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass setter writes this field and executeBindings reads it; it stays null until
     * setItemBean is called.
     */
    @Bindable
    protected PlatformAssureBean mItemBean;

    protected PopPlatformAssureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind; null is accepted and
     * clears both texts on the next pass.
     */
    public abstract void setItemBean(@Nullable PlatformAssureBean itemBean);

    @Nullable
    public PlatformAssureBean getItemBean() {
        return mItemBean;
    }

    @NonNull
    public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopPlatformAssureBinding>inflateInternal(inflater, R.layout.pop_goods_details_platform_assure_item, root, attachToRoot, component);
    }

    @NonNull
    public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopPlatformAssureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: the caller attaches the returned root view.
        return ViewDataBinding.<PopPlatformAssureBinding>inflateInternal(inflater, R.layout.pop_goods_details_platform_assure_item, null, false, component);
    }

    public static PopPlatformAssureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopPlatformAssureBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopPlatformAssureBinding)bind(component, view, R.layout.pop_goods_details_platform_assure_item);
    }
}
