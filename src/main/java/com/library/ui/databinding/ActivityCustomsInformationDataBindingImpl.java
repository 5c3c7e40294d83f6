/*
 * Binds the customs-information screen: it fills the name and ID-card edit texts from a
 * UserTaxOrderBean and rebinds the included title bar. Three dirty bits drive the work: 0x1 for a
 * title-bar change, 0x2 for a new bean, and 0x4 for full invalidation. Setters set bits and
 * request a rebind. executeBindings later snapshots and clears the bits, writes the texts only
 * when 0x2 or 0x4 is set, then rebinds the title bar.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.R;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.BR;
import com.library.ui.bean.confirmorder.tax.UserTaxOrderBean;

public class ActivityCustomsInformationDataBindingImpl extends ActivityCustomsInformationDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are: 0 the root, 1 etName, 2 etCard, 3 the layout_title include, and 4 to
        // 10 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The view ids name com.library.ui.R explicitly, while layout_title above resolves through
        // the imported com.library.common.R.
        sViewsWithIds.put(com.library.ui.R.id.rl_name, 4);
        sViewsWithIds.put(com.library.ui.R.id.verify_real_name, 5);
        sViewsWithIds.put(com.library.ui.R.id.rl_card, 6);
        sViewsWithIds.put(com.library.ui.R.id.verify_id_card, 7);
        sViewsWithIds.put(com.library.ui.R.id.check_box, 8);
        sViewsWithIds.put(com.library.ui.R.id.verify_privacy_tips_02, 9);
        sViewsWithIds.put(com.library.ui.R.id.btn_confirm, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCustomsInformationDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomsInformationDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves one watched-field slot, and onFieldChange treats slot 0
        // as the title-bar binding.
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (CheckBox) bindings[8]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (LayoutTitleBinding) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // The edit texts carry binding expressions, so mapBindings found them by their binding
        // tags, and those tags are cleared once mapping is done.
        this.etCard.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. On its own it passes the 0x6 test in
                // executeBindings, so both text fields are rewritten on the next pass.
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
        // Only BR.itemDataBind is accepted; any other id returns false and changes nothing.
        if (BR.itemDataBind == variableId) {
            setItemDataBind((UserTaxOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDataBind(@Nullable UserTaxOrderBean ItemDataBind) {
        // The field is stored before the bit is set, so a pass started by the bit reads the new
        // bean.
        this.mItemDataBind = ItemDataBind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemDataBind);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only BR._all, meaning every property of the title-bar binding changed, sets 0x1; any
        // other field id returns false.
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
            // Copying and then clearing under the lock means a setter racing this pass sets a
            // fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserTaxOrderBean itemDataBind = mItemDataBind;
        String payerName = null;
        String payerIdCard = null;

        // The 0x6 mask joins the bean bit and full invalidation. A title-bar change alone gives
        // 0x1 & 0x6 = 0 and skips this block. After setItemDataBind, 0x2 & 0x6 = 0x2, so both
        // getters run.
        if ((dirtyFlags & 0x6L) != 0) {



                    // A null bean leaves both strings null, and applying them empties the edit
                    // texts.
                    if (itemDataBind != null) {
                        // read itemDataBind.payerIdCard
                        payerIdCard = itemDataBind.getPayerIdCard();
                        // read itemDataBind.payerName
                        payerName = itemDataBind.getPayerName();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.etCard, payerIdCard);
            TextViewBindingAdapter.setText(this.etName, payerName);
        }
        // The title bar is rebound on every pass regardless of the flags, after this binding's own
        // text updates.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): itemDataBind
        flag 2 (0x4L): null
    flag mapping end*/
}
