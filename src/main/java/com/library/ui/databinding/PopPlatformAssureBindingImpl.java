/*
 * Implements the platform-assurance item binding by copying the bean's title and description into
 * two text views whenever the bean is replaced or the binding is invalidated. setItemBean and
 * invalidateAll set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes a copy of those bits, clears them, reads the bean and writes both texts.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.ui.BR;
import com.library.ui.bean.goodsdetails.PlatformAssureBean;

public class PopPlatformAssureBindingImpl extends PopPlatformAssureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include or id tables, mapBindings finds views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView descriptionView;

    public PopPlatformAssureBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 the title view and 2 the description
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopPlatformAssureBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The binding observes zero fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it overwrites any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemBean is accepted; any other id returns false and leaves the bean untouched.
        if (BR.itemBean == variableId) {
            setItemBean((PlatformAssureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable PlatformAssureBean ItemBean) {
        // The bean is stored before the flag is set, so the rebind that the flag triggers sees the
        // new value; there is no equality check, so setting the same bean again still rebinds.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter call arriving during the
            // rest of this method sets fresh bits, and the next pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemBeanTitle = null;
        String itemBeanDescription = null;
        PlatformAssureBean itemBean = mItemBean;

        // Mask 0x3 covers both the bean bit and the refresh bit. After setItemBean alone the flags
        // are 0x1, and 0x1 & 0x3 is 1, so both texts are updated; a null bean leaves both strings
        // null and clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemBean != null) {
                    // read itemBean.description
                    itemBeanDescription = itemBean.getDescription();
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, itemBeanDescription);
            TextViewBindingAdapter.setText(this.tvTitle, itemBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
