/*
 * Connects an inflated card layout that holds one image view to its binding superclass, and keeps
 * a dirty-flag word for the binding pass. The constructor maps the view tree into a two-slot
 * array, hands the image to the superclass, tags the root and calls invalidateAll, which schedules
 * executeBindings. That pass only resets the flags, because no expression reads the item bean.
 */
package com.library.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;
import com.library.ui.R;

@SuppressWarnings("unchecked")
public class ItemLogisticsListPicDataBindingImpl extends ItemLogisticsListPicDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is filled by the view with this id; slot 0 is always the
        // root card.
        sViewsWithIds.put(R.id.goods_logo, 1);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Every bit starts set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemLogisticsListPicDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLogisticsListPicDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.BindingItemData == variableId) {
            setBindingItemData((com.library.ui.bean.LogisticsListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindingItemData(@Nullable com.library.ui.bean.LogisticsListBean BindingItemData) {
        // Only stores the bean: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mBindingItemData = BindingItemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
