/*
 * Concrete binding for activity_user_info. A static table maps each view id to a slot in a
 * 14-entry array, mapBindings fills that array from the inflated tree, and the private constructor
 * casts the slots into the parent's fields. A dirty bitmask guarded by the instance lock records
 * pending work: invalidateAll sets it and schedules a rebind, and whole-object changes reported by
 * the included title binding set their own bit through onFieldChange. executeBindings clears the
 * mask and forwards binding to the title layout, and evaluates nothing for this layout's own
 * views.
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

public class UserInfoDataBindingImpl extends UserInfoDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is the root ConstraintLayout. Index 0 in setIncludes names that root as the
        // parent of the include, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Ids 2 to 13, together with the root at slot 0 and the include at slot 1, fill all 14
        // slots given to mapBindings. Each index must match the cast at the same slot in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head_layout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.placeholder_avatar, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.name_et, 7);
        sViewsWithIds.put(R.id.rl_user_info_edit_mobile_number, 8);
        sViewsWithIds.put(R.id.user_info_mobile_number_title, 9);
        sViewsWithIds.put(R.id.user_info_mobile_number, 10);
        sViewsWithIds.put(R.id.user_info_email_title, 11);
        sViewsWithIds.put(R.id.user_info_email_address, 12);
        sViewsWithIds.put(R.id.commit_tv, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a change in the title binding and bit 0x2 is set by invalidateAll. The initial
     * -1 leaves every bit dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserInfoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserInfoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title binding is local field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to this binding.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so an earlier 0x1 bit is replaced by the
                // full-invalidate bit. Either way the mask is nonzero and a rebind follows.
                mDirtyFlags = 0x2L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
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
        // Work pending in the title binding counts as pending here, because executeBindings
        // forwards to it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title layout uses the same lifecycle owner as this binding.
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
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        // Only BR._all, which means the whole included binding changed, sets the title bit. A
        // change to a single field returns false and leaves the mask as it is.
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
        synchronized(this) {
            // The mask is cleared under the lock before binding runs, so a change reported while
            // the title is being bound sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
