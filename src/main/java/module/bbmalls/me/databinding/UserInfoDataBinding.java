/*
 * Declares the typed view holder for the activity_user_info layout. The constructor stores each
 * view found in the inflated tree in a public final field, and for the included title bar it
 * stores that layout's own binding. The static inflate and bind methods create an instance for
 * this layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to the
 * ViewDataBinding base class to build the concrete instance.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;

import module.bbmalls.me.R;

public abstract class UserInfoDataBinding extends ViewDataBinding {

    /**
     * Called by the implementing subclass with views it has already located. The base constructor
     * receives the root and the number of observed local fields, and each view is then kept for
     * direct access without findViewById.
     */
    protected UserInfoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView commitTv, EditText nameEt, TextView nameTv, ImageView placeholderAvatar, RelativeLayout rlHeadLayout,
                                  RelativeLayout rlUserInfoEditMobileNumber, LayoutTitleBinding toolbarLayout, TextView userInfoEmailAddress, TextView userInfoEmailTitle, TextView userInfoMobileNumber, TextView userInfoMobileNumberTitle, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatar = avatar;
        this.commitTv = commitTv;
        this.nameEt = nameEt;
        this.nameTv = nameTv;
        this.placeholderAvatar = placeholderAvatar;
        this.rlHeadLayout = rlHeadLayout;
        this.rlUserInfoEditMobileNumber = rlUserInfoEditMobileNumber;
        this.toolbarLayout = toolbarLayout;
        this.userInfoEmailAddress = userInfoEmailAddress;
        this.userInfoEmailTitle = userInfoEmailTitle;
        this.userInfoMobileNumber = userInfoMobileNumber;
        this.userInfoMobileNumberTitle = userInfoMobileNumberTitle;
        this.userName = userName;
    }

    public final ImageView avatar;

    public final TextView commitTv;

    public final EditText nameEt;

    public final TextView nameTv;

    public final ImageView placeholderAvatar;

    public final RelativeLayout rlHeadLayout;

    public final RelativeLayout rlUserInfoEditMobileNumber;

    /**
     * Holds the included title layout's binding rather than a plain View, so that layout's child
     * views are reached through it.
     */
    public final LayoutTitleBinding toolbarLayout;

    public final TextView userInfoEmailAddress;

    public final TextView userInfoEmailTitle;

    public final TextView userInfoMobileNumber;

    public final TextView userInfoMobileNumberTitle;

    public final TextView userName;

    @NonNull
    public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new hierarchy is not added to root, which then only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserInfoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false leaves the root view without parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    public static UserInfoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserInfoDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the base class to build the binding for activity_user_info over an existing view
        // tree, and narrows the result to this type.
        return (UserInfoDataBinding) bind(component, view, R.layout.activity_user_info);
    }
}
