/*
 * Typed binding for the account security layout. It holds a LinearLayout, the bindings of the
 * included title bar and five TextViews as final fields, assigned once in the constructor and
 * never changed afterwards. Every inflate and bind overload resolves to activity_account_security
 * through ViewDataBinding. Overloads without a component argument pass DataBindingUtil's default
 * component, so callers normally use those and never supply one themselves.
 */
package module.bbmalls.me.databinding;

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

import module.bbmalls.me.R;

@SuppressWarnings("deprecation")
public abstract class AccountSecurityDataBinding extends ViewDataBinding {

    public final LinearLayout llLogoutAccount;

    public final LayoutTitleBinding toolbarLayout;

    public final TextView tvEmailTag;

    public final TextView tvLoginPwd;

    public final TextView tvPhone;

    public final TextView tvPhoneTag;

    public final TextView tvUpdateEmail;

    /**
     * The view arguments arrive already found in the layout by the concrete subclass;
     * _localFieldCount is the number of observed fields that subclass watches.
     */
    protected AccountSecurityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout llLogoutAccount, LayoutTitleBinding toolbarLayout, TextView tvEmailTag,
                                         TextView tvLoginPwd, TextView tvPhone, TextView tvPhoneTag, TextView tvUpdateEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLogoutAccount = llLogoutAccount;
        this.toolbarLayout = toolbarLayout;
        this.tvEmailTag = tvEmailTag;
        this.tvLoginPwd = tvLoginPwd;
        this.tvPhone = tvPhone;
        this.tvPhoneTag = tvPhoneTag;
        this.tvUpdateEmail = tvUpdateEmail;
    }


    @NonNull
    public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AccountSecurityDataBinding inflate(@NonNull
                                                     LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true; root may be null,
        // and then nothing is attached.
        return ViewDataBinding.<AccountSecurityDataBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
    }


    @NonNull
    public static AccountSecurityDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by delegating to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AccountSecurityDataBinding inflate(@NonNull
                                                     LayoutInflater inflater, @Nullable Object component) {
        // Never attaches and passes a null parent, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.<AccountSecurityDataBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
    }

    public static AccountSecurityDataBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountSecurityDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_account_security.
        return (AccountSecurityDataBinding)bind(component, view, R.layout.activity_account_security);
    }
}
