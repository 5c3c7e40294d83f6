/*
 * Collects the logistics details item views into six slots, then schedules a first binding pass.
 * Two dirty bits track pending work: 0x1 for a new item and 0x2 for a full refresh. invalidateAll
 * and setBindingItemData set them under the object's lock and request a rebind. executeBindings
 * later takes and clears the bits and, if either was set, writes the item's context into
 * tvCommitTitle.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;
import com.library.ui.R;

public class ItemLogisticsDetailsDataBindingImpl extends ItemLogisticsDetailsDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 belong to views found by these ids; slot 0 is the root and slot 1 holds
        // tvCommitTitle, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_logo_layout, 2);
        sViewsWithIds.put(R.id.img_commit, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_commit_time, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLogisticsDetailsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsDetailsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommitTitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2, so the first pass still sets
        // the title, to null when no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.BindingItemData is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.BindingItemData == variableId) {
            setBindingItemData((com.library.ui.bean.logistics.LogisticsTracksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingItemData(@Nullable com.library.ui.bean.logistics.LogisticsTracksBean BindingItemData) {
        this.mBindingItemData = BindingItemData;
        synchronized(this) {
            // ORing keeps a pending refresh: after invalidateAll the flags are 0x2, and this makes
            // them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BindingItemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter running meanwhile set fresh bits
            // for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingItemDataContext = null;
        com.library.ui.bean.logistics.LogisticsTracksBean bindingItemData = mBindingItemData;

        // Mask 0x3 covers both bits, so either a new item or a full refresh rereads the context; a
        // null item leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bindingItemData != null) {
                    // read bindingItemData.context
                    bindingItemDataContext = bindingItemData.getContext();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommitTitle, bindingItemDataContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BindingItemData
        flag 1 (0x2L): null
    flag mapping end*/
}
