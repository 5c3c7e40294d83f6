/*
 * Fills the offline remittance screen from a CompanyBankInfoBean. setCompanyBankInfo stores the
 * bean, sets bit 0x2 and requests a rebind; executeBindings then copies the company name, bank
 * card and bank name into three TextViews. The included title layout is a child binding that uses
 * bit 0x1, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to it. Bit 0x4 marks a full invalidation. mDirtyFlags is read and written inside
 * synchronized(this) in every method after construction.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ActivityOfflineRemittanceDataBindingImpl extends ActivityOfflineRemittanceDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root LinearLayout, 1 is the included title binding, and
        // 2 to 10 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include named layout_title sits inside the view in slot 0 and fills slot 1 with a
        // binding for com.library.common's layout_title.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {com.library.common.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_name, 2);
        sViewsWithIds.put(R.id.copy_type_company_name, 3);
        sViewsWithIds.put(R.id.bank_account, 4);
        sViewsWithIds.put(R.id.copy_type_bank_account, 5);
        sViewsWithIds.put(R.id.bank_address_info, 6);
        sViewsWithIds.put(R.id.copy_type_bank_address, 7);
        sViewsWithIds.put(R.id.selector_photos, 8);
        sViewsWithIds.put(R.id.photos, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfflineRemittanceDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineRemittanceDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent to track one observed slot, the title binding. The arguments
        // follow the abstract constructor's order, not the slot numbers. For example, bankAccount
        // comes first but is taken from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Makes this binding the container of the title binding, so a rebind the child requests is
        // carried out through this binding.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the layout gave this view for lookup once it has been mapped. setRootTag
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first pass is scheduled without
        // any variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 test in executeBindings. The bank texts are
                // therefore rewritten even if setCompanyBankInfo was never called, and in that
                // case they receive null strings.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its bindings also rerun on the next pass.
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
        // Even when this binding has no dirty bits, it still reports pending work while the title
        // binding has any.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.CompanyBankInfo == variableId) {
            setCompanyBankInfo((module.bbmalls.me.bean.CompanyBankInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyBankInfo(@Nullable module.bbmalls.me.bean.CompanyBankInfoBean companyBankInfo) {
        this.mCompanyBankInfo = companyBankInfo;
        synchronized(this) {
            // OR keeps the bits already set. For example, flags of 0x1 become 0x3, which still
            // passes the 0x6 test.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told first, and then the pass that pushes the new bean
        // into the views is scheduled.
        notifyPropertyChanged(BR.CompanyBankInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe with one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title binding. It is the only case handled, so every other id yields false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true to ask for a rebind. A change
        // reported for a single child property returns false here.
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
        // The field is read once, after the flags are taken. A bean set concurrently sets its own
        // bit, so it is either seen now or picked up by the next pass.
        module.bbmalls.me.bean.CompanyBankInfoBean companyBankInfo = mCompanyBankInfo;
        java.lang.String companyBankInfoCompanyName = null;
        java.lang.String companyBankInfoCompanyBankCard = null;
        java.lang.String companyBankInfoCompanyBankName = null;

        // 0x6 covers bit 0x2 (bean set) and bit 0x4 (full invalidation). A change in the title
        // binding alone (0x1) leaves the bank texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null bean the three strings stay null and are still written below,
                // replacing whatever text was shown before.
                if (companyBankInfo != null) {
                    // read CompanyBankInfo.companyName
                    companyBankInfoCompanyName = companyBankInfo.getCompanyName();
                    // read CompanyBankInfo.companyBankCard
                    companyBankInfoCompanyBankCard = companyBankInfo.getCompanyBankCard();
                    // read CompanyBankInfo.companyBankName
                    companyBankInfoCompanyBankName = companyBankInfo.getCompanyBankName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, companyBankInfoCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccount, companyBankInfoCompanyBankCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAddressInfo, companyBankInfoCompanyBankName);
        }
        // The child's bindings run after this layout's own texts, whatever bits were set.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
