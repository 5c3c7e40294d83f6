/*
 * Typed binding for the about-us layout. It exposes the logo image, the version text and the
 * bindings of the two included layouts, a title bar and a recycler view, as final fields set once
 * in the constructor. Every static inflate and bind overload resolves to activity_about_us through
 * ViewDataBinding, and overloads without a component pass DataBindingUtil's default component.
 * AboutUsDataBindingImpl supplies the views and tracks changes.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutRecyclerViewBinding;
import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

@SuppressWarnings("deprecation")
public abstract class AboutUsDataBinding extends ViewDataBinding {

    public final AppCompatImageView logo;

    public final LayoutRecyclerViewBinding recyclerViewLayout;

    public final LayoutTitleBinding toolbarLayout;

    public final TextView version;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass watches; the
     * view arguments arrive already found in the layout.
     */
    protected AboutUsDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView logo, LayoutRecyclerViewBinding recyclerViewLayout,
                                 LayoutTitleBinding toolbarLayout, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.recyclerViewLayout = recyclerViewLayout;
        this.toolbarLayout = toolbarLayout;
        this.version = version;
    }


    @NonNull
    public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AboutUsDataBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; with a null root nothing is
        // attached.
        return ViewDataBinding.<AboutUsDataBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }


    @NonNull
    public static AboutUsDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Two-argument shortcut that uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AboutUsDataBinding inflate(@NonNull
                                             LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return ViewDataBinding.<AboutUsDataBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    public static AboutUsDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast relies on that view coming from
        // activity_about_us.
        return (AboutUsDataBinding)bind(component, view, R.layout.activity_about_us);
    }
}
