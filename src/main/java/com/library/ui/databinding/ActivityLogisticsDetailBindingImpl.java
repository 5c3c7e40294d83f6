/*
 * Renders a ShippingOrdersBean into the logistics detail screen and keeps the included title bar
 * in step. setItemBean stores the bean, sets bit 0x2 and requests a rebind. invalidateAll sets bit
 * 0x4, and the title bar's change callback sets bit 0x1. executeBindings takes and clears these
 * bits under a lock and updates the two text views only when bit 0x2 or 0x4 is set. It then runs
 * the title bar's own bindings every time.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.ui.BR;
import com.library.ui.R;

public class ActivityLogisticsDetailBindingImpl extends ActivityLogisticsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 title include, 2 status text, 3 copy-order text, 4 recycler view,
        // and 5 an unnamed text view that receives a bound value.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {com.library.common.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logistics_status, 2);
        sViewsWithIds.put(R.id.tv_copy_order_no, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLogisticsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLogisticsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in parameter order, not slot order: status, recycler, title,
        // copy-order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 5 view has no id, so it is reachable only through this field, which
        // executeBindings writes the company name into.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still matches the 0x6 mask in executeBindings, so a full
                // invalidate rewrites both text views even if no bean was ever set.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemBean is accepted; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.itemBean == variableId) {
            setItemBean((com.library.ui.bean.logistics.ShippingOrdersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.library.ui.bean.logistics.ShippingOrdersBean itemBean) {
        this.mItemBean = itemBean;
        synchronized(this) {
            // OR keeps any pending title bar bit or full-rebind bit while adding the item bean
            // bit.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that itemBean changed before the rebind is scheduled.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only a whole-object change of the title binding sets bit 0x1; a single-property change
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both getters use the same bean even if setItemBean runs during
        // the pass.
        com.library.ui.bean.logistics.ShippingOrdersBean itemBean = mItemBean;
        java.lang.String itemBeanLogisticsNo = null;
        java.lang.String itemBeanExpressCompanyName = null;

        // Example: after setItemBean the flags are 0x2, and 0x2 & 0x6 is nonzero, so the texts
        // update. After only a title bar change the flags are 0x1, and 0x1 & 0x6 is 0, so the
        // texts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean both strings stay null and the text views are given null.
                if (itemBean != null) {
                    // read itemBean.logisticsNo
                    itemBeanLogisticsNo = itemBean.getLogisticsNo();
                    // read itemBean.expressCompanyName
                    itemBeanExpressCompanyName = itemBean.getExpressCompanyName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsStatus, itemBeanLogisticsNo);
            // The slot 5 view receives the express company name, while the status view is given
            // the logistics number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBeanExpressCompanyName);
        }
        // Runs after this binding's own views so the title bar is refreshed in the same pass,
        // whether or not bit 0x2 or 0x4 was set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
}
