/*
 * Keeps one text view in step with the title of a platform-assure bean. setItemBean stores the
 * bean, raises dirty bit 0x1, notifies listeners of BR.itemBean and asks for a rebind;
 * invalidateAll raises bit 0x2 instead. The scheduled executeBindings copies and clears the flags
 * under the instance lock. It then writes the bean's title into the text view whenever either bit
 * was set.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;

@SuppressWarnings("unchecked")
public class ItemPlatformAssureBindingImpl extends ItemPlatformAssureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // No view needs an id lookup; the text view in slot 1 is located through its binding tag
        // during mapping.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1;

    public ItemPlatformAssureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPlatformAssureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the layout's tagged text view; clearing the tag after mapping leaves the
        // view's tag free.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 marks an itemBean change, so both fall inside
            // the 0x3 mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemBean == variableId) {
            setItemBean((com.library.ui.bean.goodsdetails.PlatformAssureBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.library.ui.bean.goodsdetails.PlatformAssureBean itemBean) {
        this.mItemBean = itemBean;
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
        synchronized (this) {
            // Copying and clearing inside the lock means a setItemBean call that lands during this
            // pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanTitle = null;
        com.library.ui.bean.goodsdetails.PlatformAssureBean itemBean = mItemBean;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is
        // read; after setItemBean they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the title stays null, and null is what the text view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBeanTitle);
        }
    }
}
