/*
 * Fills one address-list item from an AddressManageRecordsBean. setBindingBeanData stores the
 * bean, sets a dirty bit and schedules a rebind. executeBindings later takes a snapshot of the
 * dirty bits and clears them under a lock, then reads the bean's getters. It pushes the consignee,
 * phone, address, selection state and default-address visibility into the item views. Flag 0x1
 * means the bean changed and 0x2 means a full invalidation.
 */
package module.bbmalls.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;
import module.bbmalls.me.R;

public class ItemAddressManagerDataBindingImpl extends ItemAddressManagerDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the edit icon has an ID here; the bound views are found through binding tags
        // instead.
        sViewsWithIds.put(R.id.iv_edit, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAddressManagerDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root RelativeLayout, 1 to 5 are the bound views and 6 is the edit
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressManagerDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, address comes from slot 5 and name
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing these tags removes the markers mapBindings used to locate the bound views.
        this.address.setTag(null);
        this.checkBox.setTag(null);
        this.defaultAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNumber.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests the mask 0x3 and so refreshes
                // every view whether the bean or an invalidation set the bit.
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
        // Only BR.bindingBeanData is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.bindingBeanData == variableId) {
            setBindingBeanData((module.bbmalls.me.bean.AddressManageRecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingBeanData(@Nullable module.bbmalls.me.bean.AddressManageRecordsBean BindingBeanData) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new bean.
        this.mBindingBeanData = BindingBeanData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding first, then schedules the view update; the
        // views do not change until executeBindings runs.
        notifyPropertyChanged(BR.bindingBeanData);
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
            // The flags are copied and reset together under the lock, so a setter that runs during
            // binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingBeanDataConsignee = null;
        boolean bindingBeanDataIsSelect = false;
        boolean bindingBeanDataDefaultAddressInt1 = false;
        int bindingBeanDataDefaultAddressInt1Int0Int8 = 0;
        int bindingBeanDataDefaultAddress = 0;
        java.lang.String bindingBeanDataRexturnAddress = null;
        // The bean is read once into a local so that every view in this pass comes from the same
        // object.
        module.bbmalls.me.bean.AddressManageRecordsBean bindingBeanData = mBindingBeanData;
        java.lang.String bindingBeanDataPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay in place: null texts, an unchecked box and
                // defaultAddress 0, which hides the default label.
                if (bindingBeanData != null) {
                    // read bindingBeanData.consignee
                    bindingBeanDataConsignee = bindingBeanData.getConsignee();
                    // read bindingBeanData.isSelect
                    bindingBeanDataIsSelect = bindingBeanData.isSelect();
                    // read bindingBeanData.phone
                    bindingBeanDataPhone = bindingBeanData.getPhone();
                    // read bindingBeanData.rexturnAddress
                    bindingBeanDataRexturnAddress = bindingBeanData.getRexturnAddress();
                    // read bindingBeanData.defaultAddress
                    bindingBeanDataDefaultAddress = bindingBeanData.getDefaultAddress();
                }


                // read bindingBeanData.defaultAddress == 1
                bindingBeanDataDefaultAddressInt1 = (bindingBeanDataDefaultAddress) == (1);
            // Bits 0x8 and 0x4 are set only on the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x3L) != 0) {
                if(bindingBeanDataDefaultAddressInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bindingBeanData.defaultAddress == 1 ? 0 : 8
                bindingBeanDataDefaultAddressInt1Int0Int8 = ((bindingBeanDataDefaultAddressInt1) ? (0) : (8));
        }
        // Example: defaultAddress 1 gives visibility 0 (View.VISIBLE), and any other value, such
        // as 2, gives 8 (View.GONE).
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, bindingBeanDataRexturnAddress);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, bindingBeanDataIsSelect);
            this.defaultAddress.setVisibility(bindingBeanDataDefaultAddressInt1Int0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumber, bindingBeanDataPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, bindingBeanDataConsignee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingBeanData
        flag 1 (0x2L): null
        flag 2 (0x4L): bindingBeanData.defaultAddress == 1 ? 0 : 8
        flag 3 (0x8L): bindingBeanData.defaultAddress == 1 ? 0 : 8
    flag mapping end*/
}
