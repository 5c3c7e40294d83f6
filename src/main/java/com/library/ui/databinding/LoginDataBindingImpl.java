/*
 * Binds the login screen layout: a root ConstraintLayout holds two included layouts, a title bar
 * and a privacy section, plus twenty views found by id, and none of them carries a bound
 * expression of its own. The constructor maps all 23 view slots, hands them to the
 * LoginDataBinding superclass, links the two included bindings and schedules a first pass. Shared
 * state lives in mDirtyFlags, which is guarded by synchronizing on this. invalidateAll, the change
 * callbacks and executeBindings set or clear its bits, and each invalidation, lifecycle change or
 * execution is also passed to both included bindings.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.R;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.EditTextWithDel;
import com.library.common.widget.SlantedTextView;
import com.library.ui.BR;
import com.library.ui.widget.CountDownTimerTextView;

public class LoginDataBindingImpl extends LoginDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 23 slots: slot 0 is the root, slots 1 and 2 hold the title and
        // privacy include bindings declared for the root at index 0, and slots 3 to 22 come from
        // the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_privacy"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title,
                com.library.ui.R.layout.layout_privacy});
        // Each entry maps a view id to its slot in the bindings array, so the constructor's casts
        // must use the same index; for example the login button lands in slot 12 and the countdown
        // text view in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.ll_login, 3);
        sViewsWithIds.put(com.library.ui.R.id.ll_pwd_msg_layout, 4);
        sViewsWithIds.put(com.library.ui.R.id.login_switch_title, 5);
        sViewsWithIds.put(com.library.ui.R.id.edit_layout, 6);
        sViewsWithIds.put(com.library.ui.R.id.edit_account, 7);
        sViewsWithIds.put(com.library.ui.R.id.edit_pwd, 8);
        sViewsWithIds.put(com.library.ui.R.id.ll_code, 9);
        sViewsWithIds.put(com.library.ui.R.id.tv_code, 10);
        sViewsWithIds.put(com.library.ui.R.id.img_eyes, 11);
        sViewsWithIds.put(com.library.ui.R.id.btn_login, 12);
        sViewsWithIds.put(com.library.ui.R.id.rl_fast_operation_layout, 13);
        sViewsWithIds.put(com.library.ui.R.id.btn_fast_register, 14);
        sViewsWithIds.put(com.library.ui.R.id.btn_forget_pwd, 15);
        sViewsWithIds.put(com.library.ui.R.id.tv_other_login, 16);
        sViewsWithIds.put(com.library.ui.R.id.iv_login_foot2, 17);
        sViewsWithIds.put(com.library.ui.R.id.quk_cl, 18);
        sViewsWithIds.put(com.library.ui.R.id.btn_one_click_login, 19);
        sViewsWithIds.put(com.library.ui.R.id.btn_click_qr, 20);
        sViewsWithIds.put(com.library.ui.R.id.bot_group, 21);
        sViewsWithIds.put(com.library.ui.R.id.iv_splash_debug, 22);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree from root and fills a 23-element array using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LoginDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two included bindings
        // handled in onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2
            , (Group) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (EditTextWithDel) bindings[7]
            , (LinearLayout) bindings[6]
            , (EditTextWithDel) bindings[8]
            , (ImageView) bindings[11]
            , (LayoutPrivacyBinding) bindings[2]
            , (ImageView) bindings[17]
            , (SlantedTextView) bindings[22]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[18]
            , (RelativeLayout) bindings[13]
            , (LayoutTitleBinding) bindings[1]
            , (CountDownTimerTextView) bindings[10]
            , (TextView) bindings[16]
            );
        // Registering each included binding as contained lets its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.includeLayoutPrivacy);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; it replaces any earlier bits rather than
                // adding to them.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        includeLayoutPrivacy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutPrivacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the argument is not stored and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title include and 1 is the privacy include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutPrivacy((LayoutPrivacyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a specific property id returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutPrivacy(LayoutPrivacyBinding IncludeLayoutPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings as well, so observers inside them follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.includeLayoutPrivacy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // No view in this layout reads the flags, so they are only cleared before the included
        // bindings run in turn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(includeLayoutPrivacy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): includeLayoutPrivacy
        flag 2 (0x4L): null
    flag mapping end*/
}
